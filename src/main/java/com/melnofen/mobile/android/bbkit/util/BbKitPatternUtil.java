/*
 * Shortens score text to the digit limits of a GradeFormatter, and converts between Number scores
 * and locale-formatted text with no grouping separators. The overloads without a locale use
 * Locale.getDefault(). No state is kept, and each call builds its own format.
 */
package com.melnofen.mobile.android.bbkit.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.data.grade.GradeFormatter;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public final class BbKitPatternUtil {

    @Nullable
    public static String getFormatText(@NonNull GradeFormatter formatter, String contentText) {
        // Empty text or a null formatter returns the input as it is, so null text comes back as
        // null.
        if (StringUtil.isEmpty(contentText) || formatter == null) {
            return contentText;
        }

        int maximumDigits = formatter.getMaximumDigits();

        // A positive maximumDigits counts characters, not digits, so the separator counts too. For
        // example, "1234.34" with a limit of 5 becomes "1234.".
        if (maximumDigits > 0) {
            // 1234.34 -> 1234
            if (contentText.length() > maximumDigits) {
                return contentText.substring(0, maximumDigits);
            }
        } else {
            int maxIntegerDigits = formatter.getMaxIntegerDigits();
            int maxFractionDigits = formatter.getMaxFractionDigits();
            if (maxIntegerDigits + maxFractionDigits > 0) {
                // 1234.34 -> 12.34
                StringBuffer resultText = new StringBuffer();
                // The separator comes from the default locale, not the formatter, so text using
                // another locale's separator is treated as having none.
                char centerNumber = ((DecimalFormat) DecimalFormat.getInstance())
                        .getDecimalFormatSymbols()
                        .getDecimalSeparator();
                int cIdx = contentText.indexOf(centerNumber);
                // A separator at index 0 counts as no separator. For example, "1234.34" with two
                // integer digits and one fraction digit gives integerEnd 2 and fractionEnd 6,
                // producing "12" + ".3" = "12.3".
                if (cIdx > 0) {
                    int integerStart = 0;
                    int integerEnd = maxIntegerDigits > 0 ? cIdx > maxIntegerDigits ? maxIntegerDigits : cIdx : cIdx;
                    int fractionStart = cIdx;
                    int fractionEnd = maxFractionDigits > 0 ? contentText.length() > fractionStart + maxFractionDigits + 1 ? fractionStart + maxFractionDigits + 1 : contentText.length() : contentText.length();
                    resultText.append(contentText.subSequence(integerStart, integerEnd));
                    resultText.append(contentText.subSequence(fractionStart, fractionEnd));
                } else {
                    // no center number
                    int integerStart = 0;
                    // Without a separator only the integer limit applies. For example, "12345"
                    // with three integer digits becomes "123".
                    int integerEnd = maxIntegerDigits > 0 ? contentText.length() > maxIntegerDigits ? maxIntegerDigits : contentText.length() : contentText.length();
                    resultText.append(contentText.subSequence(integerStart, integerEnd));
                }

                return resultText.toString();
            }
        }

        return contentText;
    }

    @Nullable
    public static String getRawScoreText(Number scoreNumber) {
        return getRawScoreText(scoreNumber, Locale.getDefault());
    }

    @Nullable
    public static Number getScoreFromText(String scoreText) {
        return getScoreFromText(scoreText, Locale.getDefault());
    }

    @Nullable
    public static String getRawScoreText(Number scoreNumber, Locale locale) {
        DecimalFormat format = (DecimalFormat) DecimalFormat.getInstance(locale);
        format.setGroupingUsed(false);
        // Grouping is off and the fraction-digit cap is raised, so 1234.5 formats as "1234.5" in a
        // dot-decimal locale, not "1,234.5" and not cut to three fraction digits.
        format.setMaximumFractionDigits(Integer.MAX_VALUE);
        return format.format(scoreNumber);
    }

    @Nullable
    public static Number getScoreFromText(String scoreText, Locale locale) {
        try {
            // One leading plus is stripped because NumberFormat does not accept a "+" prefix by
            // default. A null scoreText throws here and ends up returning null.
            if (scoreText.startsWith("+")) {
                scoreText = scoreText.substring(1);
            }

            NumberFormat df = NumberFormat.getInstance(locale);
            // NumberFormat.parse reads the longest numeric prefix, so "12abc" returns 12. Text
            // with no leading number throws and the method returns null.
            return df.parse(scoreText);
        } catch (Exception e) {
            // unparsable input yields null
        }

        return null;
    }
}
