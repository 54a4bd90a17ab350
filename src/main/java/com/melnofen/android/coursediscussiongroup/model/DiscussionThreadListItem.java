/*
 * List entry for a discussion thread, extending the base item with content and group ids, a
 * comment count, the owner's display name and two flags. Its Parcel format is the base fields,
 * then contentId, totalCommentCount, groupId, displayOwnerName, anonymous and selfCreate, in that
 * order. CourseDiscussionGroup stores these items in a list and rebuilds them through this class's
 * CREATOR.
 */
package com.melnofen.android.coursediscussiongroup.model;

import android.os.Parcel;

public class DiscussionThreadListItem extends DiscussionBaseListItem {
    public String contentId;
    /**
     * A plain int with no bounds check; it defaults to 0 and is parcelled as written.
     */
    public int totalCommentCount;
    public String groupId;
    public String displayOwnerName;
    public boolean anonymous;
    public boolean selfCreate;

    public DiscussionThreadListItem() {

    }

    public String getContentId() {
        return contentId;
    }

    public String getDisplayOwnerName() {
        return displayOwnerName;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getTotalCommentCount() {
        return totalCommentCount;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isSelfCreate() {
        return selfCreate;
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

    public void setTotalCommentCount(int totalCommentCount) {
        this.totalCommentCount = totalCommentCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must come first because the Parcel constructor's super(in) reads them
        // before anything here.
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeInt(this.totalCommentCount);
        dest.writeString(this.groupId);
        dest.writeString(this.displayOwnerName);
        // Both flags are stored as 1 or 0 bytes, and the reader treats any nonzero byte as true.
        dest.writeByte(this.anonymous ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selfCreate ? (byte) 1 : (byte) 0);
    }

    public DiscussionThreadListItem(Parcel in) {
        // After super(in) has consumed the base fields, the reads below follow the write order
        // exactly; a mismatch would shift every later field.
        super(in);
        this.contentId = in.readString();
        this.totalCommentCount = in.readInt();
        this.groupId = in.readString();
        this.displayOwnerName = in.readString();
        this.anonymous = in.readByte() != 0;
        this.selfCreate = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds the thread subclass, so readList in CourseDiscussionGroup gets
     * DiscussionThreadListItem objects with all of their fields.
     */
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
