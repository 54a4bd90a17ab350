/*
 * Adapter callbacks for clicks on disabled rows and for changes to the pending sync items.
 */
package com.melnofen.android.offlinecontentselect.adapter;

import com.melnofen.android.offlinecontentselect.model.SyncItem;

import java.util.List;

public interface OnItemCheckedStateChangedListener
{
    void onDisabledItemClicked(boolean isFolder);
    void onItemsCheckStateChanged(List<SyncItem> items, boolean hasItemsChecked);
}
