/*
 * Turns PERF-level log events into performance tags on a mobilytics service by giving the base
 * LogConfiguration an appender that records tags and a filter that accepts only PERF events.
 */
package com.melnofen.android.bbinstructor.application;

import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogAppender;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogEvent;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogFilter;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogLevel;
import com.melnofen.mobile.android.bbfoundation.telemetry.tools.LogConfiguration;
import com.melnofen.mobile.shared.service.BBSharedMobilyticsService;

public class PerformanceLogConfiguration extends LogConfiguration {

    public PerformanceLogConfiguration() {
        super(new PerformanceAppender(), new PerformanceLevelFilter());
    }

    public static class PerformanceLevelFilter implements LogFilter {
        @Override
        public boolean accept(LogEvent logEvent) {
            LogLevel level = logEvent.getLogLevel();
            // An event with no level is rejected, as is any level other than PERF.
            return level != null && level == LogLevel.PERF;
        }
    }

    public static class PerformanceAppender implements LogAppender {

        /**
         * Each appender constructs its own service instance here instead of taking one from a
         * registry.
         */
        public final BBSharedMobilyticsService mobilyticsService = new BBSharedMobilyticsService();

        public PerformanceAppender() {
            // The service is opened once, at construction, before any append call uses it.
            mobilyticsService.open();
        }

        @Override
        public void append(LogEvent logEvent) {
            // The tag is the event key with a ui_ prefix, so key screen_load becomes
            // ui_screen_load, stamped with the current wall-clock time in milliseconds rather than
            // any time carried by the event.
            mobilyticsService.tagPerformance(String.format("ui_%s", logEvent.getKey()), System.currentTimeMillis());
        }
    }

}
