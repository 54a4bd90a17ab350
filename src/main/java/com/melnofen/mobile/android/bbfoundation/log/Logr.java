/*
 * A static logging facade. Every debug, info, warn and error overload narrows to its four-argument
 * form, which hands off to the one installed Logr after that logger's isLoggable check. write then
 * formats the line and prints it through android.util.Log. Shared state is two statics: the
 * current logger and the release flag, which stops debug lines before the logger is consulted.
 */
package com.melnofen.mobile.android.bbfoundation.log;

import android.util.Log;

/**
 * Static logging front for all BB code. Every call goes to the logger installed with setLogr (the
 * application installs DebugLogrImpl or ReleaseLogrImpl); before one is installed calls are dropped.
 */
public abstract class Logr {

    /**
     * volatile, so a logger installed on one thread is seen by logging calls on other threads.
     */
    private static volatile Logr sLogr;

    /**
     * Defaults to false, so debug lines pass until setIsReleaseBuild(true) is called.
     */
    private static boolean sIsReleaseBuild;

    /**
     * Android log tag of every line this logger writes; the caller's tag goes into the message.
     */
    protected final String mAppTag;

    protected Logr(String appTag) {
        mAppTag = appTag;
    }

    public static void setLogr(Logr logr) {
        sLogr = logr;
    }

    /**
     * Release builds never log debug lines, whatever logger is installed.
     */
    public static void setIsReleaseBuild(boolean isReleaseBuild) {
        sIsReleaseBuild = isReleaseBuild;
    }

    public static void debug(String msg) {
        debug(null, msg, null);
    }

    public static void debug(String tag, String msg) {
        debug(tag, msg, null);
    }

    public static void debug(String tag, Throwable tr) {
        debug(tag, null, tr);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        // Checked before the logger is consulted, so release builds drop debug lines even when
        // DebugLogrImpl is installed.
        if (!sIsReleaseBuild) {
            log(Log.DEBUG, tag, msg, tr);
        }
    }

    public static void info(String msg) {
        info(null, msg, null);
    }

    public static void info(String tag, String msg) {
        info(tag, msg, null);
    }

    public static void info(String tag, Throwable tr) {
        info(tag, null, tr);
    }

    public static void info(String tag, String msg, Throwable tr) {
        log(Log.INFO, tag, msg, tr);
    }

    public static void warn(String msg) {
        warn(null, msg, null);
    }

    public static void warn(String tag, String msg) {
        warn(tag, msg, null);
    }

    public static void warn(String tag, Throwable tr) {
        warn(tag, null, tr);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        log(Log.WARN, tag, msg, tr);
    }

    public static void error(String msg) {
        error(null, msg, null);
    }

    public static void error(String tag, String msg) {
        error(tag, msg, null);
    }

    public static void error(String tag, Throwable tr) {
        error(tag, null, tr);
    }

    public static void error(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg, tr);
    }

    private static void log(int priority, String tag, String msg, Throwable tr) {
        // Reads the volatile field once into a local, so the null check and the write use the same
        // logger even if setLogr runs at the same time.
        Logr logr = sLogr;
        if (logr != null && logr.isLoggable(priority)) {
            logr.write(priority, tag, msg, tr);
        }
    }

    /**
     * Whether lines of this priority (an android.util.Log level) are written.
     */
    protected abstract boolean isLoggable(int priority);

    /**
     * Writes one line to the Android log under the app tag, as "[tag] message" followed by the
     * stack trace of tr when there is one.
     */
    protected void write(int priority, String tag, String msg, Throwable tr) {
        // Example: debug("Sync", "done") gives "[Sync] done", and a null tag leaves off the
        // bracketed part.
        StringBuilder line = new StringBuilder();
        if (tag != null) {
            line.append('[').append(tag).append("] ");
        }
        if (msg != null) {
            line.append(msg);
        } else if (tr != null) {
            line.append(tr);
        }
        if (tr != null) {
            line.append('\n').append(Log.getStackTraceString(tr));
        }
        // Falls back to the tag "Logr" when no app tag was given. A call with no tag, message or
        // throwable prints an empty line.
        Log.println(priority, mAppTag == null ? "Logr" : mAppTag, line.toString());
    }
}
