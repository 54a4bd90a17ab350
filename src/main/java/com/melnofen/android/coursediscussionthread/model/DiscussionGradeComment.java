/*
 * Models a grading comment on a thread: the author's display name, avatar and role, the comment
 * text and a submit timestamp. It implements Parcelable with a fixed positional order, and it
 * encodes the nullable Role as an int ordinal with -1 standing for null.
 */
package com.melnofen.android.coursediscussionthread.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbkit.data.Avatar;

public class DiscussionGradeComment implements Parcelable {
    @Nullable
    public String ownerDisplayName;
    @Nullable
    public Avatar ownerAvatarData;
    @Nullable
    public String comment;
    @Nullable
    public Role ownerRole;
    /**
     * This is a primitive, so it defaults to 0 rather than null when it is never set.
     */
    public long submitDate;

    @Nullable
    public String getComment() {
        return comment;
    }

    @Nullable
    public Avatar getOwnerAvatarData() {
        return ownerAvatarData;
    }

    @Nullable
    public String getOwnerDisplayName() {
        return ownerDisplayName;
    }

    public long getSubmitDate() {
        return submitDate;
    }

    @Nullable
    public Role getOwnerRole() {
        return ownerRole;
    }

    public void setComment(@Nullable String comment) {
        this.comment = comment;
    }

    public void setOwnerAvatarData(@Nullable Avatar ownerAvatarData) {
        this.ownerAvatarData = ownerAvatarData;
    }

    public void setOwnerDisplayName(@Nullable String ownerDisplayName) {
        this.ownerDisplayName = ownerDisplayName;
    }

    public void setOwnerRole(@Nullable Role ownerRole) {
        this.ownerRole = ownerRole;
    }

    public void setSubmitDate(long submitDate) {
        this.submitDate = submitDate;
    }

    public DiscussionGradeComment() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ownerDisplayName);
        // writeParcelable tolerates a null avatar and records the class name, which is why the
        // reader passes Avatar's class loader.
        dest.writeParcelable(this.ownerAvatarData, flags);
        dest.writeString(this.comment);
        // Encoding by ordinal ties the parcel to the declaration order of Role. INSTRUCTOR is 0
        // and GRADER is 1, so reordering or inserting constants changes what a written value
        // decodes to.
        dest.writeInt(this.ownerRole == null ? -1 : this.ownerRole.ordinal());
        dest.writeLong(this.submitDate);
    }

    public DiscussionGradeComment(Parcel in) {
        this.ownerDisplayName = in.readString();
        this.ownerAvatarData = in.readParcelable(Avatar.class.getClassLoader());
        this.comment = in.readString();
        int tmpOwnerRole = in.readInt();
        // Maps the int back to a constant. For example, 1 gives GRADER and -1 gives null. Any
        // other value outside 0..1 throws ArrayIndexOutOfBoundsException.
        this.ownerRole = tmpOwnerRole == -1 ? null : Role.values()[tmpOwnerRole];
        this.submitDate = in.readLong();
    }

    public static final Parcelable.Creator<DiscussionGradeComment> CREATOR = new Parcelable.Creator<DiscussionGradeComment>() {
        @Override
        public DiscussionGradeComment createFromParcel(Parcel source) {
            return new DiscussionGradeComment(source);
        }

        @Override
        public DiscussionGradeComment[] newArray(int size) {
            return new DiscussionGradeComment[size];
        }
    };
}
