/*
 * Font families the kit can render, currently just one. fromOrdinal maps 0 to OPEN_SANS and any
 * out-of-range index, such as -1, to null.
 */
package com.melnofen.mobile.android.bbkit.font;

import androidx.annotation.Nullable;

/**
 * Font families definition.
 */
public enum BbKitFontFamily {
    OPEN_SANS,;

    @Nullable
    public static BbKitFontFamily fromOrdinal(int ordinal) {
        try {
            return BbKitFontFamily.values()[ordinal];
        } catch (Exception e) {
            return null;
        }
    }
}
