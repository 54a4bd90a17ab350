/*
 * Holds a component settings entry whose settings screen is an activity class, with a name and an
 * icon given as a drawable resource or a URL. isActivity returns true, telling callers to treat
 * settingView as an activity.
 */
package com.melnofen.android.appkit.navigation.pojo;

import androidx.annotation.DrawableRes;

import com.melnofen.android.base.activity.BbActivity;

public class ActivityComponentSetting implements BaseComponentSetting {

    public String name;

    public Class<? extends BbActivity> settingView;

    @DrawableRes
    public int iconResId;

    public String iconUrl;

    /**
     * Icon from a resource only, so iconUrl stays null.
     */
    public ActivityComponentSetting(String name, Class<? extends BbActivity> settingView, @DrawableRes int iconResId) {
        this(name, settingView, iconResId, null);
    }

    /**
     * Icon from a URL only, so iconResId is 0, meaning no resource.
     */
    public ActivityComponentSetting(String name, Class<? extends BbActivity> settingView, String iconUrl) {
        this(name, settingView, 0, iconUrl);
    }

    public ActivityComponentSetting(String name, Class<? extends BbActivity> settingView, @DrawableRes int iconResId, String iconUrl) {
        this.name = name;
        this.settingView = settingView;
        this.iconResId = iconResId;
        this.iconUrl = iconUrl;
    }

    @Override
    public int getIconResId() {
        return iconResId;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public boolean isActivity() {
        return true;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Class<? extends BbActivity> getSettingView() {
        return settingView;
    }
}
