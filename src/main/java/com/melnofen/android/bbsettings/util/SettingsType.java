/*
 * Fixed catalogue of settings row types, pairing each with a stable integer index and its icon
 * drawable. Entries store the index and look the icon up again through fromKey.
 */
package com.melnofen.android.bbsettings.util;

import com.melnofen.android.bbsettings.R;

public enum SettingsType {
    PUSH_NOTIFICATIONS(0, R.drawable.bbsettings_push_notification_bell_default),
    OFFLINE_CONTENT(1, R.drawable.bbsettings_offline_content_default),
    HELP(2, R.drawable.bbsettings_help_default),
    FEEDBACK(3, R.drawable.bbsettings_feedback_default),
    TERMS_OF_USE(4, R.drawable.bbsettings_terms_of_use_default),
    PRIVACY_POLICY(5, R.drawable.bbsettings_privacy_policy_default),
    INSTITUTION_POLICY(6, R.drawable.bbsettings_institution_policy_default),
    TOUCH_ID(7, R.drawable.bbsettings_touch_id_default),
    LOGOUT(8, R.drawable.bbsettings_logout_default),
    PLANNER_DISCOVERY(9, R.drawable.bbsettings_planner_discovery_default);
    /**
     * Indices are given explicitly rather than taken from ordinal(), so reordering the constants
     * does not change any stored value.
     */
    public int mIndex;
    public int mIconResID;

    SettingsType(int index, int iconResID) {
        mIndex = index;
        mIconResID = iconResID;
    }

    /**
     * Scans every constant comparing indices. For example, fromKey(2) matches HELP and returns its
     * icon resource, while a key outside 0 to 9 returns -1.
     */
    public static int fromKey(int key) {
        for (SettingsType type : SettingsType.values()) {
            if (type.getIndex() == key) {
                return type.getIconResID();
            }
        }

        return -1;
    }

    public int getIconResID() {
        return mIconResID;
    }

    public int getIndex() {
        return mIndex;
    }
}
