/*
 * Grade record attached to a list item: the Grade object, when it was graded, a grading-criteria
 * id and an optional DiscussionGradeComment. It is nested inside DiscussionBaseListItem's Parcel,
 * and it nests the Grade and the comment inside its own Parcel in turn. Write and read order must
 * match: grade, date, criteria id, comment.
 */
package com.melnofen.android.coursediscussiongroup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

public class DiscussionGroupGradeDetail implements Parcelable {
    public Grade gradeInfo;
    /**
     * Read and written as a raw long; it stays 0 when no value has been set.
     */
    public long gradedDate;
    /**
     * Exposed through getGradingCriteriaId and setGradingCriteriaId even though the field carries
     * an m prefix.
     */
    public String mGradingCriteriaId;
    public DiscussionGradeComment comment;

    public DiscussionGroupGradeDetail() {

    }

    public DiscussionGradeComment getComment() {
        return comment;
    }

    public Grade getGradeInfo() {
        return gradeInfo;
    }

    public long getGradedDate() {
        return gradedDate;
    }

    public String getGradingCriteriaId() {
        return mGradingCriteriaId;
    }

    public void setComment(DiscussionGradeComment comment) {
        this.comment = comment;
    }

    public void setGradeInfo(Grade gradeInfo) {
        this.gradeInfo = gradeInfo;
    }

    public void setGradedDate(long gradedDate) {
        this.gradedDate = gradedDate;
    }

    public void setGradingCriteriaId(String mGradingCriteriaId) {
        this.mGradingCriteriaId = mGradingCriteriaId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Grade is parcelled with its class name, so Grade must itself implement Parcelable, and a
        // null grade is allowed.
        dest.writeParcelable(this.gradeInfo, flags);
        dest.writeLong(this.gradedDate);
        dest.writeString(this.mGradingCriteriaId);
        dest.writeParcelable(this.comment, flags);
    }

    public DiscussionGroupGradeDetail(Parcel in) {
        // The Grade class loader resolves the class name that writeParcelable recorded.
        this.gradeInfo = in.readParcelable(Grade.class.getClassLoader());
        this.gradedDate = in.readLong();
        this.mGradingCriteriaId = in.readString();
        // comment may come back null if none was written, so callers should check it before
        // reading its fields.
        this.comment = in.readParcelable(DiscussionGradeComment.class.getClassLoader());
    }

    public static final Creator<DiscussionGroupGradeDetail> CREATOR = new Creator<DiscussionGroupGradeDetail>() {
        @Override
        public DiscussionGroupGradeDetail createFromParcel(Parcel source) {
            return new DiscussionGroupGradeDetail(source);
        }

        @Override
        public DiscussionGroupGradeDetail[] newArray(int size) {
            return new DiscussionGroupGradeDetail[size];
        }
    };
}
