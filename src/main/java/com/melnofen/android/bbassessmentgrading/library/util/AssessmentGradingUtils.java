/*
 * Small helpers for score text and the comment icon: formatting a score string for display, and
 * comparing two score strings as numbers in a given or default locale.
 */
package com.melnofen.android.bbassessmentgrading.library.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitPatternUtil;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import org.jetbrains.annotations.Nullable;

/**
 * Utils for small reusable logics across AssessmentGrading
 */

public class AssessmentGradingUtils {

    /**
     * A null ImageView is ignored; the completed icon shows when isScoreUpdated is true.
     */
    public static void setCommentImageView(ImageView imageView, boolean isScoreUpdated) {
        if (imageView != null) {
            imageView.setImageResource(isScoreUpdated ? R.drawable.bbassessment_grading_sticky_header_add_comment_completed :
                    R.drawable.bbassessment_grading_sticky_header_add_comment_dark);
        }
    }

    /**
     * Parses score as US-formatted text, formats the number with NumberFormatUtil, parses that
     * result in the default locale and returns its raw text; if the US parse gives null, the input
     * is returned unchanged.
     */
    public static String getFormatScoreText(String score) {
        String result = score;

        Number scoreNum = BbKitPatternUtil.getScoreFromText(score, Locale.US);
        if (scoreNum != null) {
            result = NumberFormatUtil.formatScore(scoreNum.doubleValue());
            scoreNum = BbKitPatternUtil.getScoreFromText(result, Locale.getDefault());
            result = BbKitPatternUtil.getRawScoreText(scoreNum);
        }

        return result;
    }

    public static boolean isSameRawScore(String score1, String score2) {
        return isSameScore(score1, score2, Locale.US);
    }


    /**
     * Uses the default locale, while isSameRawScore fixes Locale.US.
     */
    public static boolean isSameScore(String score1, String score2) {
        return isSameScore(score1, score2, null);
    }

    public static boolean isSameScore(String score1, String score2, @Nullable Locale locale) {
        // Null and empty count alike: two empty scores match, and one empty with one non-empty
        // does not.
        if (TextUtils.isEmpty(score1)) {
            return TextUtils.isEmpty(score2);
        } else if (TextUtils.isEmpty(score2)) {
            return false;
        }

        if (score1.equals(score2)) {
            return true;
        }

        NumberFormat format = null;
        if (locale == null) {
            format = NumberFormat.getInstance();
        } else {
            format = NumberFormat.getInstance(locale);
        }

        try {
            format.setMaximumFractionDigits(36);
            // Only the leading parsable part of each string counts, and the parsed Number objects
            // must be equal; e.g. "1.5" and "1.50" both parse to 1.5 and match in US locale. An
            // unparsable string prints its stack trace and gives false.
            return format.parse(score1).equals(format.parse(score2));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return false;
    }

}
