package com.melnofen.mobile.android.bbfoundation.telemetry.logger;

/**
 * One event written to a Logger.
 */
public class LogEvent {

    private final String mLoggerName;
    private final LogLevel mLogLevel;
    private final String mKey;
    private final String mMessage;
    private final long mTime;

    public LogEvent(String loggerName, LogLevel logLevel, String key, String message) {
        mLoggerName = loggerName;
        mLogLevel = logLevel;
        mKey = key;
        mMessage = message;
        mTime = System.currentTimeMillis();
    }

    public String getLoggerName() {
        return mLoggerName;
    }

    public LogLevel getLogLevel() {
        return mLogLevel;
    }

    public String getKey() {
        return mKey;
    }

    public String getMessage() {
        return mMessage;
    }

    public long getTime() {
        return mTime;
    }
}
