package com.melnofen.android.courseoverview.library.util;

import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;

/**
 * Sends performance marks under the "course_overview" logger.
 */
public class PerformanceLogUtil {

    public static void perf(String str) {
        TelemetryKit telemetryKit = TelemetryKit.getInstance();
        // No-op when telemetry is not initialised.
        if (telemetryKit != null) {
            telemetryKit.getLogManager().getLogger("course_overview").perf(str, null);
        }
    }
}
