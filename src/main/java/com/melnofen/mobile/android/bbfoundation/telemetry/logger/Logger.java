package com.melnofen.mobile.android.bbfoundation.telemetry.logger;

/**
 * Named telemetry logger (one per component, e.g. "login"); its events go to the LogManager.
 */
public class Logger {

    private final LogManager mLogManager;

    Logger(LogManager logManager) {
        mLogManager = logManager;
    }

    /**
     * Performance point, e.g. perf("loading_start", null).
     */
    public void perf(String key, String message) {
        mLogManager.dispatch(new LogEvent(LogLevel.PERF, key, message));
    }

    public void info(String key, String message) {
        mLogManager.dispatch(new LogEvent(LogLevel.INFO, key, message));
    }
}
