/*
 * Review-prompt telemetry for the timeline. A telemetry id is made from the current time and saved
 * to and restored from a Bundle, so it survives state restore. log sends a map of type, result and
 * context id under a course or organization event name.
 */
package com.melnofen.android.bbcourse.util;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TimelineReviewPromptTelemetryUtil {

    /**
     * Dialog names and result values passed to log as the type and result arguments.
     */
    public static final String DIALOG_NAME_INITIAL = "initial";

    public static final String DIALOG_VALUE_IMPRESSION = "";
    public static final String DIALOG_VALUE_YES = "1";
    public static final String DIALOG_VALUE_NO = "0";

    private static final String EVENT_NAME_COURSE = "course_timeline";
    private static final String EVENT_NAME_ORGANIZATION = "organization_timeline";
    private static final String TYPE_KEY = "Type";
    private static final String RESULT_KEY = "Result";
    private static final String CONTEX_ID_KEY = "ContextId";

    private static final String BUNDLE_EXTRA_TELEMETRY_ID = "extra_review_prompt_telemetry_id";

    @NonNull
    public static String generateTelemetryId() {
        // Uses the current time in milliseconds as the id. Two calls within the same millisecond
        // return the same value.
        return String.valueOf(System.currentTimeMillis());
    }

    public static String restoreTelemetryId(Bundle bundle) {
        if (bundle != null) {
            // Returns "" for a null bundle. Bundle.getString returns null when no id was saved.
            return bundle.getString(BUNDLE_EXTRA_TELEMETRY_ID);
        }
        return "";
    }

    public static void saveTelemetryId(Bundle bundle, String telemetryId) {
        if (bundle != null) {
            bundle.putString(BUNDLE_EXTRA_TELEMETRY_ID, telemetryId);
        }
    }

    @NonNull
    public static String getSecondDialogName(boolean isGoToRateView) {
        // Selects the name of the follow-up dialog: "to_store" when going to the rating view,
        // otherwise "to_inapp".
        return isGoToRateView ? "to_store" : "to_inapp";
    }

    public static void log(String contextId, @NonNull String type, @NonNull String result,
                           boolean isOrganization, AppCompatActivity activity) {
        // Nothing is logged without a context id and a type. result is not checked and can be an
        // empty value.
        if (StringUtil.isEmpty(contextId) || StringUtil.isEmpty(type)) {
            return;
        }
        String eventName = isOrganization ? EVENT_NAME_ORGANIZATION : EVENT_NAME_COURSE;

        // The map holds exactly three entries, Type, Result and ContextId, and it is sent as the
        // telemetry payload.
        HashMap<String, String> itemContent = new HashMap<>();
        itemContent.put(TYPE_KEY, type);
        itemContent.put(RESULT_KEY, result);
        itemContent.put(CONTEX_ID_KEY, contextId);

        TelemetryLogUtil.logHasMapTelemetry(activity, eventName, itemContent);
    }
}
