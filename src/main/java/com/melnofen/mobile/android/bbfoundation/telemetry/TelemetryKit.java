/*
 * A lazily created, process-wide singleton that owns one LogManager. init is synchronized and does
 * nothing after its first call. getInstance reads the field without locking and returns null
 * before init, so callers must check for null, as TelemetryLogUtil does.
 */
package com.melnofen.mobile.android.bbfoundation.telemetry;

import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogManager;

/**
 * Entry to telemetry logging; the application calls init() once, after which getInstance() gives
 * the kit (null before).
 */
public class TelemetryKit {

    private static TelemetryKit sInstance;

    private final LogManager mLogManager = new LogManager();

    public static synchronized void init() {
        if (sInstance == null) {
            sInstance = new TelemetryKit();
        }
    }

    public static TelemetryKit getInstance() {
        return sInstance;
    }

    public LogManager getLogManager() {
        return mLogManager;
    }
}
