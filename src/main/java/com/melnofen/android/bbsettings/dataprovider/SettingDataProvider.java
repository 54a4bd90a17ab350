/*
 * Base for modules that supply the settings menu; subclasses build the entries in getSettings.
 */
package com.melnofen.android.bbsettings.dataprovider;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.bbsettings.adapter.SettingsEntry;

import java.util.ArrayList;
import java.util.List;

public abstract class SettingDataProvider extends BaseDataProviderImpl {

    /**
     * Never returns null: a null from getSettings becomes a new empty list, which shows an empty
     * menu.
     */
    public List<SettingsEntry> getSettingsEntries() {
        List<SettingsEntry> settings = getSettings();
        return settings == null ? new ArrayList<SettingsEntry>() : settings;
    }

    public abstract List<SettingsEntry> getSettings();
}
