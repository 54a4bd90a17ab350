/*
 * A single static entry point that turns an event name and an attribute map into one serialized
 * telemetry record on the logger named after the event.
 */
package com.melnofen.mobile.android.bbfoundation.telemetry;

import android.content.Context;

import com.melnofen.mobile.android.bbfoundation.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;

import java.util.HashMap;

/**
 * Writes telemetry records (an event with key-value attributes) to the telemetry log.
 */
public class TelemetryLogUtil {

    /**
     * Logs the attributes as event eventName of this app's product, as an INFO event keyed
     * TelemetryUtil.TELEMETRY_KEY on the logger of that name.
     */
    public static void logHasMapTelemetry(Context context, String eventName, HashMap<String, String> attributes) {
        TelemetryKit kit = TelemetryKit.getInstance();
        // Quietly does nothing before TelemetryKit.init or with a null context, so callers need no
        // guard of their own.
        if (kit == null || context == null) {
            return;
        }
        Context application = context.getApplicationContext();
        // The product tag is passed as null when the application is not a BbBaseApplication, and
        // the record is still logged.
        String tag = application instanceof BbBaseApplication ? ((BbBaseApplication) application).appProductID() : null;
        kit.getLogManager().getLogger(eventName)
                .info(TelemetryUtil.TELEMETRY_KEY, TelemetryUtil.serialize(tag, eventName, attributes));
    }
}
