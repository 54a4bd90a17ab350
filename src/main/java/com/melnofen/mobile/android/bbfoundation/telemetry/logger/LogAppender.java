/*
 * Receives the events that a configuration's filter accepted. LogManager logs and swallows any
 * RuntimeException thrown from append.
 */
package com.melnofen.mobile.android.bbfoundation.telemetry.logger;

/**
 * Sends accepted events somewhere (e.g. the analytics service).
 */
public interface LogAppender {
    void append(LogEvent logEvent);
}
