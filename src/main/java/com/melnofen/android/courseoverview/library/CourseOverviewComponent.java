/*
 * Registers the course overview screen with the navigation framework, choosing a phone or tablet
 * fragment and a marquee toolbar.
 */
package com.melnofen.android.courseoverview.library;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;

public class CourseOverviewComponent extends BaseFragmentComponentImpl {
    public static final String COMPONENT_NAME = "course_overview";

    /**
     * Runs once when the class is loaded and turns on compat vector drawable loading from
     * resources for the whole app.
     */
    static
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @NonNull
    @Override
    public Class<? extends ComponentFragment> getFragmentClass() {
        // The phone or tablet fragment is chosen again on every call.
        return isTablet() ? CourseOverviewTablteFragment.class : CourseOverviewFragment.class;
    }

    @Override
    public int getToolbarLayoutResId() {
        return R.layout.appkit_marquee_toolbar;
    }
}
