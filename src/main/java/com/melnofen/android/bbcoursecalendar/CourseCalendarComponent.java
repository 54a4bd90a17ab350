/*
 * Navigation component whose screen is CourseCalendarFragment. The fragment also reports this
 * component name as its screen tag and passes it to the unsupported-assessment dialog.
 */
package com.melnofen.android.bbcoursecalendar;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;

public class CourseCalendarComponent extends BaseFragmentComponentImpl {
    public static final String COMPONENT_NAME = "course_calendar";

    @Override
    @NonNull
    public Class<? extends ComponentFragment> getFragmentClass() {
        return CourseCalendarFragment.class;
    }
}
