/*
 * Callback contract for the drawer view; the presenter hands it the menu list after selecting or
 * updating entries.
 */
package com.melnofen.android.appkit.navigation.controls;

import com.melnofen.android.appkit.navigation.NavigationViewer;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.android.base.mvp.Viewer;

import java.util.List;

public interface DrawerMenuViewer extends NavigationViewer, Viewer {

    void onDrawerMenuLoaded(List<DrawerMenu> menus);

}
