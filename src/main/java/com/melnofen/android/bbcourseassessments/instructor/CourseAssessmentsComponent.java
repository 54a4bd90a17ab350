/*
 * Registers the course assessments screen under the name "course_assessments". getFragmentClass
 * returns CourseAssessmentsFragment as the fragment this component shows.
 */
package com.melnofen.android.bbcourseassessments.instructor;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;

public class CourseAssessmentsComponent extends BaseFragmentComponentImpl {
    public static final String COMPONENT_NAME = "course_assessments";

    @NonNull
    @Override
    public Class<? extends ComponentFragment> getFragmentClass() {
        return CourseAssessmentsFragment.class;
    }
}
