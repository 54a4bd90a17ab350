/*
 * Animation duration and start-delay values, alongside the shared navigation constants.
 */
package com.melnofen.android.appkit.navigation;

public interface NavigationViewer extends CommonConstant{

    int ANIMATION_DURATION = 200;
    int ANIMATION_START_DELAY = 250;
}
