/*
 * Stores and applies the debug overrides for the review prompt: a force-to-show switch and two
 * activity thresholds, one in days and one in seconds. Each threshold is parsed and must be at
 * least 1 before it is saved to preferences and pushed into the SDK config through
 * SdkConfigHelper; invalid input leaves both unchanged. applyConfig re-pushes the saved
 * thresholds. isForceToShowEnabled honours the switch only when the application reports a debug
 * build.
 */
package com.melnofen.android.bbinstructor.debugsetting;

import androidx.annotation.NonNull;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbinstructor.util.SdkConfigHelper;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.shared.consts.SharedConst.MobileConfigField;

public class ReviewPromptDebugUtil {

    /**
     * These titles must equal the titles of the items that DebugSettingDataProviderImpl builds,
     * because its save path routes them by comparing against these constants.
     */
    public static final String REVIEW_PROMPT_FORCE_TO_SHOW_TITLE = "Force to Show";
    public static final String REVIEW_PROMPT_CRITERION_DAYS_TITLE = "Criterion - Days";
    public static final String REVIEW_PROMPT_CRITERION_SECONDS_TITLE = "Criterion - Seconds";

    // Apply config item
    public static void applyConfig(@NonNull SdkConfigHelper configHelper) {
        // Each stored threshold goes through the same minimum check, so a key that holds no valid
        // value leaves its config field as it was.
        applyDaysConfig(configHelper, getPrefs().getLong("review_prompt_criterion_days_key"));
        applySecondsConfig(configHelper, getPrefs().getLong("review_prompt_criterion_seconds_key"));
    }

    // Setters / getters for SettingItem
    public static void applyForceToShowEnabled(boolean yes) {
        getPrefs().saveBoolean("review_prompt_force_to_show_key", yes);
    }

    public static void appleThresholdDays(@NonNull SdkConfigHelper configHelper, String newThreshold) {
        // The value is validated before it is saved, unlike the offline interval. For example, "0"
        // or "x" parses to a value below 1, so neither the preference nor the config changes.
        long threshold = parseThreshold(newThreshold);
        if (isInvalidThreshold(threshold)) {
            return;
        }
        getPrefs().saveLong("review_prompt_criterion_days_key", threshold);
        applyDaysConfig(configHelper, threshold);
    }

    public static void applyThresholdSeconds(SdkConfigHelper mConfigHelper, String newThreshold) {
        long threshold = parseThreshold(newThreshold);
        if (isInvalidThreshold(threshold)) {
            return;
        }
        getPrefs().saveLong("review_prompt_criterion_seconds_key", threshold);
        applySecondsConfig(mConfigHelper, threshold);
    }

    public static String getThresholdDays(@NonNull SdkConfigHelper configHelper) {
        return configHelper.getConfig(MobileConfigField.DAYS_WITH_ACTIVITY);
    }

    public static String getThresholdSeconds(@NonNull SdkConfigHelper configHelper) {
        return configHelper.getConfig(MobileConfigField.TIME_WITH_ACTIVITY_IN_SECOND);
    }

    public static boolean isForceToShowEnabled() {
        // Both conditions must hold. In a non-debug build this returns false even if the switch
        // was saved as on.
        boolean result = BbBaseApplication.getInstance().isDebug();
        result = result && getPrefs().getBoolean("review_prompt_force_to_show_key");
        return result;
    }

    // Helper methods
    public static void applyDaysConfig(@NonNull SdkConfigHelper configHelper, long days) {
        if (isInvalidThreshold(days)) {
            return;
        }
        configHelper.setConfig(MobileConfigField.DAYS_WITH_ACTIVITY, String.valueOf(days));
    }

    public static void applySecondsConfig(@NonNull SdkConfigHelper configHelper, long seconds) {
        if (isInvalidThreshold(seconds)) {
            return;
        }
        configHelper.setConfig(MobileConfigField.TIME_WITH_ACTIVITY_IN_SECOND, String.valueOf(seconds));
    }

    public static boolean isInvalidThreshold(long threshold) {
        return threshold < 1L;
    }

    public static long parseThreshold(String threshold) {
        try {
            // Long.valueOf(null) throws NumberFormatException, so null input returns 0, which
            // isInvalidThreshold then rejects.
            String trimThreshold = threshold == null ? threshold : threshold.trim();
            return Long.valueOf(trimThreshold);
        } catch (NumberFormatException numberFormatException) {
            Logr.debug("ReviewPromptDebugUtil", numberFormatException);
        }
        return 0;
    }

    public static AndroidPrefs getPrefs() {
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }
}
