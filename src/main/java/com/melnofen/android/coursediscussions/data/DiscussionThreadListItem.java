/*
 * Extends a base list item with per-thread details (group and content ids, a comment total, the
 * owner's display name, and anonymous and self-created flags) and appends them to the base item's
 * parcel form. writeToParcel calls super first and then writes its six fields, and the Parcel
 * constructor calls super(in) and reads them in that same order.
 */
package com.melnofen.android.coursediscussions.data;

import android.os.Parcel;

public class DiscussionThreadListItem extends DiscussionBaseListItem {
    public boolean anonymous;
    public String contentId;
    public String displayOwnerName;
    public String groupId;
    public boolean selfCreate;
    /**
     * Boxed, so a missing total stays null; it is written with writeValue, which tags null.
     */
    public Integer totalCommentCount;

    public DiscussionThreadListItem() {
    }

    public String getContentId() {
        return this.contentId;
    }

    public String getDisplayOwnerName() {
        return this.displayOwnerName;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public Integer getTotalCommentCount() {
        return this.totalCommentCount;
    }

    public boolean isAnonymous() {
        return this.anonymous;
    }

    public boolean isSelfCreate() {
        return this.selfCreate;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setDisplayOwnerName(String displayOwnerName) {
        this.displayOwnerName = displayOwnerName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setSelfCreate(boolean selfCreate) {
        this.selfCreate = selfCreate;
    }

    public void setTotalCommentCount(Integer totalCommentCount) {
        this.totalCommentCount = totalCommentCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, and the reader's super(in) consumes them before reading groupId,
        // so swapping these steps would misalign every later read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.groupId);
        dest.writeValue(this.totalCommentCount);
        dest.writeString(this.contentId);
        // Booleans are stored as one byte each, 1 for true and 0 for false.
        dest.writeByte(this.anonymous ? (byte) 1 : (byte) 0);
        dest.writeString(this.displayOwnerName);
        dest.writeByte(this.selfCreate ? (byte) 1 : (byte) 0);
    }

    public DiscussionThreadListItem(Parcel in) {
        super(in);
        // Starts true and is cleared only when the last byte is 0, so a written 1 restores true.
        boolean selfCreate = true;
        this.groupId = in.readString();
        this.totalCommentCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.contentId = in.readString();
        // Any nonzero byte reads as true.
        this.anonymous = in.readByte() != 0;
        this.displayOwnerName = in.readString();
        if (in.readByte() == 0) {
            selfCreate = false;
        }
        this.selfCreate = selfCreate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DiscussionThreadListItem> CREATOR = new Creator<DiscussionThreadListItem>() {
        @Override
        public DiscussionThreadListItem createFromParcel(Parcel source) {
            return new DiscussionThreadListItem(source);
        }

        @Override
        public DiscussionThreadListItem[] newArray(int size) {
            return new DiscussionThreadListItem[size];
        }
    };
}
