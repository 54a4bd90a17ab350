/*
 * Sets a page view's horizontal margins from the device orientation: zero in portrait, and a
 * module dimension on each side in landscape.
 */
package com.melnofen.android.coursemessages.library.util;

import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

public class CourseMessagesUiUtil {
    public static void checkPageMargin(View v) {
        if (v == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // Null views, and views whose layout params carry no margins, are left untouched.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            int horizontalMargin;
            if (DeviceUtil.isPortrait(v.getContext())) {
                horizontalMargin = 0;
            } else {
                horizontalMargin = v.getResources().getDimensionPixelSize(R.dimen.bb_course_messages_page_margin_horizontal);
            }
            // Left and right always get the same value, while the top and bottom margins are kept.
            params.leftMargin = params.rightMargin = horizontalMargin;
            v.invalidate();
        }
    }
}
