package com.melnofen.mobile.android.bbfoundation.data.grade;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Enums to define the grade status
 */
public enum GradeStatus implements Parcelable
{
    /**
     * Grade status means it should be graded
     */
    NEEDS_GRADING(0),
    /**
     * Grade status means it is already graded
     */
    GRADED(1),
    /**
     * Grade status means it is already graded and posted to students
     */
    POSTED(2),
    /**
     * Grade status means the item is not yet submitted
     */
    NOT_YET_SUBMITTED(3);
    private final int mValue;

    /**
     * Each mValue equals the constant's ordinal. The parcel code depends on this.
     */
    private GradeStatus(int value) {
        mValue = value;
    }

    /**
     * Helper function to get the grade status by corresponting value.
     * @param value Value as input
     * @return Corresponding grade status
     */
    public static GradeStatus fromValue(int value) {
        for (GradeStatus status : GradeStatus.values()) {
            if (status.mValue == value) {
                return status;
            }
        }

        // Unknown values fall back to NOT_YET_SUBMITTED rather than returning null.
        return GradeStatus.NOT_YET_SUBMITTED;
    }

    /**
     * Get the value of grade status
     * @return Value of grade status
     */
    public int value() {
        return mValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mValue is written, but the creator reads it back as an index into values(). New
        // constants must keep mValue equal to their ordinal.
        dest.writeInt(mValue);
    }

    public static final Parcelable.Creator<GradeStatus> CREATOR = new Parcelable.Creator<GradeStatus>() {
        @Override
        public GradeStatus createFromParcel(Parcel source) {
            // A value outside 0 to 3 throws here instead of using fromValue's fallback.
            return GradeStatus.values()[source.readInt()];
        }

        @Override
        public GradeStatus[] newArray(int size) {
            return new GradeStatus[size];
        }
    };
}
