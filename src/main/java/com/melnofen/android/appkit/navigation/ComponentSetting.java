package com.melnofen.android.appkit.navigation;

import androidx.annotation.DrawableRes;

/**
 * One entry in the settings list; the icon can come from a URL or a drawable resource.
 */
public interface ComponentSetting {
    /***
     * Get the setting item icon url.
     * @return icon url
     */
    String getIconUrl();

    /***
     * Get the setting item icon resource id.
     * @return icon resource id
     */
    @DrawableRes
    int getIconResId();

    /***
     * Get the setting item name.
     * @return setting item name
     */
    String getName();

    /***
     * Get the setting class.
     * @return setting class.
     */
    Class getSettingView();


}
