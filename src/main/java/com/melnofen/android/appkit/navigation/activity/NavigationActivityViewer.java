/*
 * Combines the component viewer contract with the drawer menu listener, so the activity receives
 * drawer menu callbacks such as onMenuClick.
 */
package com.melnofen.android.appkit.navigation.activity;

import com.melnofen.android.appkit.navigation.controls.DrawerMenuLayout;

public interface NavigationActivityViewer extends ComponentActivityViewer, DrawerMenuLayout.OnDrawerMenuEventListener {

}
