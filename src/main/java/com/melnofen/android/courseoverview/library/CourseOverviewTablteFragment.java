/*
 * Tablet variant of the course overview fragment: on each configuration change reporting landscape
 * or portrait, it reapplies the same horizontal padding from a dimension resource to the root
 * view, setting top and bottom padding to zero.
 */
package com.melnofen.android.courseoverview.library;

import android.content.res.Configuration;

import org.jetbrains.annotations.NotNull;

public class CourseOverviewTablteFragment extends CourseOverviewFragment {

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            int padding = getResources().getDimensionPixelSize(R.dimen.bb_course_overview_root_padding);
            if (getView() != null) {
                getView().setPadding(padding, 0, padding, 0);
            }
        }
    }
}
