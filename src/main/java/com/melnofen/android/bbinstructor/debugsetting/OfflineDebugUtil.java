/*
 * Builds the "Offline" debug settings group and applies its edits. The disable switch is kept only
 * in preferences and read back by shouldDisableOffline. The auto-sync interval is parsed, saved to
 * preferences, and then pushed into the SDK config through SdkConfigHelper only if it is at least
 * one second. applyConfig re-pushes the stored interval, so a saved value can be reapplied to a
 * fresh config.
 */
package com.melnofen.android.bbinstructor.debugsetting;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingGroup;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;
import com.melnofen.android.bbinstructor.util.SdkConfigHelper;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.shared.consts.SharedConst.MobileConfigField;

import java.util.ArrayList;
import java.util.List;

import static com.melnofen.android.bbdebugsetting.mvp.model.SettingItem.SettingItemType.NUMBER;
import static com.melnofen.android.bbdebugsetting.mvp.model.SettingItem.SettingItemType.SWITCH;

public class OfflineDebugUtil {

    @NonNull
    public static SettingGroup getOfflineGroup(@NonNull SdkConfigHelper configHelper) {
        List<SettingItem> items = new ArrayList<>();

        SettingItem disableOffline = new SettingItem();
        disableOffline.setKey("key_offline_disabled");
        disableOffline.setType(SWITCH);
        disableOffline.setTitle("Disable Offline");
        disableOffline.setDesc("OFF - determine by SDK; ON - disabled");
        disableOffline.setOn(shouldDisableOffline());
        items.add(disableOffline);

        SettingItem syncInterval = new SettingItem();
        syncInterval.setKey("key_offline_auto_sync_interval");
        syncInterval.setType(NUMBER);
        syncInterval.setTitle("Auto-Sync Interval");
        syncInterval.setDesc("unit: s; min value: 1");
        syncInterval.setValue(configHelper.getConfig(MobileConfigField.AUTO_SYNC_INTERVAL));
        items.add(syncInterval);

        SettingGroup settingGroup = new SettingGroup();
        settingGroup.setTitle("Offline");
        settingGroup.setItems(items);
        return settingGroup;
    }

    /**
     * Returns true when the item's key is one of the two offline keys and it was handled, and
     * false otherwise. TextUtils.equals handles a null key without throwing.
     */
    public static boolean applyOfflineItem(@NonNull SettingItem item, @NonNull SdkConfigHelper configHelper) {
        String key = item.getKey();
        if (TextUtils.equals("key_offline_disabled", key)) {
            getPrefs().saveBoolean("key_offline_disabled", item.isOn());
            return true;
        }
        if (TextUtils.equals("key_offline_auto_sync_interval", key)) {
            setAutoSyncInterval(configHelper, item.getValue());
            return true;
        }
        return false;
    }

    /**
     * Apply debug item
     */
    public static void applyConfig(@NonNull SdkConfigHelper configHelper) {
        applyAutoSyncInterval(configHelper);
    }

    // SettingItem getter / setters
    public static void setAutoSyncInterval(@NonNull SdkConfigHelper configHelper, String newInterval) {
        // The parsed value is saved even when it is invalid. For example, "abc" parses to 0, 0 is
        // stored, and applyAutoSyncInterval then leaves the config unchanged.
        long interval = parseInterval(newInterval);
        getPrefs().saveLong("key_offline_auto_sync_interval", interval);
        applyAutoSyncInterval(configHelper);
    }

    public static void applyAutoSyncInterval(@NonNull SdkConfigHelper configHelper) {
        // Reads back the stored interval rather than using a passed value, so this and applyConfig
        // both push whatever was last saved.
        long interval = getPrefs().getLong("key_offline_auto_sync_interval");
        if (isInvalidInterval(interval)) {
            return;
        }
        configHelper.setConfig(MobileConfigField.AUTO_SYNC_INTERVAL, String.valueOf(interval));
    }

    // Helper methods
    public static long parseInterval(String newInterval) {
        try {
            // Long.valueOf(null) throws NumberFormatException, so null input ends up as 0, the
            // same as unparsable text. Surrounding spaces are trimmed, so " 30 " gives 30.
            return Long.valueOf(newInterval == null ? newInterval : newInterval.trim());
        } catch (NumberFormatException numberFormatException) {
            Logr.debug("OfflineDebugUtil", numberFormatException);
        }
        return 0;
    }

    public static boolean isInvalidInterval(long seconds) {
        // Zero, which is the parse-failure result, and negative values are rejected. One second is
        // the smallest interval accepted.
        return seconds < 1L;
    }

    public static boolean shouldDisableOffline() {
        return getPrefs().getBoolean("key_offline_disabled", false);
    }

    public static AndroidPrefs getPrefs() {
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }
}
