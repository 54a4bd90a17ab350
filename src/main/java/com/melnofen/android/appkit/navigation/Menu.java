package com.melnofen.android.appkit.navigation;

import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public interface Menu {
    /***
     * Get the menu item icon uri.
     * @return icon uri
     */
    Uri getIconUri();

    /***
     * Get the menu item icon resource id.
     * @return icon resource id
     */
    @DrawableRes
    int getIconResId();

    /***
     * Get the menu item app uri.
     * @return app uri
     */
    String getAppUri();

    /***
     * Get the menu display name.
     * @return the display name of menu
     */
    String getDisplayName();

    /***
     * Get menu item display name resource id.
     * @return display name resource id
     */
    @StringRes
    int getDisplayNameResId();

    /***
     * Get the menu item badge number.
     * @return the menu item badge number
     */
    int getBadge();


}
