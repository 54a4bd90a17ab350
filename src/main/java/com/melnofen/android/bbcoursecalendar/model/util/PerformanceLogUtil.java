/*
 * Records a named performance mark, such as loading_start or loading_end, on the course_calendar
 * logger. It does nothing when TelemetryKit has no instance.
 */
package com.melnofen.android.bbcoursecalendar.model.util;

import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;

public class PerformanceLogUtil {

    public static final String PERFORMANCE_LOADING_START = "loading_start";
    public static final String PERFORMANCE_LOADING_END = "loading_end";

    public static void perf(String scene) {
        TelemetryKit kit = TelemetryKit.getInstance();
        if (kit != null) {
            kit.getLogManager().getLogger("course_calendar").perf(scene, null);
        }
    }
}
