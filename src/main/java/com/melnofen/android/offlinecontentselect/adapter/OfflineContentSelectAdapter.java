/*
 * RecyclerView adapter for selectable offline content rows that records the user's selection
 * changes as SyncItems. mOriginalItems keeps each row's status as loaded and mDisplayItems its
 * current status, matched by index. A click changes the row's status, then updateSyncItem compares
 * it with the original to add or remove a SyncItem, and the listener may be notified.
 * updateOfflineContentSelectItemViewDatas resets the sync list before refilling the rows, so
 * restored sync items can be applied to the new rows.
 */
package com.melnofen.android.offlinecontentselect.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.offlinecontentselect.model.SelectStatus;
import com.melnofen.android.offlinecontentselect.model.SyncItem;
import com.melnofen.android.offlinecontentselect.util.OfflineContentItemDataUtil;
import com.melnofen.android.offlinecontentselect.view.OfflineContentSelectListItemView;
import com.melnofen.android.offlinecontentselect.viewdata.ItemViewType;
import com.melnofen.android.offlinecontentselect.viewdata.OfflineContentItemViewData;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class OfflineContentSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener
{
    /**
     * Rows currently shown, with their current statuses; positions match mOriginalItems.
     */
    public List<OfflineContentItemViewData> mDisplayItems;
    /**
     * Filled from mDisplayItems on each refresh before any restore, so it holds the statuses the
     * data arrived with.
     */
    public List<OfflineContentItemViewData> mOriginalItems;
    public OnItemCheckedStateChangedListener mListener;
    /**
     * Through updateSyncItem, an entry exists only for a row whose status differs from its
     * original, one per content id.
     */
    public ArrayList<SyncItem> mSyncItems;
    // Whether the listener should be told about the current sync items
    public boolean mHasSyncItems;

    public OfflineContentSelectAdapter(OnItemCheckedStateChangedListener listener)
    {
        mDisplayItems = new ArrayList<OfflineContentItemViewData>();
        mOriginalItems = new ArrayList<OfflineContentItemViewData>();
        mSyncItems = new ArrayList<SyncItem>();
        mHasSyncItems = false;
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {

        // All three view types use the same row view; any other ordinal throws.
        if (   ItemViewType.NORMAL_ITEM.ordinal() == viewType
            || ItemViewType.DISABLED_ITEM.ordinal() == viewType
            || ItemViewType.PARTIAL_CHECKED_ITEM.ordinal() == viewType
        ) {
            return new ItemViewHolder(
                    new OfflineContentSelectListItemView(
                            parent.getContext()
                    )
            );

        } else {
            throw new RuntimeException("Unknown view type = " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        OfflineContentSelectListItemView itemView = (OfflineContentSelectListItemView)holder.itemView;
        OfflineContentItemViewData itemViewData = mDisplayItems.get(position);

        // onClick finds the row through this position tag, so rows must be rebound when the list
        // changes; notifyDataSetChanged in refreshItems does that.
        itemView.setTag(position);
        itemView.fillData(itemViewData);

        itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount()
    {
        return CollectionUtil.size(mDisplayItems);
    }

    @Override
    public int getItemViewType(int position)
    {
        OfflineContentItemViewData item = mDisplayItems.get(position);

        return item.getItemViewType().ordinal();
    }

    @Override
    public void onClick(View itemView)
    {
        int itemIndex = (int) itemView.getTag();

        // A tag outside the current list, for example one left from a larger earlier list, is
        // ignored.
        if (itemIndex < 0 || itemIndex >= CollectionUtil.size(mDisplayItems)) {
            return;
        }

        // The status must change before updateSyncItem compares it with the original.
        toggleItemStatus(itemIndex, (OfflineContentSelectListItemView) itemView);
        updateSyncItem(itemIndex);
        notifySyncItemsChanged();
    }

    /**
     * updateSyncItems must run first, because refreshItems restores rows from mSyncItems, not from
     * the syncItems argument.
     */
    public void updateOfflineContentSelectItemViewDatas(List<OfflineContentItemViewData> items, boolean needRefresh, ArrayList<SyncItem> syncItems)
    {
        updateSyncItems(needRefresh, syncItems);
        refreshItems(items, needRefresh, syncItems);
    }

    public final void refreshItems(List<OfflineContentItemViewData> items, boolean needRefresh, ArrayList<SyncItem> syncItems)
    {
        mDisplayItems.clear();

        if (CollectionUtil.isNotEmpty(items)) {
            mDisplayItems.addAll(items);
            OfflineContentItemDataUtil.fillOriginalItemViewDatas(mOriginalItems, mDisplayItems);

            // Only a restore (needRefresh false) with saved sync items puts them back on top of
            // the freshly filled originals.
            if (!needRefresh && CollectionUtil.isNotEmpty(syncItems)) {
                OfflineContentItemDataUtil.restoreItemViewDatasWithSyncItems(mDisplayItems, mSyncItems);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list.
     */
    public ArrayList<SyncItem> getSyncItems()
    {
        return mSyncItems;
    }

    /**
     * NORMAL rows flip between CHECKED and NOT_CHECKED. DISABLED rows keep their status, reapply
     * it to the check box, and tell the listener whether the row is a folder. PARTIAL_CHECKED rows
     * go from PARTIAL_CHECKED to CHECKED, from CHECKED to NOT_CHECKED, and from NOT_CHECKED to
     * CHECKED, so a click never brings back PARTIAL_CHECKED.
     */
    public final void toggleItemStatus(int index, OfflineContentSelectListItemView itemView)
    {
        OfflineContentItemViewData itemViewData = mDisplayItems.get(index);

        switch (itemViewData.getItemViewType()) {
            case NORMAL_ITEM:
                itemViewData.setSelectStatus((itemViewData.getSelectStatus() == SelectStatus.CHECKED)
                        ? SelectStatus.NOT_CHECKED : SelectStatus.CHECKED);

                applyCheckBoxState(itemView, itemViewData.getSelectStatus());
                break;

            case DISABLED_ITEM:
                applyCheckBoxState(itemView, itemViewData.getSelectStatus());

                if (mListener != null) {
                    mListener.onDisabledItemClicked(ContentType.FOLDER == itemViewData.getType());
                }

                break;

            case PARTIAL_CHECKED_ITEM:
                if (itemViewData.getSelectStatus() == SelectStatus.PARTIAL_CHECKED) {
                    itemViewData.setSelectStatus(SelectStatus.CHECKED);
                    applyCheckBoxState(itemView, itemViewData.getSelectStatus());

                } else if (itemViewData.getSelectStatus() == SelectStatus.CHECKED) {
                    itemViewData.setSelectStatus(SelectStatus.NOT_CHECKED);
                    applyCheckBoxState(itemView, itemViewData.getSelectStatus());

                } else if (itemViewData.getSelectStatus() == SelectStatus.NOT_CHECKED) {
                    itemViewData.setSelectStatus(SelectStatus.CHECKED);
                    applyCheckBoxState(itemView, itemViewData.getSelectStatus());
                }

                break;

            default:
                break;
        }
    }

    public final void applyCheckBoxState(OfflineContentSelectListItemView itemView, SelectStatus state)
    {
        if (itemView != null && state != null) {
            itemView.setCheckBoxState(state, true);
        }
    }

    /**
     * Example: a partial row clicked once becomes CHECKED and gets a CHECKED entry; clicked again
     * it becomes NOT_CHECKED, which still differs from the original, so the CHECKED entry is
     * removed and a NOT_CHECKED one added. For a normal row a second click restores the original
     * status, and the entry is removed.
     */
    public final void updateSyncItem(int itemIndex)
    {
        OfflineContentItemViewData originalItemViewData = mOriginalItems.get(itemIndex);
        OfflineContentItemViewData changedItemViewData = mDisplayItems.get(itemIndex);

        if (originalItemViewData.getSelectStatus() == changedItemViewData.getSelectStatus()) {
            for (SyncItem item : mSyncItems) {
                if (item.getContentId().equals(changedItemViewData.getContentId())) {
                    mSyncItems.remove(item);
                    // This is true only when the removal left the list empty, so the listener is
                    // then told with hasItemsChecked false.
                    mHasSyncItems = CollectionUtil.isEmpty(mSyncItems);
                    break;
                }
            }

            return;
        }

        SyncItem syncItem = new SyncItem();
        syncItem.setSelectStatus(changedItemViewData.getSelectStatus());
        syncItem.setContentId(changedItemViewData.getContentId());
        syncItem.setType(changedItemViewData.getType());

        if (originalItemViewData.getSelectStatus() == SelectStatus.PARTIAL_CHECKED) {
            if (CollectionUtil.isNotEmpty(mSyncItems)) {
                for (SyncItem item : mSyncItems) {
                    if (item.getContentId().equals(originalItemViewData.getContentId())) {
                        mSyncItems.remove(item);
                        break;
                    }
                }
            }
        }

        mSyncItems.add(syncItem);
        // True only when the list holds exactly one entry after the add, so later adds do not call
        // the listener.
        mHasSyncItems = (CollectionUtil.size(mSyncItems) == 1);
    }

    /**
     * With needRefresh true the list is emptied and mHasSyncItems is false, so the listener is not
     * called.
     */
    public final void updateSyncItems(boolean needRefresh, List<SyncItem> syncItems)
    {
        mHasSyncItems = (!needRefresh && CollectionUtil.isNotEmpty(syncItems));
        mSyncItems.clear();

        if (!needRefresh && CollectionUtil.isNotEmpty(syncItems)) {
            mSyncItems.addAll(syncItems);
        }

        notifySyncItemsChanged();
    }

    public final void notifySyncItemsChanged()
    {
        if (mListener != null && mHasSyncItems) {
            mListener.onItemsCheckStateChanged(mSyncItems,
                    CollectionUtil.isNotEmpty(mSyncItems));
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder
    {
        public ItemViewHolder(@NonNull View itemView)
        {
            super(itemView);
        }
    }
}
