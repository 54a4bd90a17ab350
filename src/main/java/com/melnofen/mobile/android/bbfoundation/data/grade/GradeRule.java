package com.melnofen.mobile.android.bbfoundation.data.grade;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes a score band from minScore to maxScore with a color, a text label, a grade type and a
 * default score, as a mutable Parcelable model. Four constructors fill more and more of these
 * fields, while defaultRawScore is set only by its setter or read from a Parcel. The class does no
 * checking: no code here compares minScore with maxScore or tests a score against the band.
 * Parceling writes the doubles, then the strings, then the type, and the Parcel constructor reads
 * them back in that same order.
 */
public class GradeRule implements Parcelable {
    public double minScore;
    public double maxScore;
    public double defaultScore;
    public String defaultRawScore;
    public String color;
    public String text;
    public Grade.GradeType gradeType;

    /**
     * Leaves every double at 0.0 and every reference, including gradeType, null.
     */
    public GradeRule()
    {

    }

    /**
     * Sets only the band and color; text, gradeType and defaultRawScore stay null and defaultScore
     * stays 0.0.
     */
    public GradeRule(double minScore, double maxScore, String color)
    {
        this.minScore = minScore;
        this.maxScore = maxScore;
        this.color = color;
    }

    /**
     * Same as the three-argument form plus text and type; defaultScore remains 0.0.
     */
    public GradeRule(double minScore, double maxScore, String color, String text, Grade.GradeType type)
    {
        this.minScore = minScore;
        this.maxScore = maxScore;
        this.color = color;
        this.text = text;
        this.gradeType = type;
    }

    /**
     * The only constructor that sets defaultScore; defaultRawScore still needs setDefaultRawScore.
     */
    public GradeRule(double minScore, double maxScore, double defaultScore, String color, String text, Grade.GradeType type)
    {
        this.minScore = minScore;
        this.maxScore = maxScore;
        this.defaultScore = defaultScore;
        this.color = color;
        this.text = text;
        this.gradeType = type;
    }

    public String getColor() {
        return color;
    }

    public String getDefaultRawScore() {
        return defaultRawScore;
    }

    public double getDefaultScore() {
        return defaultScore;
    }

    public Grade.GradeType getGradeType() {
        return gradeType;
    }

    public double getMaxScore() {
        return maxScore;
    }

    public double getMinScore() {
        return minScore;
    }

    public String getText() {
        return text;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDefaultRawScore(String defaultRawScore) {
        this.defaultRawScore = defaultRawScore;
    }

    public void setDefaultScore(double defaultScore) {
        this.defaultScore = defaultScore;
    }

    public void setGradeType(Grade.GradeType gradeType) {
        this.gradeType = gradeType;
    }

    public void setMaxScore(double maxScore) {
        this.maxScore = maxScore;
    }

    public void setMinScore(double minScore) {
        this.minScore = minScore;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields carry no tags, so the Parcel constructor must read these values in this same
        // order.
        dest.writeDouble(this.minScore);
        dest.writeDouble(this.maxScore);
        dest.writeDouble(this.defaultScore);
        dest.writeString(this.defaultRawScore);
        dest.writeString(this.color);
        dest.writeString(this.text);
        // A null type becomes -1; otherwise the ordinal is written, so PERCENTAGE is written as 3.
        dest.writeInt(this.gradeType == null ? -1 : this.gradeType.ordinal());
    }

    public GradeRule(Parcel in) {
        this.minScore = in.readDouble();
        this.maxScore = in.readDouble();
        this.defaultScore = in.readDouble();
        this.defaultRawScore = in.readString();
        this.color = in.readString();
        this.text = in.readString();
        int tmpGradeType = in.readInt();
        // Reverses the write: -1 yields null, and any other int selects that position in
        // Grade.GradeType.values(), so reordering the GradeType constants changes how parcels
        // already written decode.
        this.gradeType = tmpGradeType == -1 ? null : Grade.GradeType.values()[tmpGradeType];
    }

    /**
     * Lets Android rebuild single GradeRule objects through the Parcel constructor and create
     * GradeRule arrays of a given size.
     */
    public static final Creator<GradeRule> CREATOR = new Creator<GradeRule>() {
        @Override
        public GradeRule createFromParcel(Parcel source) {
            return new GradeRule(source);
        }

        @Override
        public GradeRule[] newArray(int size) {
            return new GradeRule[size];
        }
    };
}
