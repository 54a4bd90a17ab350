/*
 * A marker interface that merges the navigation, common-constant and base MVP viewer contracts
 * into the single view type expected by ComponentActivityPresenter.
 */
package com.melnofen.android.appkit.navigation.activity;

import com.melnofen.android.appkit.navigation.CommonConstant;
import com.melnofen.android.appkit.navigation.NavigationViewer;
import com.melnofen.android.base.mvp.Viewer;

public interface ComponentActivityViewer extends NavigationViewer, CommonConstant, Viewer {

}
