/*
 * Turns a Grade into what a grade pill view shows: its text, its accessibility description, its
 * fill and stroke, and its styled look. A caller sets the grade with setGrade and may pick a style
 * with setAppearance. It then calls applyAppearance on a BbKitGradePillView, which copies the
 * style attributes into the view and installs a background built from the current grade. Text
 * flows through getText, which gets the string from getGradeText and may wrap it in a white span
 * depending on getDisplayColor. isEmpty gates every path: an empty grade falls back to the
 * empty-text string, the no-grade description and a white, black-stroked background.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.BbKitColorUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Builds the text, colors and background of a grade pill view.
 */
public class BbKitGradePillHelper {
    /**
     * Log tag for the debug message getDisplayColor writes when a color is outside the grading
     * set.
     */
    private static final String TAG = BbKitGradePillHelper.class.getSimpleName();
    /**
     * Application context used for every resource lookup and for the RTL check in getGradeText;
     * taken from the passed context in the constructor.
     */
    public final Context mAppContext;

    /**
     * Grade being shown; null is allowed and makes isEmpty true, so each getter falls back to its
     * empty form.
     */
    public Grade grade;
    /**
     * Style resource read by applyAppearance; values below 1 are replaced there with the default
     * pill style.
     */
    @StyleRes public int style;
    /**
     * Attribute array paired with style; applyAppearance reads it through the
     * BbKitGradePillViewAppearance indexes, so a replacement array must keep that layout.
     */
    @StyleableRes public int[] attrs;
    /**
     * Icon size code, 0 until applyAppearance reads it and 0 when the style leaves the attribute
     * out.
     */
    public int iconSizeType;

    /**
     * Starts with the default pill style and attribute set, so applyAppearance works without a
     * prior setAppearance call.
     */
    public BbKitGradePillHelper(@NonNull Context context) {
        mAppContext = context.getApplicationContext();
        style = R.style.BbKit_GradePillViewStyle;
        attrs = R.styleable.BbKitGradePillViewAppearance;
    }

    /**
     * create a rectangle GradientDrawable with shape
     * 0: rectangle 1：oval 2: line 3: ring
     *
     * @param bgColor     bgColor
     * @param cornerRadius cornerRadius
     * @param strokeWidth strokeWidth
     * @param strokeColor strokeColor
     */
    @NonNull
    public static GradientDrawable createRectangleGradientDrawable(
            final int bgColor,
            final int cornerRadius,
            final int strokeWidth,
            final int strokeColor) {
        // The shape is fixed to RECTANGLE for every caller; cornerRadius and strokeWidth arrive as
        // pixel sizes read from dimension resources by getBackgroundDrawable.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(bgColor);
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        return gradientDrawable;
    }

    /**
     * is finite Double value
     *
     * @param doubleValue doubleValue
     * @return boolean is finite Double value
     */
    public static boolean isFiniteNumber(@Nullable Double doubleValue) {
        // Null counts as not finite, so nullable Grade scores can be passed straight in; a
        // primitive double argument is boxed.
        return (null != doubleValue)
                && (!doubleValue.isNaN())
                && (!doubleValue.isInfinite());
    }

    /**
     * is blank CharSequence
     *
     * @param str str
     * @return isBlankText
     */
    public static boolean isBlankText(CharSequence str) {
        // Null, empty and whitespace-only text all count as blank, e.g. "  " has a trimmed length
        // of 0.
        return TextUtils.isEmpty(str) || (0 == TextUtils.getTrimmedLength(str));
    }

    /**
     * formatFraction
     *
     * @param value value
     */
    public static String formatFraction(double value) {
        // Used for lone scores, for both parts of the default points text and as the fallback when
        // a percentage cannot be computed.
        return NumberFormatUtil.formatScore(value);
    }

    /**
     * formatPercentage
     *
     * @param value value
     */
    public static String formatPercentage(double value) {
        // Receives the score/total quotient from getGradeText when the default text type is used.
        return NumberFormatUtil.formatPercentage(value);
    }

    /**
     * is zero
     *
     * @param value to check
     */
    public static boolean isZero(double value) {
        // Magnitudes strictly below 0.001 count as zero: 0.0005 and -0.0005 give true, 0.001 gives
        // false. Passing a Double unboxes it; callers only reach this after isEmpty has shown the
        // total to be finite.
        return Double.compare(Math.abs(value), 0.001) < 0;
    }

    /**
     * get stroke width
     *
     * @return getStrokeWidth
     */
    public final int getStrokeWidth() {
        // Outline width in pixels, used for empty grades and for white or transparent fills.
        return mAppContext.getResources().getDimensionPixelSize(R.dimen.bbkit_grade_pill_view_shape_stroke_width);
    }

    /**
     * Set styles
     */
    public void applyAppearance(BbKitGradePillView gradePillView) {
        if (null == gradePillView) return;
        Context context = gradePillView.getContext();
        if (null == context) return;

        // Resource IDs are positive, so 0 or below means no style was chosen and the default pill
        // style is used.
        if (this.style < 1) {
            this.style = R.style.BbKit_GradePillViewStyle;
        }

        // The TypedArray is recycled in the finally block, so every read from it has to stay
        // inside the try.
        TypedArray a = context.obtainStyledAttributes(this.style, this.attrs);
        ColorStateList colorStateList;

        try {
            // minWidth
            int minWidth = a.getDimensionPixelSize(R.styleable.BbKitGradePillViewAppearance_android_minWidth, -1);
            // -1 marks an absent attribute, so only the size limits the style defines replace the
            // view's current ones.
            if (minWidth != -1) {
                gradePillView.setMinWidth(minWidth);
            }

            // minHeight
            int minHeight = a.getDimensionPixelSize(R.styleable.BbKitGradePillViewAppearance_android_minHeight, -1);
            if (minHeight != -1) {
                gradePillView.setMinHeight(minHeight);
            }

            // maxWidth
            int maxWidth = a.getDimensionPixelSize(R.styleable.BbKitGradePillViewAppearance_android_maxWidth, -1);
            if (maxWidth != -1) {
                gradePillView.setMaxWidth(maxWidth);
            }

            // maxHeight
            int maxHeight = a.getDimensionPixelSize(R.styleable.BbKitGradePillViewAppearance_android_maxHeight, -1);
            if (maxHeight != -1) {
                gradePillView.setMaxHeight(maxHeight);
            }

            // padding
            int startPadding = a.getDimensionPixelSize(R.styleable.BbKitGradePillViewAppearance_android_paddingStart
                , gradePillView.getPaddingStart());
            int endPadding = a.getDimensionPixelSize(R.styleable.BbKitGradePillViewAppearance_android_paddingEnd
                    , gradePillView.getPaddingEnd());
            int topPadding = a.getDimensionPixelSize(R.styleable.BbKitGradePillViewAppearance_android_paddingTop
                    , gradePillView.getPaddingTop());
            int bottomPadding = a.getDimensionPixelSize(R.styleable.BbKitGradePillViewAppearance_android_paddingBottom
                    , gradePillView.getPaddingBottom());

            // Each padding defaults to the view's current value, so setPaddingRelative runs only
            // when the style changes at least one side; start and end follow layout direction.
            if (startPadding != gradePillView.getPaddingStart() ||
                topPadding != gradePillView.getPaddingTop() ||
                endPadding != gradePillView.getPaddingEnd() ||
                bottomPadding != gradePillView.getPaddingBottom()) {

                gradePillView.setPaddingRelative(
                        startPadding,
                        topPadding,
                        endPadding,
                        bottomPadding
                );
            }

            // font
            if (null != gradePillView.mTypefaceHelper) {
                // Font family and style come from the same TypedArray, and only when the view has
                // a typeface helper.
                gradePillView.mTypefaceHelper.setTypefaceFromAttrs(a,
                        R.styleable.BbKitGradePillViewAppearance_bbkitFontFamily,
                        R.styleable.BbKitGradePillViewAppearance_bbkitFontStyle);
            }

            // textSize
            if (a.hasValue(R.styleable.BbKitGradePillViewAppearance_android_textSize)) {
                // getDimension already returns pixels, hence COMPLEX_UNIT_PX; the plain
                // setTextSize(float) would treat the value as sp and scale it a second time.
                gradePillView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(
                        R.styleable.BbKitGradePillViewAppearance_android_textSize, gradePillView.getTextSize()));
            }

            // textColor
            colorStateList = a.getColorStateList(R.styleable.BbKitGradePillViewAppearance_android_textColor);
            // The text color is changed only when the style supplies one.
            if (colorStateList != null)
                gradePillView.setTextColor(colorStateList);

            // ellipsize
            int ellipsize = a.getInt(R.styleable.BbKitGradePillViewAppearance_android_ellipsize, -1);
            // Maps the android:ellipsize enum values 1 to 4 to TruncateAt; absent (-1), 0 and any
            // other value leave the view's setting as it is.
            if (ellipsize >= 1) {
                switch (ellipsize) {
                    case 1: // start
                        gradePillView.setEllipsize(TextUtils.TruncateAt.START);
                        break;
                    case 2: // middle
                        gradePillView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                        break;
                    case 3: // end
                        gradePillView.setEllipsize(TextUtils.TruncateAt.END);
                        break;
                    case 4: // marquee
                        gradePillView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        break;
                }
            }

            // maxLines
            int maxLines = a.getInt(R.styleable.BbKitGradePillViewAppearance_android_maxLines, -1);
            // Only positive line counts are applied.
            if (maxLines > 0) {
                gradePillView.setMaxLines(maxLines);
            }

            // gravity
            int gravity = a.getInt(R.styleable.BbKitGradePillViewAppearance_android_gravity, -1);
            // Gravity is left alone when the style omits it.
            if (gravity != -1) {
                gradePillView.setGravity(gravity);
            }

            // textAlignment
            gradePillView.setTextAlignment(
                    a.getInt(R.styleable.BbKitGradePillViewAppearance_android_textAlignment
                            , TextView.TEXT_ALIGNMENT_GRAVITY));

            // backgroundTint
            colorStateList = a.getColorStateList(R.styleable.BbKitGradePillViewAppearance_backgroundTint);

            // icon size type
            iconSizeType = a.getInt(R.styleable.BbKitGradePillViewAppearance_bbkitGradePillIconSizeType
                    , 0);

        } finally {
            // Recycling here runs even if a read throws; colorStateList and iconSizeType keep
            // whatever was read before that point.
            a.recycle();
        }

        // The background is built after the attributes and from the current grade, so setGrade
        // must come before applyAppearance for the fill and stroke to match the grade.
        gradePillView.setBackground(getBackgroundDrawable());
        // colorStateList now holds the backgroundTint value, because it was reassigned after the
        // text color was set; it is null when the style sets no tint. SRC_ATOP lays the tint over
        // the drawable's pixels.
        gradePillView.setSupportBackgroundTintList(colorStateList);
        gradePillView.setSupportBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Returns the value from the last applyAppearance call, or 0 before any call.
     */
    public int getIconSizeType() {
        return this.iconSizeType;
    }

    /**
     * @return CharSequence
     */
    @Nullable
    public final CharSequence getGradeText(int textType) {

        // Past this check the grade is non-null, and for POINTS and PERCENTAGE the total score is
        // non-null and finite, so the unboxing calls below cannot fail on it.
        if (isEmpty()) {
            return getTextEmptyGeneral();
        }
        switch (grade.getGradeType()) {
            case LETTER:
            case TEXT:
                // Letter and text grades show their stored text unchanged, for every textType.
                return grade.getText();
            case POINTS: {
                // total score is zero and score is finite
                if (isZero(grade.getTotalScore()) && isFiniteNumber(grade.getScore())) {
                    // A zero total has nothing to be out of, so only the score is shown, e.g.
                    // score 7 with total 0 shows just the formatted 7.
                    return formatFraction(grade.getScore());
                }
                // x/x
                String score, totalScore;
                // score is not finite checker
                // we use total score
                if (!isFiniteNumber(grade.getScore())) {
                    // A missing or non-finite score with a finite total puts the empty-text string
                    // in the score's place, giving "empty / total".
                    if(isFiniteNumber(grade.getTotalScore())) {
                        score = getTextEmptyGeneral().toString();
                        totalScore = formatFraction(grade.getTotalScore());
                    } else {
                        return getTextEmptyGeneral();
                    }
                } else if (textType == 3) {
                    score = NumberFormatUtil.formatScoreWithUltraLogic(grade.getScore().doubleValue());
                    totalScore = NumberFormatUtil.formatScoreWithUltraLogic(grade.getTotalScore().doubleValue());
                } else {
                    if (textType == 1 || textType == 2) {
                        score = NumberFormatUtil.fullStringFromNumber(grade.getScore().doubleValue());
                        totalScore = NumberFormatUtil.fullStringFromNumber(grade.getTotalScore().doubleValue());
                    } else {
                        score = formatFraction(grade.getScore().doubleValue());
                        totalScore = formatFraction(grade.getTotalScore().doubleValue());
                    }
                }
                // RTL swaps the operands in the string: score 8 and total 10 give the formatted "8
                // / 10" in LTR and "10 / 8" in RTL.
                boolean isRtl = BbRtlUtil.isRtl(mAppContext);
                return (isRtl ? totalScore + " / " + score : score + " / " + totalScore);
            }
            case PERCENTAGE: {
                // total score is zero and score is finite
                if (isZero(grade.getTotalScore()) && isFiniteNumber(grade.getScore())) {
                    // As with points, a zero total shows only the formatted score, with no percent
                    // calculation.
                    return formatFraction(grade.getScore());
                }

                // score is not finite checker
                // we use for ungraded
                if (!isFiniteNumber(grade.getScore())) {
                    if(isFiniteNumber(grade.getTotalScore())) {
                        // A non-finite score with a finite total shows the ungraded-percentage
                        // string instead of a number.
                        return mAppContext.getResources().getString(R.string.bbkit_ungraded_percentage);
                    } else {
                        return getTextEmptyGeneral();
                    }
                }
                // x%
                try {
                    // The raw score string is preferred when present so the division starts from
                    // its exact decimal text; a non-numeric raw score makes BigDecimal throw and
                    // lands in the catch.
                    String score = StringUtil.isEmpty(grade.getRawScore()) ? grade.getScore().toString() : grade.getRawScore();
                    BigDecimal scoreDecimal = new BigDecimal(score);
                    // new BigDecimal(double) keeps the exact binary value of the total, so totals
                    // such as 0.1 carry their full binary expansion into the division.
                    BigDecimal totalScoreDecimal = new BigDecimal(grade.getTotalScore().doubleValue());

                    // Divides to 10 decimal places, truncating toward zero: 7/8 gives 0.875 and
                    // 1/3 gives 0.3333333333. The result is a fraction, not multiplied by 100, and
                    // is passed to the formatters in that form.
                    double percentage = scoreDecimal.divide(totalScoreDecimal
                            , 10 // scale
                            , RoundingMode.DOWN)
                            .doubleValue();

                    // The same textType rule as for points chooses among the three percentage
                    // formatters.
                    if (isFiniteNumber(percentage)) {
                        if (textType == 3) {
                            return NumberFormatUtil.formatPercentageWithUltraLogic(percentage);
                        } else {
                            return (textType == 1 || textType == 2 ? NumberFormatUtil.fullPercentageStringFromNumber(percentage)
                                    : formatPercentage(percentage));
                        }
                    }
                } catch (Exception ignored) {
                }
                // A failed parse or division, or a non-finite quotient, falls back to the
                // formatted score on its own.
                return formatFraction(grade.getScore());
            }
            case COMPLETION:
            default:
                // COMPLETION and any other type have no text, so getText also returns null for
                // them.
                return null;
        }
    }

    /**
     * true for a color that is neither a grading color nor white or transparent
     */
    public final boolean isNonGradingColor(int color) {
        // Only getDisplayColor calls this, to decide whether to log; the result never changes the
        // color used.
        return !BbKitColorUtil.isGradingColors(color)
                && color != Color.WHITE
                && color != Color.TRANSPARENT;
    }

    /**
     * @return style
     */
    @StyleRes
    public int getAppearance() {
        return this.style;
    }

    /**
     * @return a GradientDrawable
     * @see #getBackgroundFillColor()
     */
    public Drawable getBackgroundDrawable() {
        // Read on every call, so a configuration change is picked up the next time applyAppearance
        // runs.
        final int cornerRadius = mAppContext.getResources().getDimensionPixelSize(R.dimen.bbkit_grade_pill_view_shape_corner_radius);

        boolean defaultTransparentWithStroke = false;
        int bgColor, strokeWidth, strokeColor = Color.BLACK, strokeBlack = strokeColor;
        // An empty grade always gets a white fill with a black outline, whatever its type.
        if (isEmpty()) {
            bgColor = Color.WHITE;
            strokeWidth = getStrokeWidth();
        } else {
            final int bkColor = getBackgroundFillColor();

            // white or transparent colors (except for completion) get a black stroke,
            // any other color gets no stroke
            if (grade.getGradeType() != Grade.GradeType.COMPLETION
                    && (bkColor == Color.WHITE || bkColor == Color.TRANSPARENT)) {
                // White and transparent fills would vanish against a light screen edge, so they
                // get the black outline, except for COMPLETION grades.
                strokeWidth = getStrokeWidth();
                defaultTransparentWithStroke = true;
            } else {
                // All other fills, and every COMPLETION grade, get width 0 with the stroke color
                // set to the fill itself.
                strokeWidth = 0;
            }

            bgColor = bkColor;
            strokeColor = defaultTransparentWithStroke ? strokeBlack : bgColor;
        }

        return createRectangleGradientDrawable(bgColor, cornerRadius, strokeWidth, strokeColor);
    }

    /**
     * Color to fill the background with.
     *
     * @see #getDisplayColor()
     */
    @Deprecated
    @ColorInt
    public int getBackgroundFillColor() {
        // Kept as a plain alias of getDisplayColor, so both always return the same value.
        return getDisplayColor();
    }

    /**
     * tint color for drawable
     *
     * @return tint color
     */
    @ColorInt
    public int getBitmapDrawableTintColor() {
        // Compares the display color with one fixed ARGB value: a matching pill tints the check
        // mark white, every other pill tints it black.
        return (-14277082 == getDisplayColor()
                ? mAppContext.getResources().getColor(R.color.bbkit_white)
                : mAppContext.getResources().getColor(R.color.bbkit_black));
    }


    /**
     * Get the resource ID of the check mark drawable.
     *
     * @return resource ID of bitmap drawable
     */
    @DrawableRes
    public int getBitmapResId() {
        // The same check mark drawable is returned for every grade, empty or not.
        return R.drawable.bbkit_check_double_svg;
    }

    /**
     * get Content description
     *
     * @return CharSequence
     */
    @Nullable
    public CharSequence getContentDescription() {
        if (isEmpty()) {
            return getEmptyContentDescription();
        }
        switch (grade.getGradeType()) {
            case LETTER:
            case TEXT:
            case PERCENTAGE:
                // Letter, text and percentage grades read out the displayed text from getText(),
                // i.e. with textType 0 formatting and any white span included.
                return mAppContext.getString(R.string.bbkit_grade_pill_accessibility_label_grade_text
                        , getText());
            case POINTS:
                // A zero total reads the score alone through the general label; otherwise a finite
                // score is read as points out of total, and a missing score counts as no grade
                // yet.
                if (isZero(grade.getTotalScore())) {
                    return mAppContext.getString(R.string.bbkit_grade_pill_accessibility_label_grade_text
                            , getText());
                } else {
                    if (isFiniteNumber(grade.getScore())) {
                        return mAppContext.getString(R.string.bbkit_grade_pill_accessibility_label_grade_points
                                , formatFraction(grade.getScore())
                                , formatFraction(grade.getTotalScore()));
                    } else {
                        return getEmptyContentDescription();
                    }
                }
            case COMPLETION:
                // Completion grades get a fixed label whatever their score value is.
                return mAppContext.getString(R.string.bbkit_grade_pill_accessibility_label_grade_completion);
            default:
                return null;
        }
    }

    /**
     * @return color int
     */
    @ColorInt
    public int getDisplayColor() {
        if (isEmpty()) {
            return Color.WHITE;
        }
        try {
            // Any exception from BbKitColorUtil.createColor falls through to the white fallback
            // below.
            int color = BbKitColorUtil.createColor(grade.getColor());

            // Colors outside the grading set are only logged at debug level and still returned as
            // they are.
            if (isNonGradingColor(color)) {
                Logr.debug(TAG, grade.getColor() + "is not a grading color!");
            }
            return color;
        } catch (java.lang.Exception ignored) {
        }
        return Color.WHITE;
    }

    /**
     * get Empty Content Description
     *
     * @return CharSequence
     */
    public CharSequence getEmptyContentDescription() {
        return mAppContext.getString(R.string.bbkit_grade_pill_accessibility_label_no_grade_yet);
    }

    /**
     * @return Grade
     */
    public Grade getGrade() {
        return this.grade;
    }

    /**
     * @return CharSequence
     */
    @Nullable
    public CharSequence getText() {
        // textType 0 selects the formatFraction and formatPercentage formatters in getGradeText.
        return getText(0);
    }

    /**
     * @return CharSequence
     */
    public CharSequence getTextEmptyGeneral() {
        return mAppContext.getResources().getString(R.string.bbkit_grade_pill_view_text_empty);
    }

    /**
     * when it is a lack of corresponding properties, it is regarded as empty grade.
     *
     * @return boolean
     */
    public boolean isEmpty() {
        // A null grade or a null grade type both count as empty.
        Grade.GradeType gradeType = (grade != null ? grade.getGradeType() : null);
        if (gradeType == null) return true;
        switch (gradeType) {
            case LETTER:
            case TEXT:
                return isBlankText(grade.getText());
            case POINTS:
            case PERCENTAGE:
                // Points and percentage grades need a finite total; the score may still be missing
                // and is handled in getGradeText.
                return !isFiniteNumber(grade.getTotalScore());
            case COMPLETION:
                // A completion grade is empty only when its score is null; any number, zero
                // included, counts as present.
                return grade.getScore() == null;
            default:
                // Any other type is never empty, which is why getGradeText and
                // getContentDescription return null for it instead of the empty forms.
                return false;
        }
    }

    /**
     * set style
     *
     * @param appearanceResId appearance ResId
     */
    public void setAppearance(@StyleRes int appearanceResId) {
        // Only the stored id changes; the view is restyled on the next applyAppearance call.
        if (this.style == appearanceResId) {
            return;
        }
        this.style = appearanceResId;
    }

    /**
     * Sets the grade to show
     */
    public void setGrade(Grade grade) {
        // Only the reference is stored; text, colors and descriptions are recomputed from it on
        // each getter call, and the view background only on the next applyAppearance.
        this.grade = grade;
    }

    /**
     * @return CharSequence
     */
    @Nullable
    public CharSequence getText(int textType) {
        CharSequence gradeText = getGradeText(textType);
        if (null != gradeText && !TextUtils.isEmpty(gradeText)) {
            // gray or dark gray backgrounds get white text
            if (-10066330 == getDisplayColor()
                    || -14277082 == getDisplayColor()) {
                // The span covers the whole text with inclusive bounds, so text inserted at either
                // end stays white; getDisplayColor may be evaluated twice in the check above.
                SpannableString spannableString = new SpannableString(gradeText);
                spannableString.setSpan(new ForegroundColorSpan(Color.WHITE)
                        , 0
                        , gradeText.length()
                        , Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                return spannableString;
            }
        }

        // Null or empty text, and every other display color, are returned without a span.
        return gradeText;
    }


    /**
     * set styles（Used to reset a style）
     *
     * @param styleAttrs    style attrs
     * @param appearanceRes style resource id
     */
    public void setAppearance(@StyleableRes int[] styleAttrs, @StyleRes int appearanceRes) {
        // Changing the attribute array also changes what applyAppearance reads through its fixed
        // indexes; both values take effect on its next call.
        this.attrs = styleAttrs;
        this.style = appearanceRes;
    }
}
