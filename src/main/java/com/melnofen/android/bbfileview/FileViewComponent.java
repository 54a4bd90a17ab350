package com.melnofen.android.bbfileview;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;

/**
 * The file view screen ("file_view"): shows one file, web page or Ally alternative format in the
 * tablet or phone host activity, which gets the URI parameters as its extras. It also builds the
 * URI of the content settings screen that the file view links to.
 */
public class FileViewComponent extends BaseComponentImpl {
    public static final String COMPONENT_NAME = "file_view";

    /**
     * Parameters of the content settings component opened from the file view.
     */
    public static class ContentSettings {
        public static final String COURSE_ID = "course_id";
        public static final String COURSE_WORK_ID = "coursework_id";
        public static final String IS_MEDIA_FORMAT = "is_media_format";
        public static final String IS_ORGANIZATION = "is_organization";

        public static String componentUri(String courseId, String courseworkId, boolean isMediaFormat, String isOrganization) {
            HashMap<String, String> params = new HashMap<>();
            params.put(COURSE_ID, courseId);
            params.put(COURSE_WORK_ID, courseworkId);
            params.put(IS_MEDIA_FORMAT, String.valueOf(isMediaFormat));
            params.put(IS_ORGANIZATION, isOrganization);
            return ComponentUriUtil.buildComponentUri("coursecontentsettings", params);
        }
    }

    @Override
    public Class<? extends BaseComponentActivity> getActivityClass() {
        return isTablet() ? FileViewComponentActivity.class : FileViewPhoneComponentActivity.class;
    }

    @Override
    public int getComponentTitleRes() {
        return R.string.bbfileview_component_title;
    }

    /**
     * The file shown: course, content and the url it is viewed from.
     */
    @Nullable
    @Override
    public HashMap<String, String> getKeyParameters() {
        HashMap<String, String> params = new HashMap<>();
        for (String key : new String[]{"course_id", "content_id", "view_url"}) {
            String value = getPathSegment().getParamsMap().get(key);
            if (!StringUtil.isEmpty(value)) {
                params.put(key, value);
            }
        }
        return params;
    }
}
