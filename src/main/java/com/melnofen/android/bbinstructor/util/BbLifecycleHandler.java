/*
 * On every activity resume, sets the application-wide screen name to the resumed activity's simple
 * class name.
 */
package com.melnofen.android.bbinstructor.util;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.util.BbActivityLifecycleCallbacks;

/**
 * Keeps the application's screen name at the activity in front.
 */
public class BbLifecycleHandler extends BbActivityLifecycleCallbacks {

    @Override
    public void onActivityResumed(AppCompatActivity activity) {
        // A null activity is skipped, so the previous screen name stays in place.
        if (activity != null) {
            BbBaseApplication.getInstance().setScreenName(activity.getClass().getSimpleName());
        }
    }
}
