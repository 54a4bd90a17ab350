package com.melnofen.android.appkit.navigation.activity;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;

/**
 * A presenter for the navigation activity that reads the drawer banner setting.
 */
public class NavigationActivityPresenter extends ComponentActivityPresenter<NavigationActivityViewer> {

    public NavigationActivityPresenter(NavigationActivityViewer viewer) {
        super(viewer);
    }

    /**
     * get saved banner image path
     */
    public String getSavedBanner() {
        // Reads the stored banner path under the key banner_image_path from the application-wide
        // preferences.
        return getmAndroidPrefs().getString("banner_image_path");
    }

    /**
     * A static accessor that goes through the application singleton, so it does not depend on the
     * viewer.
     */
    public static AndroidPrefs getmAndroidPrefs(){
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }
}
