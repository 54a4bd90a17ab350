/*
 * Abstract source the presenter uses to fetch the current setting groups, store submitted items,
 * and run a clicked item's action, which returns a result message.
 */
package com.melnofen.android.bbdebugsetting.mvp.model;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;

public abstract class DebugSettingDataProvider extends BaseDataProviderImpl {

    public abstract void saveSettingItems(SettingItem[] editedSettingItems);

    public abstract SettingGroup[] getCurrentSettingGroups();

    public abstract String handleItemClicked(SettingItem item) throws Exception;
}
