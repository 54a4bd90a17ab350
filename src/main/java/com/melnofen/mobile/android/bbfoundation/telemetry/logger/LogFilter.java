/*
 * Called by LogManager.dispatch for each event. Returning false skips that configuration's
 * appender for that event.
 */
package com.melnofen.mobile.android.bbfoundation.telemetry.logger;

/**
 * Chooses the events a LogConfiguration's appender gets.
 */
public interface LogFilter {
    boolean accept(LogEvent logEvent);
}
