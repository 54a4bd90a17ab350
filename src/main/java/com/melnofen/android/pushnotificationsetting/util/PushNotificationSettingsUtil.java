/*
 * Static helpers for the notification settings screens. They find the shared data provider by the
 * component id carried in the launching intent, check and open the system notification settings
 * for this app, and turn any failure into a CommonException for the viewer.
 */
package com.melnofen.android.pushnotificationsetting.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingComponent;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingDataProvider;

/**
 * Helpers shared by the push notification settings screens.
 */
public class PushNotificationSettingsUtil {

    /**
     * The data provider of the settings component that opened this screen (the component id comes
     * with the intent, see BaseAdditionalSettingsActivity.startActivity), so the list and its
     * detail screens share one provider.
     */
    public static PushNotificationSettingDataProvider getDataProvider(Activity activity) {
        // The provider is created or fetched by the id and the component name, so every activity
        // launched with the same component_id extra gets the same instance; the cast expects the
        // manager to return a PushNotificationSettingDataProvider for this component name.
        return (PushNotificationSettingDataProvider) DataProviderManager.getInstance().createOrGetDataProvider(
                activity.getIntent().getStringExtra("component_id"), PushNotificationSettingComponent.COMPONENT_NAME);
    }

    /**
     * The app's notifications are switched off in the device settings.
     */
    public static boolean isNotificationsDisabledOnDevice(Context context) {
        // NotificationManagerCompat reports the app-level switch, so this is true when the user
        // has blocked all of the app's notifications.
        return !NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the device's notification settings of this app.
     */
    public static void goToDeviceNotificationSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The package extra tells the system which app's page to show.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }

    /**
     * Shows a failed load or save through the viewer's exception handling; anything that is not a
     * CommonException counts as a general error.
     */
    public static void showError(Context context, AbstractViewer viewer, Throwable e) {
        // An existing CommonException is passed on as it is and keeps its own code; any other
        // throwable is wrapped with GENERAL_ERROR and kept as the cause.
        viewer.handleException(e instanceof CommonException ? (CommonException) e : new CommonException(CommonErrorCode.GENERAL_ERROR, e));
    }
}
