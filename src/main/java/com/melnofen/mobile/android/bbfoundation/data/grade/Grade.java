package com.melnofen.mobile.android.bbfoundation.data.grade;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Class represents grade
 */
public class Grade implements Parcelable, Cloneable {

    /**
     * The score (integer or decimal) for the grade.
     * An example: 8.5
     */
    public Double score;

    /**
     * The raw score as a string instead of a number (double).
     */
    public String rawScore;

    /**
     * The total score (maximum score).
     * An example: 10.
     */
    public Double totalScore;

    /**
     * The maximum score displayed as a string.
     */
    public String maxScoreText;

    /**
     * Whether the grade is overridden.
     */
    public boolean override;

    /**
     * Represent the hex color of grade.
     * An example: #7BC13B
     */
    public String color;

    /**
     * The text for the grade.
     * An example: A
     */
    public String text;

    /**
     * The grade type
     */
    public GradeType gradeType;

    /**
     * The text to be shown in title for grade context view
     */
    @Nullable
    public String contextTitle;

    /**
     * The text to be shown in subtitle for grade context view.
     */
    @Nullable
    public String contextSubtitle;

    /**
     * The grade value formatter used to display grade
     */
    public GradeFormatter mDisplayFormatter;

    /**
     * The zade value formatter used to show in the inline grading
     */
    public GradeFormatter mInputFormatter;

    /**
     * Grade type for the grade value
     */
    public enum GradeType implements Parcelable {
        /**
         * This is used for courses with letter grades like A, A+, B...
         */
        LETTER,
        /**
         * This is used for courses with text grades like SUPER!!, GOOD, OK, SO SO, BAD
         */
        TEXT,
        /**
         * This is used for courses with scores like 8, 12.5 or 17.5
         */
        POINTS,
        /**
         * This is used for courses with percentile
         */
        PERCENTAGE,
        /**
         * This is used for courses with completion mode
         */
        COMPLETION;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the ordinal is written, and it is read back through values(). The declaration
            // order of the constants is therefore the wire format.
            dest.writeInt(this.ordinal());
        }

        public static final Creator<GradeType> CREATOR = new Creator<GradeType>() {
            @Override
            public GradeType createFromParcel(Parcel source) {
                // There is no -1 handling here, so a negative or out-of-range int throws. Grade
                // writes its own -1 sentinel and does not go through this creator.
                return GradeType.values()[source.readInt()];
            }

            @Override
            public GradeType[] newArray(int size) {
                return new GradeType[size];
            }
        };
    }

    /**
     * rawScore, maxScoreText, the context strings and both formatters stay null. override stays
     * false.
     */
    public Grade(GradeType type, Double score, Double totalScore, String color, String text)
    {
        this.gradeType = type;
        this.score = score;
        this.totalScore = totalScore;
        this.color = color;
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    @Nullable
    public String getContextSubtitle() {
        return contextSubtitle;
    }
    @Nullable
    public String getContextTitle() {
        return contextTitle;
    }

    public GradeFormatter getDisplayFormatter() {
        return mDisplayFormatter;
    }

    public GradeType getGradeType() {
        return gradeType;
    }

    public GradeFormatter getInputFormatter() {
        return mInputFormatter;
    }

    public String getMaxScoreText() {
        return maxScoreText;
    }

    public String getRawScore() {
        return rawScore;
    }

    public Double getScore() {
        return score;
    }

    public String getText() {
        return text;
    }

    public Double getTotalScore() {
        return totalScore;
    }

    public boolean isOverride() {
        return override;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContextSubtitle(@Nullable String contextSubtitle) {
        this.contextSubtitle = contextSubtitle;
    }

    public void setContextTitle(@Nullable String contextTitle) {
        this.contextTitle = contextTitle;
    }

    public void setDisplayFormatter(GradeFormatter formatter) {
        this.mDisplayFormatter = formatter;
    }

    public void setGradeType(GradeType gradeType) {
        this.gradeType = gradeType;
    }

    public void setInputFormatter(GradeFormatter mInputFormatter) {
        this.mInputFormatter = mInputFormatter;
    }

    public void setMaxScoreText(String maxScoreText) {
        this.maxScoreText = maxScoreText;
    }

    public void setOverride(boolean canBeGraded) {
        this.override = canBeGraded;
    }

    public void setRawScore(String rawScore) {
        this.rawScore = rawScore;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTotalScore(Double totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * Returns a shallow copy of this Grade instance; the formatters are shared, not copied.
     *
     * @return a copy of the Grade object, or null if cloning fails.
     */
    @Override
    public Grade clone() {
        Grade newGrade = null;
        try {
            newGrade = (Grade) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }

      return newGrade;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null gradeType is written as -1 and read back as null. The GradeType ordinal order is
        // part of the format.
        dest.writeInt(this.gradeType == null ? -1 : this.gradeType.ordinal());
        // writeValue is used instead of writeDouble so that a null Double survives the round trip.
        // readValue returns the boxed value or null.
        dest.writeValue(this.score);
        dest.writeString(this.rawScore);
        dest.writeValue(this.totalScore);
        dest.writeString(this.color);
        dest.writeString(this.text);
        dest.writeString(this.contextTitle);
        dest.writeString(this.contextSubtitle);
        dest.writeString(this.maxScoreText);
        // Both formatters may be null. readParcelable returns null for them, given
        // GradeFormatter's class loader.
        dest.writeParcelable(this.mDisplayFormatter, flags);
        dest.writeParcelable(this.mInputFormatter, flags);
        // The boolean is stored as one byte. Reading treats any non-zero byte as true.
        dest.writeByte(this.override ? (byte) 1 : (byte) 0);
    }

    public Grade(Parcel in) {
        // Each read must match its writeToParcel counterpart in both order and type. One shifted
        // field corrupts every field after it.
        int tmpGradeType = in.readInt();
        this.gradeType = tmpGradeType == -1 ? null : GradeType.values()[tmpGradeType];
        this.score = (Double) in.readValue(Double.class.getClassLoader());
        this.rawScore = in.readString();
        this.totalScore = (Double) in.readValue(Double.class.getClassLoader());
        this.color = in.readString();
        this.text = in.readString();
        this.contextTitle = in.readString();
        this.contextSubtitle = in.readString();
        this.maxScoreText = in.readString();
        this.mDisplayFormatter = in.readParcelable(GradeFormatter.class.getClassLoader());
        this.mInputFormatter = in.readParcelable(GradeFormatter.class.getClassLoader());
        // override is the last field written, so it must stay the last field read.
        this.override = in.readByte() != 0;
    }

    public static final Creator<Grade> CREATOR = new Creator<Grade>() {
        @Override
        public Grade createFromParcel(Parcel source) {
            return new Grade(source);
        }

        @Override
        public Grade[] newArray(int size) {
            return new Grade[size];
        }
    };
}
