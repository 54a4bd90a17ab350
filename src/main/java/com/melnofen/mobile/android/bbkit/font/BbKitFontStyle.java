/*
 * Seven font styles, indexed by declaration order. fromOrdinal maps 0 to REGULAR and 6 to BOLD,
 * and returns null for any index outside 0 to 6.
 */
package com.melnofen.mobile.android.bbkit.font;

import androidx.annotation.Nullable;

/**
 * Font styles definition.
 */
public enum BbKitFontStyle {
    REGULAR,
    ITALIC,
    LIGHT,
    LIGHT_ITALIC,
    SEMI_BOLD,
    SEMI_BOLD_ITALIC,
    BOLD;

    @Nullable
    public static BbKitFontStyle fromOrdinal(int ordinal) {
        try {
            return BbKitFontStyle.values()[ordinal];
        } catch (Exception e) {
            return null;
        }
    }
}
