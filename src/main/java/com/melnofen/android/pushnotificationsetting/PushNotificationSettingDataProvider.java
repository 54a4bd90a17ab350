package com.melnofen.android.pushnotificationsetting;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;

/**
 * Backend contract for reading and saving push notification settings. Each call may block, so
 * callers run them off the main thread.
 */
public abstract class PushNotificationSettingDataProvider extends BaseDataProviderImpl {

    /**
     * Saves enabled state for the given category.
     * @param category category to save enabled state for
     * @param enabled true if enabled, false otherwise
     * @throws CommonException when an error occurs
     */
    public abstract void saveEnabledState(PushNotificationSettings.Category category, boolean enabled) throws CommonException;

    /**
     * Saves the discussion response option.
     * @param instructorOnly true if instructor only, false otherwise
     * @throws CommonException when an error occurs
     */
    public abstract void saveDiscussionResponseOption(boolean instructorOnly) throws CommonException;

    /**
     * Saves the due date reminder interval
     * @param interval interval value
     * @throws CommonException when an error occurs
     */
    public abstract void saveDueDateReminderInterval(String interval) throws CommonException;

    /**
     * Loads notification settings
     * @return The requested {@link PushNotificationSettings} object
     * @throws CommonException when an error occurs
     */
    public abstract PushNotificationSettings getNotificationSettings() throws CommonException;

}
