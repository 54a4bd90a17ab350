/*
 * Describes the navigation component named course_announcement_create. It names
 * CourseAnnouncementCreateActivity as its activity class and a string resource as its title, both
 * returned as fixed values.
 */
package com.melnofen.android.bbcourse.announcementcreate.host;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.bbcourse.announcementcreate.R;

public class CourseAnnouncementCreateComponent extends BaseComponentImpl {
    public static final String COMPONENT_NAME = "course_announcement_create";

    @Override
    public Class<? extends BaseComponentActivity> getActivityClass() {
        return CourseAnnouncementCreateActivity.class;
    }

    @Override
    public int getComponentTitleRes() {
        return R.string.bbcourse_announcement_create_fragment_title;
    }
}
