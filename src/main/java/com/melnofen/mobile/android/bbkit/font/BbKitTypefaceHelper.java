/*
 * Holds a nullable family and style pair for a text component. When only one half is given, it
 * fills in the other with a default, and it runs an optional callback whenever the stored pair
 * changes. Values arrive through the setters or as integer enum attributes read from a TypedArray.
 * getTypeface builds a new Typeface through BbKitFontUtil on every call and returns null if that
 * throws.
 */
package com.melnofen.mobile.android.bbkit.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.util.BbKitFontUtil;

/**
 * Helper to handle font family and style.
 */
public class BbKitTypefaceHelper implements BbKitTypefaceInfo {
    public static final String LOG_TAG = "BbKitTypefaceHelper";
    public BbKitFontFamily fontFamily;
    public BbKitFontStyle fontStyle;
    public final Context context;
    /**
     * May be null. It runs synchronously after both fields are stored, so it already sees the new
     * family and style.
     */
    public Runnable onChangeCallback;

    public BbKitTypefaceHelper(@NonNull Context context,
                               @Nullable Runnable onChangeCallback) {
        this.context = context;
        this.onChangeCallback = onChangeCallback;
    }

    @Nullable
    public static BbKitFontFamily getFontFamilyFromAttrs(@NonNull TypedArray typedArray,
                                                         @StyleableRes int styleableResId) {

        // The -1 default for an absent attribute turns into null through fromOrdinal's
        // out-of-range branch.
        return BbKitFontFamily.fromOrdinal(typedArray.getInt(styleableResId, -1));
    }

    @Nullable
    public static BbKitFontStyle getFontStyleFromAttrs(@NonNull TypedArray typedArray,
                                                       @StyleableRes int styleableResId) {

        return BbKitFontStyle.fromOrdinal(typedArray.getInt(styleableResId, -1));
    }

    @Override
    @Nullable
    public BbKitFontFamily getFontFamily() {
        return fontFamily;
    }

    @Override
    @Nullable
    public BbKitFontStyle getFontStyle() {
        return fontStyle;
    }

    @Override
    @Nullable
    public Typeface getTypeface() {
        try {
            return BbKitFontUtil.createTypeface(context, fontFamily, fontStyle);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void setFontFamily(@Nullable BbKitFontFamily fontFamily) {
        // Passes the current style so only the family changes, and goes through setTypeface so
        // defaults and the callback still apply. For example, with a null style,
        // setFontFamily(OPEN_SANS) stores REGULAR as the style.
        setTypeface(fontFamily, fontStyle);
    }

    @Override
    public void setFontStyle(@Nullable BbKitFontStyle fontStyle) {
        setTypeface(fontFamily, fontStyle);
    }

    @Override
    public void setTypeface(@Nullable BbKitFontFamily fontFamily,
                            @Nullable BbKitFontStyle fontStyle) {

        // The check compares the raw arguments, before defaults are applied. So, with (OPEN_SANS,
        // BOLD) stored, setTypeface(null, BOLD) passes the check, fills in OPEN_SANS, and runs the
        // callback even though the stored pair ends up the same.
        if ((this.fontFamily != fontFamily) || (this.fontStyle != fontStyle)) {
            // Only a missing half is filled. (null, null) stays as is and clears both fields.
            if (fontFamily == null && fontStyle != null) {
                fontFamily = BbKitFontFamily.OPEN_SANS;
            }
            if (fontStyle == null && fontFamily != null) {
                fontStyle = BbKitFontStyle.REGULAR;
            }

            this.fontFamily = fontFamily;
            this.fontStyle = fontStyle;

            if (onChangeCallback != null) {
                onChangeCallback.run();
            }
        }
    }

    public void setTypefaceFromAttrs(@NonNull TypedArray typedArray,
                                     @StyleableRes int styleFontFamily,
                                     @StyleableRes int styleFontStyle) {
        // A null array or a negative index only logs a warning and leaves the current family and
        // style untouched.
        if (typedArray == null || styleFontFamily < 0 || styleFontStyle < 0) {
            Logr.warn(LOG_TAG, "Failed to initialize Typeface from attributes");
        } else {
            // When both attributes are absent, both lookups give null. This clears any earlier
            // pair and runs the callback if something was set.
            setTypeface(getFontFamilyFromAttrs(typedArray, styleFontFamily),
                    getFontStyleFromAttrs(typedArray, styleFontStyle));
        }
    }
}
