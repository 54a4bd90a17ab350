/*
 * Maps a font style to a bundled OpenSans asset path and loads the matching Typeface through
 * FontCache. createTypeface calls getFontPath and passes its result to FontCache, logging and
 * rethrowing any RuntimeException so callers still see the failure. The size constants are plain
 * integer sizes shared for font sizing.
 */
package com.melnofen.mobile.android.bbkit.util;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.FontCache;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;

/**
 * Tool class for font related operations
 */
public final class BbKitFontUtil {
    public final static String TAG = "BbKitFontUtil";
    public static final int FONT_SIZE_X_SMALL = 12;
    public static final int FONT_SIZE_SMALL = 14;
    public static final int FONT_SIZE_MEDIUM = 16;
    public static final int FONT_SIZE_LARGE = 18;
    public static final int FONT_SIZE_X_LARGE = 20;
    public static final int FONT_SIZE_XX_LARGE = 24;
    public static final int FONT_SIZE_XXX_LARGE = 26;

    /**
     * Returns null when either argument is null despite the annotations, or when the style has no
     * case below; the family is only null-checked and never changes the chosen path, so every
     * family maps to the same OpenSans files.
     */
    @Nullable
    public static String getFontPath(@NonNull BbKitFontFamily family, @NonNull BbKitFontStyle style) {
        if (family == null || style == null) {
            return null;
        }
        switch (style) {
            case LIGHT:
                return "fonts/OpenSans-Light.ttf";
            case LIGHT_ITALIC:
                return "fonts/OpenSans-LightItalic.ttf";
            case REGULAR:
                return "fonts/OpenSans-Regular.ttf";
            case ITALIC:
                return "fonts/OpenSans-Italic.ttf";
            case SEMI_BOLD:
                return "fonts/OpenSans-SemiBold.ttf";
            case SEMI_BOLD_ITALIC:
                return "fonts/OpenSans-SemiBold-Italic.ttf";
            case BOLD:
                return "fonts/OpenSans-Bold.ttf";
            default:
                return null;
        }
    }

    public static Typeface createTypeface(@NonNull Context context, @NonNull BbKitFontFamily fontFamily, @NonNull BbKitFontStyle fontStyle)
            throws RuntimeException {
        try {
            return FontCache.getFont(context, getFontPath(fontFamily, fontStyle));
        } catch (RuntimeException e) {
            Logr.debug(TAG, "failed to create Typeface: fontFamily=" + fontFamily + ", fontStyle=" + fontStyle);
            throw e;
        }
    }
}
