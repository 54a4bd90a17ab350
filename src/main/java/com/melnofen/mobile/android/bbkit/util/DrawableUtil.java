/*
 * Tints a drawable through DrawableCompat's wrapper, doing nothing when the drawable is null.
 */
package com.melnofen.mobile.android.bbkit.util;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableUtil {

    public static void applyTint(@NonNull Drawable d, @ColorInt int tint) {
        if (d != null) {
            DrawableCompat.setTint(DrawableCompat.wrap(d), tint);
        }
    }
}
