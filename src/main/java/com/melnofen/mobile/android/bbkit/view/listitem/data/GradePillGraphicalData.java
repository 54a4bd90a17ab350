/*
 * Wraps one Grade as graphical data for a list item slot, parceled as a nested Parcelable.
 */
package com.melnofen.mobile.android.bbkit.view.listitem.data;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

/**
 * Data layer that provides grade data to display.
 */
@SuppressLint("ParcelCreator")
public class GradePillGraphicalData extends GraphicalData {

    public Grade grade;

    public Grade getGrade() {
        return grade;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The grade is written with flags 0 rather than the caller's flags; a null grade is
        // written as null.
        dest.writeParcelable(this.grade, 0);
    }

    public GradePillGraphicalData() {
    }

    /**
     * Reads the grade with Grade's class loader, matching the single write.
     */
    public GradePillGraphicalData(Parcel in) {
        this.grade = in.readParcelable(Grade.class.getClassLoader());
    }
}
