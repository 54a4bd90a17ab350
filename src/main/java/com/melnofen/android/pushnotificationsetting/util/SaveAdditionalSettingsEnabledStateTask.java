/*
 * Saves one category's enabled flag for an additional-settings screen through the data provider.
 * On success the held item takes the result. On failure the screen shows the error and its switch
 * goes back to the item's last stored value. The activity is held only weakly, so a finished task
 * does not keep a closed screen alive, and failures after the screen is gone are dropped.
 */
package com.melnofen.android.pushnotificationsetting.util;

import com.melnofen.android.pushnotificationsetting.PushNotificationSettingDataProvider;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettingsItem;
import com.melnofen.android.pushnotificationsetting.ui.BaseAdditionalSettingsActivity;

import java.lang.ref.WeakReference;

/**
 * SaveEnabledStateTask for additional settings
 */
public class SaveAdditionalSettingsEnabledStateTask extends SaveEnabledStateAsyncTask {

    /**
     * Weak so the task never holds the activity in memory; get() returns null once the activity
     * has been collected.
     */
    public WeakReference<BaseAdditionalSettingsActivity> activityRef;
    public PushNotificationSettingsItem item;

    public SaveAdditionalSettingsEnabledStateTask(PushNotificationSettings.Category category,
                                                  PushNotificationSettingDataProvider dataProvider,
                                                  PushNotificationSettingsItem item,
                                                  BaseAdditionalSettingsActivity activity) {
        super(category, dataProvider);
        this.item = item;
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onException(Exception e) {
        BaseAdditionalSettingsActivity activity = activityRef.get();
        if (null != activity) {
            PushNotificationSettingsUtil.showError(activity, activity, e);
            // The item was not changed by the failed save, so this puts the switch back to the
            // last state that was saved.
            activity.mEnableSwitch.setChecked(item.isEnabled());
        }
    }

    @Override
    public void onSuccess(Boolean result) {
        // Keeps the item in step with the saved state, so a later failure reverts the switch to
        // this value.
        item.setEnabled(result);
    }
}
