/*
 * Describes the discussion-group screen for the navigation layer: its fragment class, its marquee
 * toolbar layout and its modal navigate mode. Its key parameters come from the current path
 * segment: the course and group ids, plus the organization flag only when it is true. Static
 * helpers build URIs. createUri builds this component's URI, and the nested FileView and
 * ContentSettings build URIs for a file view component and a course content settings component
 * from their own parameter maps.
 */
package com.melnofen.android.coursediscussiongroup;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;

public class CourseDiscussionGroupComponent extends BaseFragmentComponentImpl {
    /**
     * The name createUri passes to ComponentUriUtil.buildComponentUri. The parameter keys below
     * are the map keys written there and read back in getKeyParameters.
     */
    public static final String COMPONENT_NAME = "course_discussion_group";
    public static final String REQUIRED_PARAMETER_COURSE_ID = "course_id";
    public static final String REQUIRED_PARAMETER_PARENT_FOLDER_ID = "parent_folder_id";
    public static final String REQUIRED_PARAMETER_GROUP_ID = "group_id";
    public static final String REQUIRED_PARAMETER_TITLE = "title";
    /**
     * Written as the text "true" or "false" through String.valueOf in createUri.
     */
    public static final String REQUIRED_PARAMETER_IS_GRADED_GROUP = "is_graded_group";
    /**
     * createUri never sets this key; getKeyParameters forwards it only when it is present and
     * true.
     */
    public static final String OPTIONAL_PARAMETER_IS_ORGANIZATION = "is_organization";

    @Override
    public int getToolbarLayoutResId() {
        return R.layout.appkit_marquee_toolbar;
    }

    @Override
    @NonNull
    public Class<? extends ComponentFragment> getFragmentClass() {
        return CourseDiscussionGroupFragment.class;
    }

    @Override
    public Component.Mode getPreferredNavigateMode() {
        return Component.Mode.MODAL;
    }

    /**
     * The parent folder id and graded flag are left out of the key. Course and group ids are put
     * even when the path lacks them, which gives null values.
     */
    @Override
    public HashMap<String, String> getKeyParameters() {
        String courseId = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_COURSE_ID);
        String groupId = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_GROUP_ID);
        String isOrganization = getPathSegment().getParamsMap().get(OPTIONAL_PARAMETER_IS_ORGANIZATION);

        HashMap<String, String> keyParams = new HashMap<>();
        keyParams.put(REQUIRED_PARAMETER_COURSE_ID, courseId);
        keyParams.put(REQUIRED_PARAMETER_GROUP_ID, groupId);
        // The isEmpty check skips a null or empty value first. Boolean.parseBoolean ignores case,
        // so "TRUE" is kept as given, while "false" or "yes" is left out.
        if (!StringUtil.isEmpty(isOrganization) && Boolean.parseBoolean(isOrganization)) {
            keyParams.put(OPTIONAL_PARAMETER_IS_ORGANIZATION, isOrganization);
        }
        return keyParams;
    }

    /**
     * No organization flag is taken here, so a URI built by this method carries no is_organization
     * parameter.
     */
    public static String createUri(String courseId, String groupId, String parentFolderId, boolean isGradedGroup) {
        HashMap<String, String> params = new HashMap<>();
        params.put(REQUIRED_PARAMETER_COURSE_ID, courseId);
        params.put(REQUIRED_PARAMETER_GROUP_ID, groupId);
        params.put(REQUIRED_PARAMETER_PARENT_FOLDER_ID, parentFolderId);
        params.put(REQUIRED_PARAMETER_IS_GRADED_GROUP, String.valueOf(isGradedGroup));
        return ComponentUriUtil.buildComponentUri(COMPONENT_NAME, params);
    }

    public static class FileView {
        /**
         * Uses literal keys instead of the outer constants, and isOrganization becomes the text
         * "true" or "false". Only viewUrl is marked non-null; the ids may be null.
         */
        public static String componentUri(@NonNull String viewUrl, String courseId,
                                          String contentId, boolean isOrganization) {
            HashMap<String, String> params = new HashMap<>();
            params.put("course_id", courseId);
            params.put("content_id", contentId);
            params.put("view_url", viewUrl);
            params.put("is_organization", String.valueOf(isOrganization));
            return buildUri(params);
        }

        // Builds the file view component URI from the given params
        public static String buildUri(HashMap<String, String> params) {
            // Goes through ComponentURI.createComponentUri directly, unlike the other helpers,
            // which use ComponentUriUtil.
            return ComponentURI.createComponentUri("file_view", false, params);
        }
    }

    /**
     * Content settings component
     */
    public static class ContentSettings {
        public static final String SETTINGS_CONTENT_ITEM_TYPE = "settings_content_item_type";
        public static final String COURSE_ID = "course_id";
        public static final String COURSE_WORK_ID = "coursework_id";
        public static final String KEY_LOAD_DETAIL_STATE = "load_detail_state";
        public static final String KEY_IS_ORGANIZATION = "is_organization";
        public static final int RESULT_CODE_SETTINGS_SUBMIT = 0xf004;
        public static final int RESULT_CODE_SETTINGS_DELETE = 0xf003;

        /**
         * All five values pass through unchanged as strings. isOrganization is therefore given as
         * text, unlike the boolean in FileView.componentUri.
         */
        public static String componentUri(String courseId, String courseWorkId, String loadDetailState, String settingsContentItemType, String isOrganization) {
            HashMap<String, String> params = new HashMap<>();
            params.put(COURSE_ID, courseId);
            params.put(COURSE_WORK_ID, courseWorkId);
            params.put(KEY_LOAD_DETAIL_STATE, loadDetailState);
            params.put(SETTINGS_CONTENT_ITEM_TYPE, settingsContentItemType);
            params.put(KEY_IS_ORGANIZATION, isOrganization);
            return ComponentUriUtil.buildComponentUri("coursecontentsettings", params);
        }
    }
}
