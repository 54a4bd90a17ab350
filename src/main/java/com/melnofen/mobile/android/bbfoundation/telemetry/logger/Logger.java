package com.melnofen.mobile.android.bbfoundation.telemetry.logger;

/**
 * Named telemetry logger (one per component, e.g. "login"); its events go to the LogManager.
 */
public class Logger {

    private final String mName;
    private final LogManager mLogManager;

    Logger(String name, LogManager logManager) {
        mName = name;
        mLogManager = logManager;
    }

    public String getName() {
        return mName;
    }

    /**
     * Performance point, e.g. perf("loading_start", null).
     */
    public void perf(String key, String message) {
        mLogManager.dispatch(new LogEvent(mName, LogLevel.PERF, key, message));
    }

    public void info(String key, String message) {
        mLogManager.dispatch(new LogEvent(mName, LogLevel.INFO, key, message));
    }
}
