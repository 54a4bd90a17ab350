/*
 * Links a thread to a grading-criteria id and an optional grading comment. Both fields may be
 * null. When parcelled, the id string is written first and the nested DiscussionGradeComment
 * second, and the constructor reads them back in the same order.
 */
package com.melnofen.android.coursediscussionthread.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class DiscussionThreadGradeDetail implements Parcelable {
    @Nullable
    public String gradingCriteriaId;
    @Nullable
    public DiscussionGradeComment comment;

    @Nullable
    public DiscussionGradeComment getComment() {
        return comment;
    }

    @Nullable
    public String getGradingCriteriaId() {
        return gradingCriteriaId;
    }

    public void setComment(@Nullable DiscussionGradeComment comment) {
        this.comment = comment;
    }

    public void setGradingCriteriaId(@Nullable String gradingCriteriaId) {
        this.gradingCriteriaId = gradingCriteriaId;
    }

    public DiscussionThreadGradeDetail() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gradingCriteriaId);
        // writeParcelable accepts a null comment and records the class name, so the reader needs
        // DiscussionGradeComment's class loader to resolve it.
        dest.writeParcelable(this.comment, flags);
    }

    public DiscussionThreadGradeDetail(Parcel in) {
        this.gradingCriteriaId = in.readString();
        // Returns null when null was written, leaving comment unset as it was before parcelling.
        this.comment = in.readParcelable(DiscussionGradeComment.class.getClassLoader());
    }

    public static final Parcelable.Creator<DiscussionThreadGradeDetail> CREATOR = new Parcelable.Creator<DiscussionThreadGradeDetail>() {
        @Override
        public DiscussionThreadGradeDetail createFromParcel(Parcel source) {
            return new DiscussionThreadGradeDetail(source);
        }

        @Override
        public DiscussionThreadGradeDetail[] newArray(int size) {
            return new DiscussionThreadGradeDetail[size];
        }
    };
}
