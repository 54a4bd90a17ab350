/*
 * Sends a performance message to the "grades" logger of the shared TelemetryKit, and drops it
 * without error when getInstance() returns null.
 */
package com.melnofen.android.bbgrades.util;

import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;

/**
 * Description: Performance logger
 */
public class PerformanceLogUtil {

    public static void perf(String msg) {
        TelemetryKit telemetryKit = TelemetryKit.getInstance();
        if (telemetryKit != null) {
            telemetryKit.getLogManager().getLogger("grades").perf(msg, null);
        }
    }
}
