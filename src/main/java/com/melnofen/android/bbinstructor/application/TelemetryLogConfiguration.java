/*
 * Forwards selected log events to the mobilytics service as TELEMETRYV2 events. The base
 * LogConfiguration is given a filter that accepts INFO events keyed telemetry_key and an appender
 * that reads each event's message as serialized telemetry. The appender unpacks a tag name, event
 * name and attributes from that message and passes them to tagEvent.
 */
package com.melnofen.android.bbinstructor.application;

import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogAppender;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogEvent;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogFilter;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogLevel;
import com.melnofen.mobile.android.bbfoundation.telemetry.tools.LogConfiguration;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.service.BBSharedMobilyticsService;

public class TelemetryLogConfiguration extends LogConfiguration {

    public TelemetryLogConfiguration() {
        super(new TelemetryAppender(), new TelemetryEventFilter());
    }

    public static class TelemetryEventFilter implements LogFilter {

        @Override
        public boolean accept(LogEvent logEvent) {
            LogLevel level = logEvent.getLogLevel();
            // Level and key must both match: a DEBUG event keyed telemetry_key is rejected, and so
            // is an INFO event with any other key.
            return level != null && level == LogLevel.INFO && logEvent.getKey().equals("telemetry_key");
        }
    }

    public static class TelemetryAppender implements LogAppender {

        public final BBSharedMobilyticsService mobilyticsService;

        public TelemetryAppender() {
            // The service is looked up from ServiceManager rather than constructed here, and is
            // opened before any append call uses it.
            mobilyticsService = ServiceManager.getInstance().get(BBSharedMobilyticsService.class);
            mobilyticsService.open();
        }

        @Override
        public void append(LogEvent logEvent) {
            // The message must be a form TelemetryUtil.deserialize can read; the tag name, event
            // name and attributes it yields become the three values after the event type in
            // tagEvent.
            TelemetryUtil.Telemetry telemetry = TelemetryUtil.deserialize(logEvent.getMessage());
            mobilyticsService.tagEvent(SharedConst.MobilyticsLogEventType.TELEMETRYV2, telemetry.getTagName(), telemetry.getEventName(), telemetry.getAttr());
        }
    }
}
