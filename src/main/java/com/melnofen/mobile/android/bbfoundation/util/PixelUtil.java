package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversion to pixels for the current display.
 */
public class PixelUtil {

    /**
     * dp to whole pixels, rounded.
     */
    public static int getPXFromDIP(Context context, float dip) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * sp to pixels, unrounded (callers round).
     */
    public static float getPxFromSP(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }
}
