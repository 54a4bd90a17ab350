/*
 * Holds the mutable state of one row in the offline content selection list: the content id,
 * whether the row is clickable, its SelectStatus, its ContentType and which ItemViewType it uses.
 * The constructor sets only id, clickability and status, so type and itemViewType stay null until
 * setType and setItemViewType are called.
 */
package com.melnofen.android.offlinecontentselect.viewdata;

import com.melnofen.android.offlinecontentselect.model.SelectStatus;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

/**
 * The {@link OfflineContentItemViewData} represents a view data for a content.
 */
public class OfflineContentItemViewData extends BbKitListItemData {
    /**
     * The fields are public, so code can read or write them directly as well as through the
     * accessors below.
     */
    public String                  contentId;
    public boolean                 clickable;
    public SelectStatus            selectStatus;
    public ContentType             type;

    /**
     * Null after construction; code that picks a row layout from it must call setItemViewType
     * first.
     */
    public ItemViewType itemViewType;

    public OfflineContentItemViewData(String contentId, boolean clickable, SelectStatus selectStatus){
        this.contentId = contentId;
        this.clickable = clickable;
        this.selectStatus = selectStatus;
    }

    public String getContentId() {
        return contentId;
    }

    public ItemViewType getItemViewType() {
        return itemViewType;
    }

    public SelectStatus getSelectStatus() {
        return selectStatus;
    }

    public ContentType getType() {
        return type;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setItemViewType(ItemViewType itemViewType) {
        this.itemViewType = itemViewType;
    }

    public void setSelectStatus(SelectStatus selectStatus) {
        this.selectStatus = selectStatus;
    }

    public void setType(ContentType type) {
        this.type = type;
    }
}
