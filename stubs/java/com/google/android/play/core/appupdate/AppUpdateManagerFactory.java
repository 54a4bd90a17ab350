// Stand-in for Play Core's AppUpdateManagerFactory, whose manager talks to the Play Store's update
// service, which this machine does not have: the manager here is Play Core's own
// FakeAppUpdateManager (com.google.android.play.core.appupdate.testing), one per application. It
// answers "no update" until a caller sets one (setUpdateAvailable and the other calls of
// FakeAppUpdateManager, which then also plays the user's and the store's part).
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public class AppUpdateManagerFactory {
    private static Context application;
    private static FakeAppUpdateManager manager;

    public static synchronized AppUpdateManager create(Context context) {
        if (manager == null || application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            manager = new FakeAppUpdateManager(application);
        }
        return manager;
    }
}
