/*
 * Registers the "logout" component and maps it to LogoutActivity. Opening it uses a fade-in and
 * fade-out transition.
 */
package com.melnofen.android.bblogout;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;

public class LogoutComponent extends BaseComponentImpl {
 
    public static final String COMPONENT_NAME = "logout";
 
    @Override
    public Class<? extends BaseComponentActivity> getActivityClass() {
        return LogoutActivity.class;
    }
 
    @Override
    public void overrideAnimation(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
 
    @Override
    public int getComponentTitleRes() {
        // Returns 0 instead of a string resource id.
        return 0;
    }
}
