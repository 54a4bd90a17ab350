/*
 * Pairs a grade with the time it was graded and carries both across an Android Parcel, writing the
 * grade and then the date and reading them back in that same order.
 */
package com.melnofen.android.coursediscussions.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

public class DiscussionGradeDetail implements Parcelable {
    public Grade gradeInfo;
    /**
     * Boxed so it can be null, since writeValue and readValue keep a null date as null across a
     * parcel.
     */
    public Long gradedDate;

    public DiscussionGradeDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Grade getGradeInfo() {
        return this.gradeInfo;
    }

    public Long getGradedDate() {
        return this.gradedDate;
    }

    public void setGradeInfo(Grade gradeInfo) {
        this.gradeInfo = gradeInfo;
    }

    public void setGradedDate(Long gradedDate) {
        this.gradedDate = gradedDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null grade is written as a null marker, and readParcelable returns null for it.
        dest.writeParcelable(this.gradeInfo, flags);
        dest.writeValue(this.gradedDate);
    }

    public DiscussionGradeDetail(Parcel in) {
        this.gradeInfo = (Grade) in.readParcelable(Grade.class.getClassLoader());
        this.gradedDate = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<DiscussionGradeDetail> CREATOR = new Creator<DiscussionGradeDetail>() {
        @Override
        public DiscussionGradeDetail createFromParcel(Parcel source) {
            return new DiscussionGradeDetail(source);
        }

        @Override
        public DiscussionGradeDetail[] newArray(int size) {
            return new DiscussionGradeDetail[size];
        }
    };
}
