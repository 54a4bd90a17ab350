/*
 * Holds one course's discussion listing (its thread and group items, a parent folder id and two
 * flags) and flattens it into an Android Parcel and back. writeToParcel and the Parcel constructor
 * handle values in the same order: the create flag, the folder id, the item count, then a type
 * number and the item for each entry, and finally the closed flag. CREATOR lets the framework
 * rebuild the object through that constructor.
 */
package com.melnofen.android.coursediscussions.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CourseDiscussions implements Parcelable {
    /**
     * Mixes thread and group items, and must be non-null when the object is parceled, since its
     * size is written directly.
     */
    public List<DiscussionBaseListItem> baseListItemList;
    public boolean canBeCreateThread;
    public boolean isCourseClosed;
    public String parentFolderId;

    public CourseDiscussions() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<DiscussionBaseListItem> getBaseListItemList() {
        return this.baseListItemList;
    }

    public String getParentFolderId() {
        return this.parentFolderId;
    }

    public boolean isCanBeCreateThread() {
        return this.canBeCreateThread;
    }

    public boolean isIsCourseClosed() {
        return this.isCourseClosed;
    }

    public void setBaseListItemList(List<DiscussionBaseListItem> baseListItemList) {
        this.baseListItemList = baseListItemList;
    }

    public void setCanBeCreateThread(boolean canBeCreateThread) {
        this.canBeCreateThread = canBeCreateThread;
    }

    public void setIsCourseClosed(boolean isCourseClosed) {
        this.isCourseClosed = isCourseClosed;
    }

    public void setParentFolderId(String parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        byte canBeCreateThread;
        if (this.canBeCreateThread) {
            canBeCreateThread = (byte) 1;
        } else {
            canBeCreateThread = (byte) 0;
        }
        dest.writeByte(canBeCreateThread);
        dest.writeString(this.parentFolderId);
        // The count comes before the items so the reader knows how many type-plus-item pairs
        // follow; an empty list writes just 0 and no pairs.
        dest.writeInt(this.baseListItemList.size());
        for (DiscussionBaseListItem baseListItem : this.baseListItemList) {
            // The item type is written first so the reader can pick the matching class loader
            dest.writeInt(baseListItem.getItemType().getValue());
            // writeParcelable also records the item's concrete class, so a thread or group item
            // comes back as its subclass with its extra fields intact.
            dest.writeParcelable(baseListItem, flags);
        }
        dest.writeByte(this.isCourseClosed ? (byte) 1 : (byte) 0);
    }

    public CourseDiscussions(Parcel in) {
        boolean canBeCreateThread;
        // Starts true and is cleared below only if the final byte is 0, matching the 1 or 0 byte
        // the writer emits.
        boolean isCourseClosed = true;
        if (in.readByte() != 0) {
            canBeCreateThread = true;
        } else {
            canBeCreateThread = false;
        }
        this.canBeCreateThread = canBeCreateThread;
        this.parentFolderId = in.readString();
        this.baseListItemList = new ArrayList<>();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            // fromValue maps the number the writer stored back to the enum; for example, 1 selects
            // DISCUSSION_GROUP and the group class's loader.
            switch (DiscussionBaseListItem.DiscussionBaseListItemType.fromValue(in.readInt())) {
                case DISCUSSION:
                    this.baseListItemList.add((DiscussionBaseListItem) in.readParcelable(DiscussionThreadListItem.class.getClassLoader()));
                    break;
                case DISCUSSION_GROUP:
                    this.baseListItemList.add((DiscussionBaseListItem) in.readParcelable(DiscussionGroupListItem.class.getClassLoader()));
                    break;
                default:
                    this.baseListItemList.add((DiscussionBaseListItem) in.readParcelable(DiscussionBaseListItem.class.getClassLoader()));
                    break;
            }
        }
        // The closed flag is read last because it is written last, after every item.
        if (in.readByte() == 0) {
            isCourseClosed = false;
        }
        this.isCourseClosed = isCourseClosed;
    }

    public static final Creator<CourseDiscussions> CREATOR = new Creator<CourseDiscussions>() {
        @Override
        public CourseDiscussions createFromParcel(Parcel source) {
            return new CourseDiscussions(source);
        }

        @Override
        public CourseDiscussions[] newArray(int size) {
            return new CourseDiscussions[size];
        }
    };
}
