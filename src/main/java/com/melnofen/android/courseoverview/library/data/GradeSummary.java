/*
 * A value pair of two counters, mToGrade and mToPost, with value equality and Parcel support.
 * equals and hashCode use only these two ints, so equal summaries always hash alike. The Parcel
 * constructor reads the ints in the order writeToParcel writes them, and CREATOR calls that
 * constructor.
 */
package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

public class GradeSummary implements Parcelable {
    public int mToGrade;
    public int mToPost;

    public int getToGrade() {
        return mToGrade;
    }

    public void setToGrade(int toGrade) {
        mToGrade = toGrade;
    }

    public int getToPost() {
        return mToPost;
    }

    public void setToPost(int toPost) {
        mToPost = toPost;
    }

    public GradeSummary(int toGrade, int toPost) {
        mToGrade = toGrade;
        mToPost = toPost;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GradeSummary that = (GradeSummary) o;

        if (mToGrade != that.mToGrade) return false;
        return mToPost == that.mToPost;

    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination. For example, toGrade 2 and toPost 3 give 31 × 2 + 3
        // = 65.
        int result = mToGrade;
        result = 31 * result + mToPost;
        return result;
    }

    @Override
    public String toString() {
        return "GradeSummary{" +
                "mToGrade=" + mToGrade +
                ", mToPost=" + mToPost +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mToGrade);
        dest.writeInt(this.mToPost);
    }

    /**
     * Leaves both counts at 0.
     */
    public GradeSummary() {
    }

    /**
     * Must read mToGrade before mToPost to match writeToParcel, since both are plain ints and a
     * swap would go unnoticed.
     */
    public GradeSummary(Parcel in) {
        this.mToGrade = in.readInt();
        this.mToPost = in.readInt();
    }

    public static final Parcelable.Creator<GradeSummary> CREATOR = new Parcelable.Creator<GradeSummary>() {
        @Override
        public GradeSummary createFromParcel(Parcel source) {
            return new GradeSummary(source);
        }

        @Override
        public GradeSummary[] newArray(int size) {
            return new GradeSummary[size];
        }
    };
}
