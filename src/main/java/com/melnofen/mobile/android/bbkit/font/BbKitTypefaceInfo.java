/*
 * Contract for objects that expose a nullable font family and style and the Typeface they resolve
 * to. Both the helper and the span implement it, and the span delegates every method to its
 * helper.
 */
package com.melnofen.mobile.android.bbkit.font;

import android.graphics.Typeface;

import androidx.annotation.Nullable;

/**
 * Accessors for font family and style.
 */
public interface BbKitTypefaceInfo {
    @Nullable
    BbKitFontFamily getFontFamily();

    @Nullable
    BbKitFontStyle getFontStyle();

    @Nullable
    Typeface getTypeface();

    void setFontFamily(@Nullable BbKitFontFamily fontFamily);

    void setFontStyle(@Nullable BbKitFontStyle fontStyle);

    void setTypeface(@Nullable BbKitFontFamily fontFamily, @Nullable BbKitFontStyle fontStyle);
}
