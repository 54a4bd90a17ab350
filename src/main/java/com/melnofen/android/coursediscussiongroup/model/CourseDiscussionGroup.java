/*
 * Holds a discussion group's permission flags, its DiscussionGroupListItem header and its list of
 * DiscussionThreadListItem threads, and carries them across an Android Parcel. writeToParcel and
 * the Parcel constructor must handle fields in the same order: three flag bytes, the group,
 * instSettingsSupported, then the thread list. CREATOR passes incoming Parcels to that
 * constructor, and nested items are rebuilt through their own CREATORs. Changing the order on only
 * one side shifts every later read, so both methods must be edited together.
 */
package com.melnofen.android.coursediscussiongroup.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CourseDiscussionGroup implements Parcelable {
    public boolean canCreateThread;
    public boolean allowsAnonymous;
    public boolean requiresFirstThought;
    public DiscussionGroupListItem discussionGroup;
    public List<DiscussionThreadListItem> items;
    public boolean instSettingsSupported;

    /**
     * Leaves all flags false and discussionGroup and items null until the setters or the Parcel
     * constructor fill them.
     */
    public CourseDiscussionGroup(){

    }

    public DiscussionGroupListItem getDiscussionGroup() {
        return discussionGroup;
    }

    public List<DiscussionThreadListItem> getItems() {
        return items;
    }

    public boolean isAllowsAnonymous() {
        return allowsAnonymous;
    }

    public boolean isCanCreateThread() {
        return canCreateThread;
    }

    public boolean isInstSettingsSupported() {
        return instSettingsSupported;
    }

    public boolean isRequiresFirstThought() {
        return requiresFirstThought;
    }

    public void setAllowsAnonymous(boolean allowsAnonymous) {
        this.allowsAnonymous = allowsAnonymous;
    }

    public void setCanCreateThread(boolean canCreateThread) {
        this.canCreateThread = canCreateThread;
    }

    public void setDiscussionGroup(DiscussionGroupListItem discussionGroup) {
        this.discussionGroup = discussionGroup;
    }

    public void setInstSettingsSupported(boolean instSettingsSupported) {
        this.instSettingsSupported = instSettingsSupported;
    }

    public void setItems(List<DiscussionThreadListItem> items) {
        this.items = items;
    }

    public void setRequiresFirstThought(boolean requiresFirstThought) {
        this.requiresFirstThought = requiresFirstThought;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is stored as a byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.canCreateThread ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowsAnonymous ? (byte) 1 : (byte) 0);
        dest.writeByte(this.requiresFirstThought ? (byte) 1 : (byte) 0);
        // writeParcelable stores the class name before the content, so the reader can rebuild the
        // exact subclass, and it accepts a null group.
        dest.writeParcelable(this.discussionGroup, flags);
        // instSettingsSupported is written here and read back at the same position.
        dest.writeByte(this.instSettingsSupported ? (byte) 1 : (byte) 0);
        // writeList records each element together with its type, which is why readList below needs
        // a class loader to resolve DiscussionThreadListItem.
        dest.writeList(this.items);
    }

    public CourseDiscussionGroup(Parcel in) {
        this.canCreateThread = in.readByte() != 0;
        this.allowsAnonymous = in.readByte() != 0;
        this.requiresFirstThought = in.readByte() != 0;
        // The DiscussionGroupListItem class loader resolves the class name written by
        // writeParcelable.
        this.discussionGroup = in.readParcelable(DiscussionGroupListItem.class.getClassLoader());
        this.instSettingsSupported = in.readByte() != 0;
        // The thread list is read into a new ArrayList, so after unparcelling, items is a fresh
        // list rather than the caller's original instance.
        this.items = new ArrayList<>();
        in.readList(this.items, DiscussionThreadListItem.class.getClassLoader());
    }

    public static final Creator<CourseDiscussionGroup> CREATOR = new Creator<CourseDiscussionGroup>() {
        @Override
        public CourseDiscussionGroup createFromParcel(Parcel source) {
            return new CourseDiscussionGroup(source);
        }

        @Override
        public CourseDiscussionGroup[] newArray(int size) {
            return new CourseDiscussionGroup[size];
        }
    };
}
