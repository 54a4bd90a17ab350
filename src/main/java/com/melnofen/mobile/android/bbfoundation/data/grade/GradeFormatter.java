/*
 * Holds a rounding mode and three digit limits, the type Grade uses for its display and input
 * formatters, and carries them through an Android Parcel. The fields are plain mutable values set
 * through setters or read back from a Parcel; no code here applies them to a number. writeToParcel
 * and the Parcel constructor must keep the same field order, because the values are written
 * without tags.
 */
package com.melnofen.mobile.android.bbfoundation.data.grade;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.RoundingMode;

/**
 * Class represents grade formatter used for how to display grading result
 */
public class GradeFormatter implements Parcelable, Cloneable {
    /**
     * The mode of rounding.
     */
    public RoundingMode mRoundingMode;
    /**
     * Maximum digits to display for the grade.
     * Defaults to 0.
     */
    public int mMaximumDigits;
    /**
     * Maximum of integer digits to display for the grade.
     * Defaults to 0.
     */
    public int mMaxIntegerDigits;
    /**
     * Maximum of fractional digits to display for the grade.
     * Defaults to 0.
     */
    public int mMaxFractionDigits;

    /**
     * Leaves the rounding mode null and every digit limit at 0 until setters fill them.
     */
    public GradeFormatter() {

    }

    public int getMaxFractionDigits() {
        return mMaxFractionDigits;
    }

    public int getMaxIntegerDigits() {
        return mMaxIntegerDigits;
    }

    public int getMaximumDigits() {
        return mMaximumDigits;
    }

    public RoundingMode getRoundingMode() {
        return mRoundingMode;
    }

    public void setMaxFractionDigits(int mMaxFractionDigits) {
        this.mMaxFractionDigits = mMaxFractionDigits;
    }

    public void setMaxIntegerDigits(int mMaxIntegerDigits) {
        this.mMaxIntegerDigits = mMaxIntegerDigits;
    }

    public void setMaximumDigits(int mMaximumDigits) {
        this.mMaximumDigits = mMaximumDigits;
    }

    public void setRoundingMode(RoundingMode mRoundingMode) {
        this.mRoundingMode = mRoundingMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null rounding mode is written as -1, which no ordinal can be; a non-null mode writes
        // its ordinal, so HALF_UP is written as 4.
        dest.writeInt(this.mRoundingMode == null ? -1 : this.mRoundingMode.ordinal());
        dest.writeInt(this.mMaximumDigits);
        dest.writeInt(this.mMaxIntegerDigits);
        dest.writeInt(this.mMaxFractionDigits);
    }

    public GradeFormatter(Parcel in) {
        // Reads the values in the exact order writeToParcel wrote them; -1 maps back to null and
        // any other int indexes RoundingMode.values().
        int tmpMRoundingMode = in.readInt();
        this.mRoundingMode = tmpMRoundingMode == -1 ? null : RoundingMode.values()[tmpMRoundingMode];
        this.mMaximumDigits = in.readInt();
        this.mMaxIntegerDigits = in.readInt();
        this.mMaxFractionDigits = in.readInt();
    }

    public static final Creator<GradeFormatter> CREATOR = new Creator<GradeFormatter>() {
        @Override
        public GradeFormatter createFromParcel(Parcel source) {
            return new GradeFormatter(source);
        }

        @Override
        public GradeFormatter[] newArray(int size) {
            return new GradeFormatter[size];
        }
    };
}
