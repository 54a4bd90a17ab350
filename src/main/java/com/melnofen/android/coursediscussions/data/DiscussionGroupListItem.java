/*
 * Adds a parent folder id and a thread count to a base list item for discussion groups, and
 * extends the parcel form by appending these two values after the base item's block.
 */
package com.melnofen.android.coursediscussions.data;

import android.os.Parcel;

public class DiscussionGroupListItem extends DiscussionBaseListItem {
    /**
     * Boxed, so an unknown count stays null, and writeValue keeps that null intact across a
     * parcel.
     */
    public Integer numberOfThreads;
    public String parentFolderId;

    public DiscussionGroupListItem() {
    }

    public Integer getNumberOfThreads() {
        return this.numberOfThreads;
    }

    public String getParentFolderId() {
        return this.parentFolderId;
    }

    public void setNumberOfThreads(Integer numberOfThreads) {
        this.numberOfThreads = numberOfThreads;
    }

    public void setParentFolderId(String parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super must run first because the Parcel constructor reads the base block before the
        // folder id and the count.
        super.writeToParcel(dest, flags);
        dest.writeString(this.parentFolderId);
        dest.writeValue(this.numberOfThreads);
    }

    public DiscussionGroupListItem(Parcel in) {
        super(in);
        this.parentFolderId = in.readString();
        this.numberOfThreads = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DiscussionGroupListItem> CREATOR = new Creator<DiscussionGroupListItem>() {
        @Override
        public DiscussionGroupListItem createFromParcel(Parcel source) {
            return new DiscussionGroupListItem(source);
        }

        @Override
        public DiscussionGroupListItem[] newArray(int size) {
            return new DiscussionGroupListItem[size];
        }
    };
}
