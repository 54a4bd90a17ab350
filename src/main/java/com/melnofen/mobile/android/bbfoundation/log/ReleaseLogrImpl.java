/*
 * A Logr whose isLoggable admits only ERROR and ASSERT, so its info, warn and debug calls are
 * dropped.
 */
package com.melnofen.mobile.android.bbfoundation.log;

import android.util.Log;

/**
 * Logger of release builds: its bottom severity is the error level, so only errors are written.
 */
public class ReleaseLogrImpl extends Logr {

    public ReleaseLogrImpl(String appTag) {
        super(appTag);
    }

    @Override
    protected boolean isLoggable(int priority) {
        return priority >= Log.ERROR;
    }
}
