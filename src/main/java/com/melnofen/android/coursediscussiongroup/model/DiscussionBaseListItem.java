/*
 * Base list entry shared by discussion groups and threads: id, type, visibility flags, name, due
 * date and an optional grade detail, all parcelled by hand. Subclasses call super.writeToParcel
 * first and super(in) first, so the base fields always occupy the start of the Parcel and each
 * subclass appends its own fields after them. The enum type is written as its ordinal, with -1
 * standing for null.
 */
package com.melnofen.android.coursediscussiongroup.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscussionBaseListItem implements Parcelable {
    public String id;
    public DiscussionBaseListItemType itemType;
    public boolean hiddenFromStudent;
    public boolean availableToStudent;
    public boolean conditionalRelease;
    public String name;
    public long dueDate;
    public DiscussionGroupGradeDetail gradeDetail;

    /**
     * Leaves the strings, itemType and gradeDetail null, the booleans false and dueDate 0.
     */
    public DiscussionBaseListItem() {

    }

    public long getDueDate() {
        return dueDate;
    }

    public DiscussionGroupGradeDetail getGradeDetail() {
        return gradeDetail;
    }

    public String getId() {
        return id;
    }

    public DiscussionBaseListItemType getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public boolean isAvailableToStudent() {
        return availableToStudent;
    }

    public boolean isConditionalRelease() {
        return conditionalRelease;
    }

    public boolean isHiddenFromStudent() {
        return hiddenFromStudent;
    }

    public void setAvailableToStudent(boolean availableToStudent) {
        this.availableToStudent = availableToStudent;
    }

    public void setConditionalRelease(boolean conditionalRelease) {
        this.conditionalRelease = conditionalRelease;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public void setGradeDetail(DiscussionGroupGradeDetail gradeDetail) {
        this.gradeDetail = gradeDetail;
    }

    public void setHiddenFromStudent(boolean hiddenFromStudent) {
        this.hiddenFromStudent = hiddenFromStudent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemType(DiscussionBaseListItemType itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // The ordinal encoding ties stored data to the constant order in
        // DiscussionBaseListItemType; for example, DiscussionGroup is written as 1, and reordering
        // the enum would change what that 1 reads back as.
        dest.writeInt(this.itemType == null ? -1 : this.itemType.ordinal());
        dest.writeByte(this.hiddenFromStudent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.availableToStudent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.conditionalRelease ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeLong(this.dueDate);
        // gradeDetail is parcelled as a nested object, so its own writeToParcel runs inside this
        // one and may be null.
        dest.writeParcelable(this.gradeDetail, flags);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; subclass constructors rely
     * on this one consuming only the base fields before they read theirs.
     */
    public DiscussionBaseListItem(Parcel in) {
        this.id = in.readString();
        int tmpItemType = in.readInt();
        // -1 maps back to null, and any other value indexes values(), so an ordinal outside the
        // current constants throws ArrayIndexOutOfBoundsException.
        this.itemType = tmpItemType == -1 ? null : DiscussionBaseListItemType.values()[tmpItemType];
        this.hiddenFromStudent = in.readByte() != 0;
        this.availableToStudent = in.readByte() != 0;
        this.conditionalRelease = in.readByte() != 0;
        this.name = in.readString();
        this.dueDate = in.readLong();
        this.gradeDetail = in.readParcelable(DiscussionGroupGradeDetail.class.getClassLoader());
    }

    /**
     * Builds only the base type; each subclass declares its own CREATOR, which hides this one, so
     * it can read its extra fields.
     */
    public static final Creator<DiscussionBaseListItem> CREATOR = new Creator<DiscussionBaseListItem>() {
        @Override
        public DiscussionBaseListItem createFromParcel(Parcel source) {
            return new DiscussionBaseListItem(source);
        }

        @Override
        public DiscussionBaseListItem[] newArray(int size) {
            return new DiscussionBaseListItem[size];
        }
    };
}
