/*
 * onMessageReceived copies every entry of the push's data map into a Bundle as strings. It adds
 * the provider class name read from the app's manifest meta-data. It then has BbNotificationHelper
 * create the notification channel and publish the bundle on that channel.
 */
package com.melnofen.android.feature.notification;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.Map;

/**
 * Receives the app's pushes and publishes each as a notification. The app names its
 * FcmDataProvider class in its manifest meta-data under BbNotificationHelper.KEY_FCM_DATA_PROVIDER;
 * that entry goes into the bundle with the push's data (its JSON payload under "message").
 */
public class BbFcmMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Put after the push data, so a data key with the same name as the provider key is
            // overwritten by the manifest value.
            bundle.putString(BbNotificationHelper.KEY_FCM_DATA_PROVIDER, appInfo.metaData.getString(BbNotificationHelper.KEY_FCM_DATA_PROVIDER));
        } catch (PackageManager.NameNotFoundException e) {
            // If looking up the app's own package fails, the push is logged and dropped with no
            // notification.
            Logr.error("BbFcmMessagingService", e);
            return;
        }
        // On Android 8.0 and later a notification needs an existing channel, so the channel is
        // created before publishing.
        BbNotificationHelper.createNotificationChannel(this);
        BbNotificationHelper.publishNotification(bundle, BbNotificationHelper.NOTIFICATION_CHANNEL_ID);
    }
}
