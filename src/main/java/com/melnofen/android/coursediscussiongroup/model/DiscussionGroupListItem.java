/*
 * List entry for a discussion group: the base item fields plus a description string. Its Parcel
 * format is the base fields followed by desc.
 */
package com.melnofen.android.coursediscussiongroup.model;

import android.os.Parcel;

public class DiscussionGroupListItem extends DiscussionBaseListItem {
    public String desc;

    public DiscussionGroupListItem() {

    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first so that the Parcel constructor can call super(in) and then read
        // desc from the next position.
        super.writeToParcel(dest, flags);
        dest.writeString(this.desc);
    }

    public DiscussionGroupListItem(Parcel in) {
        super(in);
        this.desc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns DiscussionGroupListItem rather than the base type, so writeParcelable and
     * readParcelable keep desc when a group is nested in CourseDiscussionGroup.
     */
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
