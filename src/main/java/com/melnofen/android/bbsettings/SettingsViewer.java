/*
 * Callbacks a settings screen receives: a tapped entry to act on, and the loaded list of entries
 * to display.
 */
package com.melnofen.android.bbsettings;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.bbsettings.adapter.SettingsEntry;

import java.util.List;

public interface SettingsViewer extends AbstractViewer {
    void onItemClick(SettingsEntry entry);

    void onSettingListLoaded(List<SettingsEntry> settings);
}
