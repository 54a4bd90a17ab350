package com.melnofen.mobile.android.bbfoundation.telemetry.tools;

import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogAppender;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogFilter;

/**
 * Pairs an appender with the filter that chooses its events; added to the LogManager.
 */
public class LogConfiguration {

    private final LogAppender mAppender;
    private final LogFilter mFilter;

    public LogConfiguration(LogAppender appender, LogFilter filter) {
        mAppender = appender;
        mFilter = filter;
    }

    public LogAppender getAppender() {
        return mAppender;
    }

    public LogFilter getFilter() {
        return mFilter;
    }
}
