/*
 * Sends a named performance event, such as the loading start or end constants, to the
 * course_content telemetry logger, and skips it silently when no TelemetryKit instance exists.
 */
package com.melnofen.android.coursecontent.util;

import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;

/**
 * Util to perform performance logging
 */
public class PerformanceLogUtil {

    public static final String PERFORMANCE_LOADING_START = "loading_start";
    public static final String PERFORMANCE_LOADING_END = "loading_end";

    public static void perf(String event) {
        TelemetryKit telemetryKit = TelemetryKit.getInstance();
        if (telemetryKit != null) {
            telemetryKit.getLogManager().getLogger("course_content").perf(event, null);
        }
    }
}
