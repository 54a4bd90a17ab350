/*
 * A Logr whose isLoggable passes every android.util.Log priority from VERBOSE up, so all lines
 * reach write.
 */
package com.melnofen.mobile.android.bbfoundation.log;

import android.util.Log;

/**
 * Logger of debug builds: writes every level.
 */
public class DebugLogrImpl extends Logr {

    public DebugLogrImpl(String appTag) {
        super(appTag);
    }

    @Override
    protected boolean isLoggable(int priority) {
        return priority >= Log.VERBOSE;
    }
}
