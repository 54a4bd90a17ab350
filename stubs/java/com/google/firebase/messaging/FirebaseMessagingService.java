// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (the push service; no push
// server reaches this machine): a service to which a push arrives as an intent of
// ACTION_MESSAGING_EVENT whose extras are the message's data, as the push service hands it to the
// app. Each intent becomes one RemoteMessage for onMessageReceived, off the main thread.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        // Each push gets a new thread, so pushes can overlap; the library handles them one at a
        // time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
                stopSelf(startId);
            }
        }, "FirebaseMessagingService").start();
        return START_NOT_STICKY;
    }
}
