/*
 * Sends a named performance event to the "course_overview" logger, skipping it silently when
 * TelemetryKit has no instance.
 */
package com.melnofen.android.courseoverview.library.util;

import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;

public class PerformanceLogUtil {

    public static void perf(String event) {
        TelemetryKit telemetryKit = TelemetryKit.getInstance();
        // getInstance() can return null, so the event is dropped rather than throwing.
        if (telemetryKit != null) {
            // The second argument is passed as null, so only the event name is logged.
            telemetryKit.getLogManager().getLogger("course_overview").perf(event, null);
        }
    }
}
