/*
 * Registers the course detail screen as the navigation component named course_detail, backed by
 * CourseDetailsComponentFragment.
 */
package com.melnofen.android.bbcourse.detail;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;

public class CourseDetailsComponent extends BaseFragmentComponentImpl {
    //component name
    public static final String COMPONENT_NAME = "course_detail";

    @Override
    public @NonNull
    Class<? extends ComponentFragment> getFragmentClass() {
        return CourseDetailsComponentFragment.class;
    }
}
