/*
 * An immutable value holding a level, a key and a message. All three fields are final, set once by
 * the constructor and never checked for null.
 */
package com.melnofen.mobile.android.bbfoundation.telemetry.logger;

/**
 * One event written to a Logger.
 */
public class LogEvent {

    private final LogLevel mLogLevel;
    private final String mKey;
    private final String mMessage;

    public LogEvent(LogLevel logLevel, String key, String message) {
        mLogLevel = logLevel;
        mKey = key;
        mMessage = message;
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
}
