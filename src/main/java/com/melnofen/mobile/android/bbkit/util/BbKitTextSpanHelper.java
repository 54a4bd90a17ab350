package com.melnofen.mobile.android.bbkit.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;

import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Simple and easy to use helper of TextView that supports segmented styles in a String.
 * you can config the segments of the text by setFontStyle() or setColor(), to apply specific style change.
 */

@SuppressWarnings("unused")
public class BbKitTextSpanHelper {

    public final String text;
    public final SpannableString spannable;
    public final Context context;

    public String raw;
    public Object[] formatArgs;
    /**
     * Groups follow the java.util.Formatter specifier syntax: optional index, flags, width,
     * precision, date prefix and conversion.
     */
    public static Pattern formatPattern = Pattern.compile(
            "%(\\d+\\$)?([-#+ 0,(\\<]*)?(\\d+)?(\\.\\d+)?([tT])?" + "([a-zA-Z%])");

    /**
     * Use {@link BbKitTextSpanHelper.Builder}
     * to make instance of this class.
     * This version of constructor does not support style change on publisher's arguments.
     * @param context
     * @param text
     */
    public BbKitTextSpanHelper(Context context, @NonNull String text) {
        this.text = text;
        this.context = context;
        spannable = new SpannableString(text);
    }

    /**
     * Use {@link BbKitTextSpanHelper.Builder}
     * to make instance of this class.
     * This version of constructor supports style change on publisher's arguments.
     * #setArgsStyle() and #setArgsColor() methods.
     * @param context
     * @param resId
     * @param formatArgs
     */
    public BbKitTextSpanHelper(Context context, @StringRes int resId, Object[] formatArgs) {
        this.context = context;
        // text is the formatted string the spans index into, while raw keeps the unformatted
        // template so argument offsets can be computed from its specifiers.
        this.text = context.getString(resId, formatArgs);
        spannable = new SpannableString(text);
        raw = context.getResources().getString(resId);
        this.formatArgs = formatArgs;
    }

    /**
     * Get processed text
     * @return
     */
    public SpannableString getSpannableString() {
        return spannable;
    }

    /**
     * Set style change by target string.
     * This interface is flexible to change the target string.
     * @param style Font style to be changed
     * @param color Text color to be changed
     * @param target target string to be changed with the specified font style,
     *                  will firstly meet in the input text.
     * @param flags  The flags are the same as for
     *               {@link android.text.Spannable#setSpan(Object, int, int, int)}
     * @return
     */
    public BbKitTextSpanHelper set(@Nullable BbKitFontStyle style, @ColorInt
            @Nullable Integer color, @NonNull String target, int flags) {
        // Only the first occurrence is styled; if target is absent, start is -1 and setSpan throws
        // for the negative range.
        int start = indexOfTarget(target, text);
        return set(style, color, start, start + target.length(), flags);
    }

    /**
     * Set style change by target string.
     * @param style
     * @param color
     * @param target
     * @return
     */
    public BbKitTextSpanHelper set(@Nullable BbKitFontStyle style, @ColorInt @Nullable Integer color, @NonNull String target) {
        return set(style, color, target, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * Set style change by range.
     * @param style
     * @param color
     * @param start
     * @param end
     * @return
     */
    public BbKitTextSpanHelper set(@Nullable BbKitFontStyle style, @ColorInt @Nullable Integer color, int start, int end) {
        return set(style, color, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Either span may be skipped by passing null; with both null the text is left unchanged. Color
     * is applied before the typeface, each as its own span over the same range.
     */
    public BbKitTextSpanHelper set(@Nullable BbKitFontStyle style, @ColorInt @Nullable Integer color, int start, int end, int flags) {
        if (color != null) {
            spannable.setSpan(new ForegroundColorSpan(color), start, end, flags);
        }
        if (style != null) {
            spannable.setSpan(createOpenSansSpan(context, style), start, end, flags);
        }
        return this;
    }

    public BbKitTextSpanHelper setColor(@ColorInt @Nullable Integer color, @NonNull String target) {
        return setColor(color, target, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public BbKitTextSpanHelper setColor(@ColorInt @Nullable Integer color, @NonNull String target, int flags) {
        int start = indexOfTarget(target, text);
        return set(null, color, start, start + target.length(), flags);
    }

    public BbKitTextSpanHelper setColor(@ColorInt @Nullable Integer color, int start, int end) {
        return setColor(color, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public BbKitTextSpanHelper setColor(@ColorInt @Nullable Integer color, int start, int end, int flags) {
        return set(null, color, start, end, flags);
    }

    public BbKitTextSpanHelper setFontStyle(@Nullable BbKitFontStyle style, @NonNull String target) {
        int start = indexOfTarget(target, text);
        return setFontStyle(style, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public BbKitTextSpanHelper setFontStyle(@Nullable BbKitFontStyle style, String target, int flags) {
        int start = indexOfTarget(target, text);
        return set(style, null, start, start + target.length(), flags);
    }

    public BbKitTextSpanHelper setFontStyle(@Nullable BbKitFontStyle style, int start, int end) {
        return setFontStyle(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public BbKitTextSpanHelper setFontStyle(@Nullable BbKitFontStyle style, int start, int end, int flags) {
        return set(style, null, start, end, flags);
    }

    public int indexOfTarget(@NonNull String target, @NonNull String text) {
        return text.indexOf(target);
    }

    /**
     * Style change on publisher's text, version with position setting.
     * @param style
     * @param color
     * @param position
     * @return
     */
    public BbKitTextSpanHelper setArgsStyle(@Nullable BbKitFontStyle style,
                                            @ColorInt @Nullable Integer color,
                                            int position) {
        setArgsStyle(style, color, position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public BbKitTextSpanHelper setArgsStyle(@Nullable BbKitFontStyle style,
                                            @ColorInt @Nullable Integer color,
                                            int position,
                                            int flags) {
        // raw and formatArgs are set only by the resource constructor; the plain-text constructor
        // leaves them null and every setArgs call then throws.
        if (raw != null && formatArgs != null) {
            int start = getArgStart(raw, position, formatArgs);
            // The span length is the printed length of the arg, so formatArgs[position] must exist
            // or this throws ArrayIndexOutOfBoundsException.
            int end = start + lengthOf(formatArgs[position]);
            if (color != null) {
                spannable.setSpan(new ForegroundColorSpan(color), start, end, flags);
            }
            if (style != null) {
                spannable.setSpan(createOpenSansSpan(context, style), start, end, flags);
            }
            return this;
        } else {
            throw new IllegalArgumentException(
                    "mRaw or mFormatArgs can't be null. " +
                            "You should create instance by BbKitTextSpanHelper( Context context, " +
                            "@StringRes int resId, Object[] formatArgs )");
        }
    }

    /**
     * Style change on publisher's text, version with position setting.
     * @param style
     * @param position
     * @return
     */
    public BbKitTextSpanHelper setArgsFontStyle(@Nullable BbKitFontStyle style, int position) {
        setArgsStyle(style, null, position);
        return this;
    }

    public BbKitTextSpanHelper setArgsFontStyle(@Nullable BbKitFontStyle style, int position, int flags) {
        setArgsStyle(style, null, position, flags);
        return this;
    }

    /**
     * Style change on publisher's text, version with position setting.
     * @param color
     * @param position
     * @return
     */
    public BbKitTextSpanHelper setArgsColor(@ColorInt @Nullable Integer color, int position) {
        setArgsStyle(null, color, position);
        return this;
    }

    public BbKitTextSpanHelper setArgsColor(@ColorInt @Nullable Integer color, int position, int flags) {
        setArgsStyle(null, color, position, flags);
        return this;
    }

    public static int getArgStart(String s, int formatIndex, Object[] formatArgs) {
        int startIndex = 0;
        int specifiersLength = 0;
        int indexCmp = -1;
        Matcher m = formatPattern.matcher(s);

        // Walks the raw format string one specifier at a time; each find resumes at the previous
        // match end, so specifiers never overlap and "%%" counts as a specifier too.
        for (int len = s.length(); startIndex < len && m.find(startIndex); startIndex = m.end()) {
            ++indexCmp;
            if (indexCmp == formatIndex) {
                // the specifiers before this one are replaced by their arguments in the formatted text
                int finalStartIndex = m.start() - specifiersLength;
                // Assumes specifier i consumes formatArgs[i]; explicit "1$" indexes, reordering or
                // a "%%" before the target shift the result off the real argument.
                for (int i = 0; i < formatIndex; i++) {
                    finalStartIndex += lengthOf(formatArgs[i]);
                }

                return finalStartIndex;
            }
            specifiersLength += m.end() - m.start();
        }

        // Reached when the format string has fewer specifiers than formatIndex + 1, including a
        // negative index.
        throw new IllegalArgumentException(
                "Can't find format specifiers in the format string. s = " + s + ", offset = " + formatIndex +
                        ", formatArgs = " + Arrays.toString(formatArgs));
    }

    public static int lengthOf(Object object) {
        // Uses String.valueOf, so a null arg counts as the four characters of "null", matching how
        // %s prints it; specifiers that pad or reformat (such as "%5d" or "%,d") print a different
        // length.
        return String.valueOf(object).length();
    }

    /**
     * Sets the typeface on the paint for both drawing and measuring, so the width used in layout
     * matches what is drawn; the family string passed to super is ignored by these overrides.
     */
    public static class BbTypefaceSpanFix extends TypefaceSpan {

        public final Typeface typeface;

        public BbTypefaceSpanFix(String family, Typeface typeface) {
            super(family);
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            applyTypeface(ds, typeface);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyTypeface(paint, typeface);
        }

        public static void applyTypeface(Paint paint, Typeface tf) {
            paint.setTypeface(tf);
        }
    }

    public static BbTypefaceSpanFix createOpenSansSpan(Context context, BbKitFontStyle style) {
        return createTypefaceSpan(context, BbKitFontFamily.OPEN_SANS, style);
    }

    public static BbTypefaceSpanFix createTypefaceSpan(Context context, BbKitFontFamily fontFamily, BbKitFontStyle style) {
        Typeface typeface = BbKitFontUtil.createTypeface(context, fontFamily, style);
        // The empty family name is never read, because both update methods apply the given
        // Typeface directly.
        return new BbTypefaceSpanFix("", typeface);
    }

    public static class Builder {

        public final Context context;
        public final List<String> texts = new ArrayList<>();
        public final List<BbKitFontStyle> styles = new ArrayList<>();
        public final List<Integer> colors = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder append(@NonNull String text) {
            return append(text, null, null);
        }

        public Builder append(@NonNull String text, BbKitFontStyle style) {
            return append(text, style, null);
        }

        public Builder appendRes(@NonNull String text, @ColorRes int colorRes) {
            int color = ResourcesCompat.getColor(context.getResources(),
                    colorRes, context.getTheme());
            return append(text, color);
        }

        public Builder appendRes(@NonNull String text, @Nullable BbKitFontStyle style, @ColorRes int colorRes) {
            int color = ResourcesCompat.getColor(context.getResources(),
                    colorRes, context.getTheme());
            return append(text, style, color);
        }

        public Builder append(@NonNull String text, @ColorInt int color) {
            return append(text, null, color);
        }

        /**
         * All three lists grow together so index i always describes the same piece; null entries
         * mean no style or color.
         */
        public Builder append(@NonNull String text, @Nullable BbKitFontStyle style,
                              @ColorInt @Nullable Integer color) {
            this.texts.add(text);
            this.styles.add(style);
            this.colors.add(color);
            return this;
        }

        public BbKitTextSpanHelper build() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < texts.size(); i++) {
                sb.append(texts.get(i));
            }
            BbKitTextSpanHelper builder = new BbKitTextSpanHelper(context, sb.toString());

            // lastIndex and currentIndex bound each appended piece in the joined text; pieces of
            // "Hi " and "Bob" yield ranges [0,3) and [3,6).
            for (int i = 0, lastIndex = 0, currentIndex = 0; i < texts.size();
                 i++, lastIndex = currentIndex) {
                BbKitFontStyle style = styles.get(i);
                currentIndex = lastIndex + texts.get(i).length();
                Integer color = colors.get(i);
                // Pieces with neither style nor color add no span; an empty piece gives an empty
                // range.
                builder.set(style, color, lastIndex, currentIndex);
            }

            return builder;
        }

        /**
         * Apply style and return spannable string.
         * If need to have more style change, please use build() and setFontStyle(),
         * setColor()
         * @return
         */
        public SpannableString buildSpannableString() {
            return build().getSpannableString();
        }
    }
}
