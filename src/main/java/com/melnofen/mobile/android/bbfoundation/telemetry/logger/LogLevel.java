/*
 * The kind carried on every LogEvent, which filters can use to pick events.
 */
package com.melnofen.mobile.android.bbfoundation.telemetry.logger;

/**
 * Kind of a telemetry log event: INFO carries a telemetry record, PERF marks a performance point.
 */
public enum LogLevel {
    INFO,
    PERF
}
