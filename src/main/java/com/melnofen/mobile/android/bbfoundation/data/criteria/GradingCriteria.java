package com.melnofen.mobile.android.bbfoundation.data.criteria;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

import java.util.List;

/**
 * Data model that represent a grading criteria, the term grading criteria here is showing the grading rubric template
 */
public class GradingCriteria implements Parcelable {
    /**
     * The id of the criteria
     */
    public String criteriaId;

    /**
     * The name of criteria
     */
    public String name;

    /**
     * The grade value for this criteria
     */
    public Grade grade;

    /**
     * A list of criteria item, each item element represent a separate evaluation factor
     */
    public List<GradingCriteriaItem> criteriaItems;

    /**
     * The type of this grading criteria, which can be no point, points, point range, percentage, percentage range.
     */
    public GradingCriteriaType type;

    public GradingCriteria() {

    }

    public String getCriteriaId() {
        return criteriaId;
    }

    public List<GradingCriteriaItem> getCriteriaItems() {
        return criteriaItems;
    }

    public Grade getGrade() {
        return grade;
    }

    public String getName() {
        return name;
    }

    public GradingCriteriaType getType() {
        return type;
    }

    public void setCriteriaId(String criteriaId) {
        this.criteriaId = criteriaId;
    }

    public void setCriteriaItems(List<GradingCriteriaItem> criteriaItems) {
        this.criteriaItems = criteriaItems;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(GradingCriteriaType type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order, and the Parcel constructor must read them in
        // exactly the same order. Adding or moving a field means changing both places together.
        dest.writeString(this.criteriaId);
        dest.writeString(this.name);
        dest.writeParcelable(this.grade, flags);
        // A null type is written as -1. Any other type is written as its ordinal, so the
        // declaration order of GradingCriteriaType is part of the parcel format.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeTypedList(this.criteriaItems);
    }

    public GradingCriteria(Parcel in) {
        this.criteriaId = in.readString();
        this.name = in.readString();
        // Grade's class loader is passed so that readParcelable can resolve the Grade class. A
        // null grade written above comes back as null.
        this.grade = in.readParcelable(Grade.class.getClassLoader());
        int tmpType = in.readInt();
        // The ordinal goes straight back through values(). Reordering or inserting constants would
        // map parcelled types to the wrong constant.
        this.type = tmpType == -1 ? null : GradingCriteriaType.values()[tmpType];
        // A null list written by writeTypedList comes back as null, not as an empty list.
        this.criteriaItems = in.createTypedArrayList(GradingCriteriaItem.CREATOR);
    }

    public static final Parcelable.Creator<GradingCriteria> CREATOR = new Parcelable.Creator<GradingCriteria>() {
        @Override
        public GradingCriteria createFromParcel(Parcel source) {
            return new GradingCriteria(source);
        }

        @Override
        public GradingCriteria[] newArray(int size) {
            return new GradingCriteria[size];
        }
    };
}
