/*
 * Emits paired performance markers to the "assessment_overview" telemetry logger: start and end
 * log the flow name with "_start" or "_end" appended, for example "single_posting_end". Both do
 * nothing when TelemetryKit returns no instance.
 */
package com.melnofen.android.assessmentoverview.util;

import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;

/**
 * The type Performance log util.
 */
public class PerformanceLogUtil {

    /**
     * Flow names passed to start and end.
     */
    public static final String UI_OPEN_ASSESSMENT_OVERVIEW = "load_assessment_overview";

    public static final String UI_ASSESSMENT_OVERVIEW_GRADE_POST = "single_posting";

    /**
     * End.
     *
     * @param flow the flow
     */
    public static void end(String flow) {
        TelemetryKit tk = TelemetryKit.getInstance();
        if (tk != null) {
            tk.getLogManager().getLogger("assessment_overview").perf(flow + "_end", null);
        }
    }

    /**
     * Start.
     *
     * @param flow the flow
     */
    public static void start(String flow) {
        TelemetryKit tk = TelemetryKit.getInstance();
        if (tk != null) {
            tk.getLogManager().getLogger("assessment_overview").perf(flow + "_start", null);
        }
    }
}
