/*
 * Carries the state needed to restore a selection: content id, content type and selection status.
 * It is Parcelable through the Creator below. restoreItemViewDatasWithSyncItems matches these
 * items to view data by contentId and copies their status back.
 */
package com.melnofen.android.offlinecontentselect.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;

public class SyncItem implements Parcelable {
    public String contentId;
    public ContentType type;
    public SelectStatus selectStatus;

    public static final Creator<SyncItem> CREATOR = new Creator<SyncItem>() {
        @Override
        public SyncItem createFromParcel(Parcel in) {
            return new SyncItem(in);
        }

        @Override
        public SyncItem[] newArray(int size) {
            return new SyncItem[size];
        }
    };

    public String getContentId() {
        return contentId;
    }

    public SelectStatus getSelectStatus() {
        return selectStatus;
    }

    public ContentType getType() {
        return type;
    }

    public void setContentId(String id) {
        this.contentId = id;
    }

    public void setSelectStatus(SelectStatus status) {
        this.selectStatus = status;
    }

    public void setType(ContentType type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is id, type, then status, and the Parcel constructor must read in
        // the same order. This differs from OfflineContentSelectItem, which writes its type first.
        dest.writeString(this.contentId);
        // Null enums are written as -1, and every other value as its ordinal.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeInt(this.selectStatus != null ? this.selectStatus.ordinal() : -1);
    }

    public SyncItem(Parcel in) {
        this.contentId = in.readString();
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : ContentType.values()[tmpType];
        int tmpSelectStatus = in.readInt();
        // -1 decodes to null. Other values index SelectStatus.values() by ordinal, so 2 gives
        // CHECKED.
        this.selectStatus = tmpSelectStatus == -1 ? null : SelectStatus.values()[tmpSelectStatus];
    }

    public SyncItem() {

    }
}
