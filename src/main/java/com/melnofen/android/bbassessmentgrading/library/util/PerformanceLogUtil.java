/*
 * Emits paired performance markers to the "assessment_grading" telemetry logger: start and end
 * append "_start" and "_end" to the given key, so callers pass the same key, such as one of the
 * two constants, to both. Each call does nothing when TelemetryKit has no instance.
 */
package com.melnofen.android.bbassessmentgrading.library.util;

import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;

/**
 * Performance Logging Util
 */

public class PerformanceLogUtil {
    public static final String LOADING_ASSESSMENT_GRADING_PERFORMANCE_LOG_EVENT_KEY = "loading_assessment_grading";
    public static final String SINGLE_GRADING_PERFORMANCE_LOG_EVENT_KEY = "single_grading";

    public static void start(String eventKey) {
        final TelemetryKit telemetryKit = TelemetryKit.getInstance();
        if (null != telemetryKit) {
            telemetryKit.getLogManager().getLogger("assessment_grading").perf(eventKey + "_start", null);
        }
    }

    public static void end(String eventKey) {
        final TelemetryKit telemetryKit = TelemetryKit.getInstance();
        if (null != telemetryKit) {
            telemetryKit.getLogManager().getLogger("assessment_grading").perf(eventKey + "_end", null);
        }
    }
}
