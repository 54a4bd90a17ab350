/*
 * Sends named performance markers for the login flow to the telemetry logger named "login". Each
 * public start or end method passes a fixed event name to logPerfEvent. logPerfEvent does nothing
 * when the telemetry kit, its log manager or that logger is not available.
 */
package com.melnofen.android.bblogin.util;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogManager;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

/**
 * Log the performance events in login. No need to publically expose this.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PerformanceLogger {

    /**
     * log performance event
     */
    @VisibleForTesting
    public static void logPerfEvent(String eventName) {
        // Each of the three lookups can return null, and the event is then dropped instead of
        // throwing from inside the login flow.
        TelemetryKit loggerKit = TelemetryKit.getInstance();
        if (loggerKit == null) {
            return;
        }
        LogManager logManager = loggerKit.getLogManager();
        if (logManager == null) {
            return;
        }
        Logger logger = logManager.getLogger("login");
        if (logger == null) {
            return;
        }
        logger.perf(eventName, null);
    }

    /**
     * Start and end markers share a name stem, such as log_in_start and log_in_end, so a caller
     * should pair them.
     */
    public static void loginStart() {
        logPerfEvent("log_in_start");
    }

    public static void loginEnd() {
        logPerfEvent("log_in_end");
    }

    public static void institutionSearchStarted() {
        logPerfEvent("institution_search_start");
    }

    public static void institutionSearchEnd() {
        logPerfEvent("institution_search_end");
    }

    public static void verifyCookiesStart() {
        logPerfEvent("verify_cookies_start");
    }

    public static void verifyCookiesEnd() {
        logPerfEvent("verify_cookies_end");
    }
}
