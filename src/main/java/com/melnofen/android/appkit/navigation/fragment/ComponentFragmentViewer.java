/*
 * Interface with no members of its own that combines the navigation, constant and MVP viewer
 * contracts for ComponentFragment.
 */
package com.melnofen.android.appkit.navigation.fragment;

import com.melnofen.android.appkit.navigation.CommonConstant;
import com.melnofen.android.appkit.navigation.NavigationViewer;
import com.melnofen.android.base.mvp.AbstractViewer;

public interface ComponentFragmentViewer extends NavigationViewer, CommonConstant, AbstractViewer {
}
