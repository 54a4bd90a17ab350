/*
 * Sends a performance log line to the "course_announcements" logger, and does nothing when
 * TelemetryKit has no instance.
 */
package com.melnofen.android.bbcourse.announcements.util;

import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;

public class PerformanceLogUtil {

    public static void perf(String content) {
        TelemetryKit telemetryKit = TelemetryKit.getInstance();
        if (telemetryKit != null) {
            telemetryKit.getLogManager().getLogger("course_announcements").perf(content, null);
        }
    }
}
