/*
 * Describes the course timeline screen as a navigation component, choosing its title from the path
 * segment name and its fragment from the device type. The same component serves both course and
 * organization timelines: a path segment named by COMPONENT_NAME_ORGANIZATION gives the
 * organization title, and any other name gives the course title.
 */
package com.melnofen.android.bbcourse.timeline;

import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.bbcourse.R;

public class CourseTimelineComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "course_timeline";
    public static final String COMPONENT_NAME_ORGANIZATION = "organization_timeline";
    public static final int REQUEST_CODE_START_TIMELINE = 1999;

    @Override
    @StringRes
    public int getComponentTitleRes() {
        // For example, a segment named "organization_timeline" gives the organization title, while
        // "course_timeline" or any other name gives the default title.
        return isOrganizationTimeline(getPathSegment().getName()) ?
                R.string.bbcourse_timeline_title_organization : R.string.bbcourse_timeline_title;
    }

    @Override
    @NonNull
    public Class<? extends ComponentFragment> getFragmentClass() {
        // Tablets get a separate fragment class; all other devices use the phone fragment.
        return isTablet() ? CourseTimelineComponentTabletFragment.class : CourseTimelineComponentFragment.class;
    }

    @Override
    @LayoutRes
    public int getToolbarLayoutResId() {
        return R.layout.appkit_marquee_toolbar;
    }


    public static boolean isOrganizationTimeline(String componentName) {
        // TextUtils.equals treats null as unequal to the constant, so a null name counts as a
        // course timeline.
        return TextUtils.equals(COMPONENT_NAME_ORGANIZATION, componentName);
    }
}
