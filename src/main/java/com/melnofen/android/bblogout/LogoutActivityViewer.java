/*
 * Callbacks through which the logout result reaches the view.
 */
package com.melnofen.android.bblogout;

import com.melnofen.android.base.mvp.AbstractViewer;

public interface LogoutActivityViewer extends AbstractViewer {
 
    void onLogout();
 
    void onError();
}
