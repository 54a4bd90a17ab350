/*
 * Base task that writes a category's enabled flag through the data provider. The category is fixed
 * when the task is built, and the flag arrives as the task's Boolean input. Subclasses supply the
 * result and error handling, as SaveAdditionalSettingsEnabledStateTask does.
 */
package com.melnofen.android.pushnotificationsetting.util;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingDataProvider;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;

/**
 * Task used to save the enabled state of a category.
 */
public abstract class SaveEnabledStateAsyncTask extends PushNotificationSettingAsyncTask<Boolean> {
    /**
     * Set once in the constructor, so each task instance saves exactly one category.
     */
    public PushNotificationSettings.Category mCategory;

    public SaveEnabledStateAsyncTask(PushNotificationSettings.Category category,
                                     PushNotificationSettingDataProvider dataProvider) {
        super(dataProvider);
        mCategory = category;
    }

    @Override
    public void doInBackground(PushNotificationSettingDataProvider dataProvider, Boolean enabled) throws CommonException {
        // Any CommonException from the provider propagates out of this method unchanged.
        dataProvider.saveEnabledState(mCategory, enabled);
    }
}
