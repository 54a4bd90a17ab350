/*
 * Connects the push notification settings screen to the notification settings service. A read
 * makes two requests, for the per-category settings and for the general settings, and checks each
 * response with CommonExceptionUtil. The converter then merges the two into one
 * PushNotificationSettings. Saves go the other way: the converter builds a response bean that is
 * sent as a patch to the matching endpoint.
 */
package com.melnofen.android.bbinstructor.pushnotificationsetting;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingDataProvider;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.model.notification.NotificationGeneralSettingsResponse;
import com.melnofen.mobile.shared.model.notification.NotificationSettingsResponse;
import com.melnofen.mobile.shared.service.BBNotificationSettingsService;

import unnamed.PushNotificationSettingsConverter;

public class PushNotificationSettingDataProviderImpl extends PushNotificationSettingDataProvider {

    public BBNotificationSettingsService notificationSettingsService = ServiceManager.getInstance().get(BBNotificationSettingsService.class);

    @Override
    public PushNotificationSettings getNotificationSettings() throws CommonException {
        NotificationSettingsResponse tmpSettings = notificationSettingsService.getNotificationSettings();
        // The category response is checked before the general settings request is made, so an
        // error can be raised before the second call runs.
        CommonExceptionUtil.checkException(tmpSettings);

        NotificationGeneralSettingsResponse tmpGeneralSettings = notificationSettingsService.getNotificationGeneralSettings();
        CommonExceptionUtil.checkException(tmpGeneralSettings);

        // Both responses are needed because the converter builds one settings object from the
        // category data and the general data.
        return PushNotificationSettingsConverter.toPushNotificationSettings(tmpSettings, tmpGeneralSettings);
    }

    @Override
    public void saveEnabledState(PushNotificationSettings.Category categoryId, boolean isEnabled) throws CommonException {
        // One call patches a single category's enabled flag, and the patch result is checked the
        // same way as the reads.
        CommonExceptionUtil.checkException(notificationSettingsService.patchNotificationSettings(PushNotificationSettingsConverter.toSettingsResponseBean(categoryId, isEnabled)));
    }

    @Override
    public void saveDueDateReminderInterval(String interval) {
    }

    @Override
    public void saveDiscussionResponseOption(boolean option) throws CommonException {
        // The discussion response option belongs to the general settings, so it goes to the
        // general patch endpoint and not to the per-category one.
        CommonExceptionUtil.checkException(notificationSettingsService.patchGeneralNotificationSettings(PushNotificationSettingsConverter.toGeneralSettingsResponseBean(option)));
    }
}
