/*
 * Sets a view's horizontal margins by screen orientation: zero in portrait, and the same dimension
 * resource on both sides otherwise. Null views, and views whose layout params carry no margins,
 * are left untouched.
 */
package com.melnofen.android.bbcoursecontentsettings.util;

import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

public class CourseContentSettingsUiUtil {

    public static void checkPageMargin(View view){
        if(view == null){
            return;
        }

        if(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if(DeviceUtil.isPortrait(view.getContext())){
                params.leftMargin = 0;
                params.rightMargin = 0;
            } else {
                params.leftMargin = view.getResources().getDimensionPixelSize(R.dimen.bbcourse_content_settings_page_margin_horizontal);
                params.rightMargin = view.getResources().getDimensionPixelSize(R.dimen.bbcourse_content_settings_page_margin_horizontal);
            }
            // The margins are changed in place on the existing params object, and the view is then
            // redrawn.
            view.invalidate();
        }
    }

}
