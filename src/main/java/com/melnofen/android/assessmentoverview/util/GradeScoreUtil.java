package com.melnofen.android.assessmentoverview.util;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;

import java.util.List;

/**
 * The type Grade score util.
 */
public class GradeScoreUtil {

    /**
     * Get score proportion double.
     *
     * @param grade    the grade
     * @param minScore the min score
     * @param maxScore the max score
     * @return the double
     */
    public static double getScoreProportion(Grade grade, double minScore, double maxScore) {
        // A missing grade, score or total yields Double.MAX_VALUE rather than a value inside the
        // clamp range, so callers can tell "no score" apart from any real proportion.
        if (grade == null || grade.getScore() == null || grade.getTotalScore() == null)
            return Double.MAX_VALUE;
        // Percentage of the total score, clamped to [minScore, maxScore]
        double proportion = (double) grade.getScore() / grade.getTotalScore() * 100;
        // Example: score 45 of total 50 gives 90; with bounds 0 and 100 it stays 90, while 60 of
        // 50 (120) is capped to 100. A zero total gives infinity or NaN before clamping.
        return Math.max(minScore, Math.min(proportion, maxScore));
    }


    /**
     * To string string.
     *
     * @param grade the grade
     * @return the string
     */
    public static String toString(Grade grade) {
        return grade == null ? "null" : "{" +
                "mGradeType=" + grade.getGradeType() +
                ", mScore=" + grade.getScore() +
                ", mTotalScore=" + grade.getTotalScore() +
                ", mColor='" + grade.getColor() + '\'' +
                ", mText='" + grade.getText() + '\'' +
                ", mContextTitle='" + grade.getContextTitle() + '\'' +
                ", mContextSubtitle='" + grade.getContextSubtitle() + '\'' +
                ", mMaxScoreText='" + grade.getMaxScoreText() + '\'' +
                '}';
    }

    /**
     * To string string.
     *
     * @param rule the rule
     * @return the string
     */
    public static String toString(GradeRule rule) {
        return rule == null ? "null" : "{" +
                "mMinScore=" + rule.getMinScore() +
                ", mMaxScore=" + rule.getMaxScore() +
                ", mDefaultScore=" + rule.getDefaultScore() +
                ", mColor='" + rule.getColor() + '\'' +
                ", mText='" + rule.getText() + '\'' +
                ", mGradeType=" + rule.getGradeType() +
                '}';
    }

    /**
     * To string string.
     *
     * @param list the list
     * @return the string
     */
    public static String toString(List<?> list) {
        // A null list prints "null"; an empty list prints an empty string.
        if (list == null)
            return "null";

        StringBuilder builder = new StringBuilder();
        for (Object object : list) {
            if (object instanceof Grade) {
                builder.append(toString((Grade) object));
            } else if (object instanceof GradeRule) {
                builder.append(toString((GradeRule) object));
            } else {
                builder.append(object);
            }
            // Every entry, including the last, is followed by a newline.
            builder.append('\n');
        }
        return builder.toString();
    }

}
