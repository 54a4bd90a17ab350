/*
 * View contract that lets the presenter show the settings action and open URLs in the file viewer.
 */
package com.melnofen.android.bbfileview;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.bbfileview.data.SettingsModal;

public interface FileViewWebFragmentViewer extends AbstractViewer {

    void showSettingsIcon(SettingsModal settingsModal);
    void toFileView(String url);
}
