/*
 * Declares what the debug-setting screen can be asked to do: set itself up, render SettingGroup
 * lists, return the groups as edited in its adapter, show server and single-choice items, and open
 * or dismiss a progress dialog.
 */
package com.melnofen.android.bbdebugsetting.mvp.viewer;

import com.melnofen.android.appkit.navigation.activity.ComponentActivityViewer;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingGroup;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingServerItem;

import java.util.List;

public interface DebugSettingFragmentViewer extends ComponentActivityViewer {
    void initViewer();
    void showContent(List<SettingGroup> settingGroupList);
    List<SettingGroup> getEditedDataFromAdapter();
    void showCurrentServer(SettingServerItem environmentItem);
    void showSingleChoiceItem(SettingItem serverItem);
    void showProgressDialog(SettingItem serverItem);
    void dismissProgressDialog(boolean isChanged, String error);
}
