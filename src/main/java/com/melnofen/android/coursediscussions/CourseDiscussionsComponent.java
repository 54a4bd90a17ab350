/*
 * Navigation component for course discussions. It picks the tablet or phone fragment by device,
 * uses the marquee toolbar layout, and builds its key parameters from the path segment's params
 * map. The course id is always copied, even when absent, while is_organization is included only
 * when it parses as true.
 */
package com.melnofen.android.coursediscussions;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.bbcoursediscussion.R;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;

public class CourseDiscussionsComponent extends BaseFragmentComponentImpl {
    /**
     * RESTful URLs are pointed to this component.
     */
    public static final String COMPONENT_NAME = "course_discussions";
    public static final String KEY_COURSE_ID = "course_id";
    public static final String KEY_IS_ORGANIZATION = "is_organization";

    @Override
    @NonNull
    public Class<? extends Fragment> getFragmentClass() {
        return isTablet() ? CourseDiscussionsTabletFragment.class : CourseDiscussionsFragment.class;
    }

    @Override
    @LayoutRes
    public int getToolbarLayoutResId() {
        return R.layout.appkit_marquee_toolbar;
    }

    @Override
    public HashMap<String, String> getKeyParameters() {
        String courseId = getPathSegment().getParamsMap().get(KEY_COURSE_ID);
        String isOrganization = getPathSegment().getParamsMap().get(KEY_IS_ORGANIZATION);

        HashMap<String, String> keyParameterMap = new HashMap<>();
        keyParameterMap.put(KEY_COURSE_ID, courseId);
        // Boolean.parseBoolean ignores case, so "true" or "TRUE" is kept, while "false", "yes" or
        // an empty value leaves the key out entirely.
        if (!StringUtil.isEmpty(isOrganization) && Boolean.parseBoolean(isOrganization)) {
            keyParameterMap.put(KEY_IS_ORGANIZATION, isOrganization);
        }
        return keyParameterMap;
    }
}
