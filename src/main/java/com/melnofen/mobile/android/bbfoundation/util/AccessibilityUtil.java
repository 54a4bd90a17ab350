package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

/**
 * Accessibility (screen reader) helpers.
 */
public class AccessibilityUtil {

    public static boolean isAccessibilityEnabled(Context context) {
        if (context == null) {
            return false;
        }
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }

    /**
     * Lets the screen reader speak text, when one is on.
     */
    public static void announceText(View view, CharSequence text) {
        if (view == null || text == null || !isAccessibilityEnabled(view.getContext())) {
            return;
        }
        view.announceForAccessibility(text);
    }
}
