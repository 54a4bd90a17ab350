package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

/**
 * Right-to-left layout checks.
 */
public class BbRtlUtil {

    /**
     * Developer option "Force RTL layout direction".
     */
    private static final String DEVELOPMENT_FORCE_RTL = "debug.force_rtl";

    public static boolean isRtl(Context context) {
        return context != null
                && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isRtl(View view) {
        return view != null && view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isForceRtl(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), DEVELOPMENT_FORCE_RTL, 0) == 1;
    }
}
