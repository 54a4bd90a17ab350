/*
 * Declares the navigation component for the offline content selection screen. It names the
 * fragment class to show, builds the map of routing parameters for an instance from the path
 * segment, and asks to be opened modally with a marquee toolbar.
 */
package com.melnofen.android.offlinecontentselect;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;

public class OfflineContentSelectComponent extends BaseFragmentComponentImpl {

    public final static String COMPONENT_NAME = "offline_content_select";

    /**
     * These keys are shared with OfflineContentSelectFragment.createPresenter, which reads the
     * same names back from its arguments.
     */
    public static final String REQUIRED_PARAMETER_COURSE_ID = "course_id";
    public static final String OPTIONAL_PARAMETER_CONTENT_ID = "content_id";
    public static final String OPTIONAL_PARAMETER_TITLE = "title";
    public static final String OPTIONAL_PARAMETER_IS_ORGANIZATION = "is_organization";
    public static final String OPTIONAL_PARAMETER_NEED_LOAD_DETAIL = "need_load_detail";
    public static final String OPTIONAL_PARAMETER_CONTENT_TYPE = "content_type";

    @NonNull
    @Override
    public Class<? extends ComponentFragment> getFragmentClass() {
        return OfflineContentSelectFragment.class;
    }

    @Override
    public HashMap<String, String> getKeyParameters() {
        String courseId = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_COURSE_ID);
        String contentId = getPathSegment().getParamsMap().get(OPTIONAL_PARAMETER_CONTENT_ID);
        String title = getPathSegment().getParamsMap().get(OPTIONAL_PARAMETER_TITLE);
        String isOrganization = getPathSegment().getParamsMap().get(OPTIONAL_PARAMETER_IS_ORGANIZATION);
        String needLoadDetail = getPathSegment().getParamsMap().get(OPTIONAL_PARAMETER_NEED_LOAD_DETAIL);
        String contentType = getPathSegment().getParamsMap().get(OPTIONAL_PARAMETER_CONTENT_TYPE);

        HashMap<String, String> map = new HashMap<>();
        map.put(REQUIRED_PARAMETER_COURSE_ID, courseId);
        if (contentId != null) {
            map.put(OPTIONAL_PARAMETER_CONTENT_ID, contentId);
        }
        if (title != null) {
            map.put(OPTIONAL_PARAMETER_TITLE, title);
        }
        // Put only when the text is non-empty and Boolean.parseBoolean accepts it, which means
        // "true" in any letter case. "false", "yes" or "1" leave the key out of the map.
        if (!StringUtil.isEmpty(isOrganization) && Boolean.parseBoolean(isOrganization)) {
            map.put(OPTIONAL_PARAMETER_IS_ORGANIZATION, isOrganization);
        }
        if (!StringUtil.isEmpty(needLoadDetail) && Boolean.parseBoolean(needLoadDetail)) {
            map.put(OPTIONAL_PARAMETER_NEED_LOAD_DETAIL, needLoadDetail);
        }
        if (!StringUtil.isEmpty(contentType) && Boolean.parseBoolean(contentType)) {
            map.put(OPTIONAL_PARAMETER_CONTENT_TYPE, contentType);
        }
        return map;
    }

    @Override
    public Component.Mode getPreferredNavigateMode() {
        // MODAL is the navigation mode this component asks for, while OfflineContentSelectFragment
        // lays out the screen itself.
        return Component.Mode.MODAL;
    }

    @Override
    public int getToolbarLayoutResId() {
        return R.layout.appkit_marquee_toolbar;
    }
}
