/*
 * Describes the course content settings screen to the navigation layer. COMPONENT_NAME is its
 * identifier, getActivityClass names the host activity to open, and getComponentTitleRes supplies
 * the title string resource.
 */
package com.melnofen.android.bbcoursecontentsettings.host;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.bbcourse.coursecontentsettings.R;

public class CourseContentSettingsComponent extends BaseComponentImpl {
    public static final String COMPONENT_NAME = "coursecontentsettings";

    @Override
    public Class<? extends BaseComponentActivity> getActivityClass() {
        return CourseContentSettingsHostActivity.class;
    }

    @Override
    public int getComponentTitleRes() {
        return R.string.bbcoursecontentsettings_settings;
    }
}
