/*
 * A parcelable data holder for one rubric level. Every value, including points, percents and their
 * start and end bounds, is kept as a String, so no number parsing or rounding happens here.
 * Instances come from the no-arg constructor plus setters, from the eight-argument constructor, or
 * from a Parcel. The Parcel constructor and writeToParcel share one fixed order of ten strings.
 */
package com.melnofen.mobile.android.bbfoundation.data.criteria;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One level of a grading criteria item (rubric cell): its name, description, colour and the points or percent it gives.
 */
public class GradingCriteriaLevel implements Parcelable {

    public String levelId;
    public String name;
    public String description;
    public String color;
    /**
     * value and percent are single figures, while the start and end pairs hold a range. Nothing
     * here checks that a string is numeric or that a start is not above its end.
     */
    public String value;
    public String percent;
    public String startValue;
    public String endValue;
    public String startPercent;
    public String endPercent;

    public GradingCriteriaLevel() {
    }

    /**
     * Leaves levelId and color null. The parameter order differs from the field and parcel order:
     * here the value range comes before percent, while the fields run value, percent, startValue.
     * Arguments must be passed by this signature, not by the field layout.
     */
    public GradingCriteriaLevel(String name, String description, String value, String startValue, String endValue,
                                String percent, String startPercent, String endPercent) {
        this.name = name;
        this.description = description;
        this.value = value;
        this.startValue = startValue;
        this.endValue = endValue;
        this.percent = percent;
        this.startPercent = startPercent;
        this.endPercent = endPercent;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getStartValue() {
        return startValue;
    }

    public void setStartValue(String startValue) {
        this.startValue = startValue;
    }

    public String getEndValue() {
        return endValue;
    }

    public void setEndValue(String endValue) {
        this.endValue = endValue;
    }

    public String getStartPercent() {
        return startPercent;
    }

    public void setStartPercent(String startPercent) {
        this.startPercent = startPercent;
    }

    public String getEndPercent() {
        return endPercent;
    }

    public void setEndPercent(String endPercent) {
        this.endPercent = endPercent;
    }


    /**
     * Reads ten strings by position, in the same order writeToParcel writes them. That order is
     * not the eight-argument constructor's parameter order.
     */
    protected GradingCriteriaLevel(Parcel in) {
        levelId = in.readString();
        name = in.readString();
        description = in.readString();
        color = in.readString();
        value = in.readString();
        percent = in.readString();
        startValue = in.readString();
        endValue = in.readString();
        startPercent = in.readString();
        endPercent = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wire order: levelId, name, description, color, value, percent, startValue, endValue,
        // startPercent, endPercent.
        dest.writeString(levelId);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(color);
        dest.writeString(value);
        dest.writeString(percent);
        dest.writeString(startValue);
        dest.writeString(endValue);
        dest.writeString(startPercent);
        dest.writeString(endPercent);
    }

    /**
     * Required by Parcelable. It rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<GradingCriteriaLevel> CREATOR = new Parcelable.Creator<GradingCriteriaLevel>() {
        @Override
        public GradingCriteriaLevel createFromParcel(Parcel source) {
            return new GradingCriteriaLevel(source);
        }

        @Override
        public GradingCriteriaLevel[] newArray(int size) {
            return new GradingCriteriaLevel[size];
        }
    };
}
