/*
 * Grading comment showing who commented, with display name, avatar and role, and the comment text,
 * parcelled as four fields in a fixed order. The Role is written as its ordinal, with -1 for null,
 * and is mapped back through Role.values(). The avatar comes from another library and is nested as
 * its own Parcelable.
 */
package com.melnofen.android.coursediscussiongroup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbkit.data.Avatar;

public class DiscussionGradeComment implements Parcelable {
    public String displayName;
    public Avatar avatar;
    public String comment;
    public Role commentRole;

    public DiscussionGradeComment() {

    }

    /**
     * Returns the same static CREATOR field declared below, giving a getter-style way to reach it.
     */
    public static Creator<DiscussionGradeComment> getCREATOR() {
        return CREATOR;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public String getComment() {
        return comment;
    }

    public Role getCommentRole() {
        return commentRole;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentRole(Role commentRole) {
        this.commentRole = commentRole;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayName);
        // The Avatar is written with its class name and restored through its own CREATOR, and it
        // may be null.
        dest.writeParcelable(this.avatar, flags);
        dest.writeString(this.comment);
        // Ordinal encoding: Instructor is written as 0, Grader as 1 and null as -1, so adding or
        // reordering Role constants changes how older Parcels decode.
        dest.writeInt(this.commentRole == null ? -1 : this.commentRole.ordinal());
    }

    public DiscussionGradeComment(Parcel in) {
        this.displayName = in.readString();
        this.avatar = in.readParcelable(Avatar.class.getClassLoader());
        this.comment = in.readString();
        int tmpCommentRole = in.readInt();
        // Any value other than -1 that lies outside Role.values() throws
        // ArrayIndexOutOfBoundsException.
        this.commentRole = tmpCommentRole == -1 ? null : Role.values()[tmpCommentRole];
    }

    public static final Creator<DiscussionGradeComment> CREATOR = new Creator<DiscussionGradeComment>() {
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
