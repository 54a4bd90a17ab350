/*
 * Registers the course collaborative sessions screen with the navigation framework. It chooses the
 * tablet or phone fragment class, builds the key parameters for a screen instance from the path
 * segment's parameters, and asks to be shown modally.
 */
package com.melnofen.android.coursecollabsessions;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;

public class CourseCollabSessionsComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "course_collab_sessions";
    public static final String REQUIRED_PARAM_COURSE_ID = "course_id";
    public static final String OPTIONAL_PARAM_IS_ORGANIZATION = "is_organization";

    @Override
    @NonNull
    public Class<? extends ComponentFragment> getFragmentClass() {
        return isTablet() ? CourseCollabSessionsTabletFragment.class : CourseCollabSessionsFragment.class;
    }

    @Override
    public HashMap<String, String> getKeyParameters() {
        String courseId = getPathSegment().getParamsMap().get(REQUIRED_PARAM_COURSE_ID);
        String isOrganization = getPathSegment().getParamsMap().get(OPTIONAL_PARAM_IS_ORGANIZATION);
        HashMap<String, String> keyParams = new HashMap<>();
        keyParams.put(REQUIRED_PARAM_COURSE_ID, courseId);
        // The course id is always put, even when null. is_organization is kept only when it parses
        // as true, ignoring case: "TRUE" is stored as written, while "false" or "yes" leave the
        // key out.
        if (!StringUtil.isEmpty(isOrganization) && Boolean.parseBoolean(isOrganization)) {
            keyParams.put(OPTIONAL_PARAM_IS_ORGANIZATION, isOrganization);
        }
        return keyParams;
    }

    @Override
    public Component.Mode getPreferredNavigateMode() {
        return Component.Mode.MODAL;
    }
}
