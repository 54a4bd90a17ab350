/*
 * Holds one grade entry made of a nested GradeImpl (color, format type, score, total, text), a
 * submission count and a GradeKind, and moves it to and from an Android Parcel. writeToParcel
 * emits the nested grade, then the count, then the kind as an int. clone(Parcel) reads those three
 * items in the same order into a fresh object, and CREATOR delegates to it. GradeImpl follows the
 * same write/clone pattern for its five fields. A Parcel carries no field names, so the reading
 * order and the writing order must stay in step.
 */
package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

public class GradeInfo implements Parcelable {
    // graded average vs. around score (submitted,assignment)
    public int submissionCount;
    public GradeImpl grade;
    public GradeKind gradeKind;

    /**
     * Each constant carries an int code equal to its ordinal (0 to 3). writeToParcel writes
     * ordinal() while clone decodes with getTypeFromValue, so the round trip depends on the two
     * staying equal.
     */
    public enum GradeKind {
        AVERAGE(0),
        MEDIAN(1),
        PASSING(2),
        CURRENT(3);

        public int value;

        GradeKind(int value) {
            this.value = value;
        }

        /**
         * Linear search over the constants. A code that matches none, such as 7 or -1, yields
         * AVERAGE rather than null, so decoding never produces a null kind.
         */
        public static GradeKind getTypeFromValue(int value) {
            for (GradeKind element :
                    GradeKind.values()) {
                if (element.value() == value) {
                    return element;
                }
            }
            return GradeKind.AVERAGE;
        }

        public int value() {
            return value;
        }

    }

    public GradeImpl getGrade() {
        return grade;
    }

    public GradeKind getGradeKind() {
        return gradeKind;
    }

    public int getSubmissionCount() {
        return submissionCount;
    }

    public void setGrade(GradeImpl grade) {
        this.grade = grade;
    }

    public void setSubmissionCount(int submissionCount) {
        this.submissionCount = submissionCount;
    }

    public void setType(GradeKind gradekind) {
        this.gradeKind = gradekind;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested grade is written together with its class name, so a null grade reads back as
        // null.
        dest.writeParcelable(getGrade(), flags);
        dest.writeInt(getSubmissionCount());
        // getGradeKind() must be non-null here, because ordinal() is called on it.
        dest.writeInt(getGradeKind().ordinal());
    }

    public static Creator<GradeInfo> CREATOR = new Creator<GradeInfo>() {
        @Override
        public GradeInfo createFromParcel(Parcel source) {
            // The new GradeInfo only serves as a receiver: clone ignores its fields and returns a
            // separate instance built from the parcel.
            return new GradeInfo().clone(source);
        }

        @Override
        public GradeInfo[] newArray(int size) {
            return new GradeInfo[size];
        }
    };

    /**
     * Builds and returns a new object rather than filling this one, and reads grade, count and
     * kind in writeToParcel's order. Unlike Object.clone, it takes a Parcel and leaves the
     * receiver untouched.
     */
    public GradeInfo clone(Parcel source) {
        GradeInfo gradeInfo = new GradeInfo();
        gradeInfo.setGrade((GradeImpl) source.readParcelable(GradeImpl.class.getClassLoader()));
        gradeInfo.setSubmissionCount(source.readInt());
        gradeInfo.setType(GradeKind.getTypeFromValue(source.readInt()));
        return gradeInfo;
    }

    public static class GradeImpl implements Parcelable {
        public String displayColor;
        public int gradeFormatType;
        public double score;
        public double totalScore;
        public String displayText;

        public String getDisplayColor() {
            return displayColor;
        }

        public String getDisplayText() {
            return displayText;
        }

        public int getGradeFormatType() {
            return gradeFormatType;
        }

        public double getScore() {
            return score;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public void setDisplayColor(String displayColor) {
            this.displayColor = displayColor;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public void setGradeFormatType(int gradeFormatType) {
            this.gradeFormatType = gradeFormatType;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, so displayColor and displayText may be unset and still
            // round-trip as null.
            dest.writeString(getDisplayColor());
            dest.writeInt(getGradeFormatType());
            dest.writeDouble(getScore());
            dest.writeDouble(getTotalScore());
            dest.writeString(getDisplayText());
        }

        public static Creator<GradeImpl> CREATOR = new Creator<GradeImpl>() {
            @Override
            public GradeImpl createFromParcel(Parcel source) {
                return new GradeImpl().clone(source);
            }

            @Override
            public GradeImpl[] newArray(int size) {
                return new GradeImpl[size];
            }
        };

        /**
         * Reads color, format type, score, total and text, which is the exact order of
         * writeToParcel above. Swapping the two readDouble calls would silently exchange score and
         * total.
         */
        public GradeImpl clone(Parcel source) {
            GradeImpl grade = new GradeImpl();
            grade.setDisplayColor(source.readString());
            grade.setGradeFormatType(source.readInt());
            grade.setScore(source.readDouble());
            grade.setTotalScore(source.readDouble());
            grade.setDisplayText(source.readString());
            return grade;
        }
    }
}
