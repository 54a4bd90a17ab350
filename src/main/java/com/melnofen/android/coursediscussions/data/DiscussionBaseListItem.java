/*
 * Models one entry in a discussion listing, shared by thread and group items, with an enum that
 * tags which kind it is. Its parcel form is an ordered run of values: id, item type, three
 * visibility flags, name, due date, grade detail, then the group flag. Subclasses write their own
 * fields after calling super and read them after super(in), so the base block always comes first.
 * Only the fields written here cross a parcel, and the rest keep their defaults in a rebuilt copy.
 */
package com.melnofen.android.coursediscussions.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;

public class DiscussionBaseListItem implements Parcelable {
    public ConditionalAvailabilitySettings conditionalAvailabilitySettings;
    public String description;
    public Long dueDate;
    public DiscussionGradeDetail gradeDetail;
    public String id;
    public DiscussionBaseListItemType itemType;
    public String name;
    public int totalItemsCount;
    public ContentType type;
    public boolean hiddenFromStudent;
    public boolean availableToStudent;
    public boolean conditionalRelease;
    public boolean isGroup;

    /**
     * Each kind carries a fixed number, and CourseDiscussions writes this number before each item
     * so it can choose a class loader when reading.
     */
    public enum DiscussionBaseListItemType {
        DISCUSSION(0),
        DISCUSSION_GROUP(1);

        /**
         * The numbers equal the ordinals (0 and 1), so the value written by CourseDiscussions and
         * the ordinal written by writeToParcel agree.
         */
        public int mValue;

        private DiscussionBaseListItemType(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return this.mValue;
        }

        /**
         * Scans all constants for a matching number; for example, 0 gives DISCUSSION, and a number
         * that no constant carries gives null.
         */
        public static DiscussionBaseListItemType fromValue(int value) {
            for (DiscussionBaseListItemType type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return null;
        }
    }

    public DiscussionBaseListItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ConditionalAvailabilitySettings getConditionalAvailabilitySettings() {
        return this.conditionalAvailabilitySettings;
    }

    public String getDescription() {
        return this.description;
    }

    public Long getDueDate() {
        return this.dueDate;
    }

    public DiscussionGradeDetail getGradeDetail() {
        return this.gradeDetail;
    }

    public String getId() {
        return this.id;
    }

    public DiscussionBaseListItemType getItemType() {
        return this.itemType;
    }

    public String getName() {
        return this.name;
    }

    public int getTotalItemsCount() {
        return this.totalItemsCount;
    }

    public ContentType getType() {
        return this.type;
    }

    public boolean isAvailableToStudent() {
        return this.availableToStudent;
    }

    public boolean isConditionalRelease() {
        return this.conditionalRelease;
    }

    public boolean isGroup() {
        return this.isGroup;
    }

    public boolean isHiddenFromStudent() {
        return this.hiddenFromStudent;
    }

    public void setAvailableToStudent(boolean availableToStudent) {
        this.availableToStudent = availableToStudent;
    }

    public void setConditionalAvailabilitySettings(ConditionalAvailabilitySettings conditionalAvailabilitySettings) {
        this.conditionalAvailabilitySettings = conditionalAvailabilitySettings;
    }

    public void setConditionalRelease(boolean conditionalRelease) {
        this.conditionalRelease = conditionalRelease;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDueDate(Long dueDate) {
        this.dueDate = dueDate;
    }

    public void setGradeDetail(DiscussionGradeDetail gradeDetail) {
        this.gradeDetail = gradeDetail;
    }

    public void setHiddenFromStudent(boolean hiddenFromStudent) {
        this.hiddenFromStudent = hiddenFromStudent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsGroup(boolean group) {
        this.isGroup = group;
    }

    public void setItemType(DiscussionBaseListItemType itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalItemsCount(int totalItemsCount) {
        this.totalItemsCount = totalItemsCount;
    }

    public void setType(ContentType type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int i;
        dest.writeString(this.id);
        // A null item type is encoded as -1, since ordinals start at 0, and the reader turns -1
        // back into null.
        if (this.itemType == null) {
            i = -1;
        } else {
            // The ordinal is stored rather than getValue(), so reordering the constants would
            // change what the reader's values() lookup returns for a stored number.
            i = this.itemType.ordinal();
        }
        dest.writeInt(i);
        dest.writeByte(this.hiddenFromStudent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.availableToStudent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.conditionalRelease ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        // writeValue tags the value's type, so a null due date survives the round trip as null.
        dest.writeValue(this.dueDate);
        // A null grade detail is written as a null marker and read back as null.
        dest.writeParcelable(this.gradeDetail, flags);
        // conditionalAvailabilitySettings, description, totalItemsCount and type are not written,
        // so after reading they stay null or 0.
        dest.writeByte(this.isGroup ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Subclasses call this first and then read
     * their own trailing fields, so any new base field must be added at the same position on both
     * sides.
     */
    public DiscussionBaseListItem(Parcel in) {
        boolean flag;
        boolean isGroup = false;
        this.id = in.readString();
        int tmpItemType = in.readInt();
        // Indexes values() by the stored ordinal; for example, 1 yields DISCUSSION_GROUP, and -1
        // restores null.
        this.itemType = tmpItemType == -1 ? null : DiscussionBaseListItemType.values()[tmpItemType];
        // Each flag byte is nonzero for true, matching the 1 or 0 written above.
        if (in.readByte() != 0) {
            flag = true;
        } else {
            flag = false;
        }
        this.hiddenFromStudent = flag;
        if (in.readByte() != 0) {
            flag = true;
        } else {
            flag = false;
        }
        this.availableToStudent = flag;
        if (in.readByte() != 0) {
            flag = true;
        } else {
            flag = false;
        }
        this.conditionalRelease = flag;
        this.name = in.readString();
        this.dueDate = (Long) in.readValue(Long.class.getClassLoader());
        this.gradeDetail = (DiscussionGradeDetail) in.readParcelable(DiscussionGradeDetail.class.getClassLoader());
        if (in.readByte() != 0) {
            isGroup = true;
        }
        this.isGroup = isGroup;
    }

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
