/*
 * Adds an optional grade category to the base ContentAttribute, writing it to an Android Parcel
 * after the superclass's own fields and reading it back in the same order.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.GradeCategory;

public class LTIConnectionAttribute extends ContentAttribute{

    public GradeCategory gradeCategory;

    public LTIConnectionAttribute(){
        super();
    }

    /**
     * Set/Retrieve attribute gradeCategory.
     */
    public GradeCategory getGradeCategory() {
        return gradeCategory;
    }

    public void setGradeCategory(GradeCategory value) {
        gradeCategory = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // The category travels as its ordinal, with -1 standing for null. Writer and reader must
        // see the same GradeCategory constant order.
        dest.writeInt(gradeCategory == null ? -1 : gradeCategory.ordinal());
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<LTIConnectionAttribute> CREATOR = new Parcelable.Creator<LTIConnectionAttribute>() {
        @Override
        public LTIConnectionAttribute createFromParcel(Parcel source) {
            return new LTIConnectionAttribute(source);
        }

        @Override
        public LTIConnectionAttribute[] newArray(int size) {
            return new LTIConnectionAttribute[size];
        }
    };

    public LTIConnectionAttribute(Parcel in) {
        super(in);

        int tmpGradeCategory = in.readInt();
        // An ordinal of 0 restores the first GradeCategory constant; -1 restores null.
        this.gradeCategory = tmpGradeCategory == -1 ? null : GradeCategory.values()[tmpGradeCategory];
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
