/*
 * Registers the push notification settings screen as a navigable component: it supplies the title
 * string resource and the fragment class to show, and COMPONENT_NAME is the name the settings
 * activities report as their component.
 */
package com.melnofen.android.pushnotificationsetting;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.pushnotificationsetting.ui.PushNotificationSettingFragment;

public class PushNotificationSettingComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "push_notification_setting";

    @Override
    public int getComponentTitleRes() {
        return R.string.bbpush_notification_setting_title;
    }

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return PushNotificationSettingFragment.class;
    }
}
