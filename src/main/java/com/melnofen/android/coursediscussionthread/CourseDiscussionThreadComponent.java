/*
 * Registers the discussion-thread screen as an AppKit navigation component and defines the URIs
 * that open it and two neighbouring screens. createUri flattens its arguments into a string map
 * and hands it to ComponentUriUtil under COMPONENT_NAME, writing booleans as "true" or "false".
 * getKeyParameters later reads a subset of the same keys back from the path segment, so both sides
 * depend on the shared REQUIRED_PARAMETER_ constants. The component opens modally with the marquee
 * toolbar and picks a tablet or phone fragment. The nested FileView and ContentSettings classes
 * only build URIs for the file viewer and content-settings components.
 */
package com.melnofen.android.coursediscussionthread;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ContentItemType;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;

/**
 * Component for the AppKit
 */
public class CourseDiscussionThreadComponent extends BaseFragmentComponentImpl {
    public static final String COMPONENT_NAME = "course_discussion_thread";
    public static final String KEY_CONTENT_TYPE = "content_type";
    public static final String KEY_COURSE_CONTENT_DISCUSSION = "course_content_discussion";

    public static final String REQUIRED_PARAMETER_THREAD_CONTENT_ID = "thread_content_id";
    public static final String REQUIRED_PARAMETER_COURSE_ID = "course_id";
    public static final String REQUIRED_PARAMETER_GROUP_ID = "group_id";
    public static final String REQUIRED_PARAMETER_THREAD_ID = "thread_id";
    public static final String REQUIRED_PARAMETER_TITLE = "title";
    public static final String REQUIRED_PARAMETER_PARENT_FOLDER_ID = "parent_folder_id";
    public static final String REQUIRED_PARAMETER_IS_GRADED_THREAD = "is_graded_thread";
    public static final String REQUIRED_PARAMETER_IS_GRADED_GROUP = "is_graded_group";
    public static final String REQUIRED_PARAMETER_NEEDS_RELOAD_DATA = "needs_reload_data";
    public static final String REQUIRED_PARAMETER_IS_NEXT_PAGE = "is_next_page";
    public static final String REQUIRED_PARAMETER_POST_ID = "post_id";
    public static final String REQUIRED_PARAMETER_IS_ORGANIZATION = "is_organization";

    public static String createUri(String courseId, String groupId, String parentFoldeId, String threadId, String threadContentId, boolean isGradedThread, boolean isGradedGroup, String title,
                                   String postId, boolean needsReloadData, boolean isOrganization) {
        // Every key is put even when its value is null, since HashMap allows null values; for
        // example isGradedThread true and needsReloadData false are stored as "true" and "false".
        HashMap<String, String> params = new HashMap<>();
        params.put(REQUIRED_PARAMETER_COURSE_ID, courseId);
        params.put(REQUIRED_PARAMETER_GROUP_ID, groupId);
        params.put(REQUIRED_PARAMETER_PARENT_FOLDER_ID, parentFoldeId);
        params.put(REQUIRED_PARAMETER_THREAD_ID, threadId);
        params.put(REQUIRED_PARAMETER_THREAD_CONTENT_ID, threadContentId);
        params.put(REQUIRED_PARAMETER_IS_GRADED_THREAD, String.valueOf(isGradedThread));
        params.put(REQUIRED_PARAMETER_IS_GRADED_GROUP, String.valueOf(isGradedGroup));
        params.put(REQUIRED_PARAMETER_TITLE, title);
        params.put(REQUIRED_PARAMETER_POST_ID, postId);
        params.put(REQUIRED_PARAMETER_NEEDS_RELOAD_DATA, String.valueOf(needsReloadData));
        params.put(REQUIRED_PARAMETER_IS_ORGANIZATION, String.valueOf(isOrganization));


        return ComponentUriUtil.buildComponentUri(COMPONENT_NAME, params);
    }

    @Override
    public Component.Mode getPreferredNavigateMode() {
        return Mode.MODAL;
    }

    @NonNull
    @Override
    public Class<? extends ComponentFragment> getFragmentClass() {
        // Tablets get CourseDiscussionThreadTabletFragment, which overrides showBottomSheetDialog
        // to show a PopupMenu anchored to the selected view; all other devices get
        // CourseDiscussionThreadFragment.
        return isTablet() ? CourseDiscussionThreadTabletFragment.class : CourseDiscussionThreadFragment.class;
    }

    @Override
    public int getToolbarLayoutResId() {
        return R.layout.appkit_marquee_toolbar;
    }

    @Override
    public HashMap<String, String> getKeyParameters() {
        // Copies seven keys straight from the path parameters, so a missing key maps to null.
        // Title, post_id and needs_reload_data are left out of the result, although createUri
        // writes them.
        String courseId = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_COURSE_ID);
        String groupId = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_GROUP_ID);
        String parentFolderId = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_PARENT_FOLDER_ID);
        String threadId = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_THREAD_ID);
        String threadContextId = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_THREAD_CONTENT_ID);
        String isGradedThread = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_IS_GRADED_THREAD);
        String isGradedGroup = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_IS_GRADED_GROUP);
        String isOrganization = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_IS_ORGANIZATION);
        HashMap<String, String> params = new HashMap<>();
        params.put(REQUIRED_PARAMETER_COURSE_ID, courseId);
        params.put(REQUIRED_PARAMETER_GROUP_ID, groupId);
        params.put(REQUIRED_PARAMETER_PARENT_FOLDER_ID, parentFolderId);
        params.put(REQUIRED_PARAMETER_THREAD_ID, threadId);
        params.put(REQUIRED_PARAMETER_THREAD_CONTENT_ID, threadContextId);
        params.put(REQUIRED_PARAMETER_IS_GRADED_THREAD, isGradedThread);
        params.put(REQUIRED_PARAMETER_IS_GRADED_GROUP, isGradedGroup);

        // is_organization is added only when it parses as true, ignoring case: "true" or "TRUE"
        // adds it, while "false", an empty value or a missing key leaves the key out entirely
        // rather than storing false.
        if (!StringUtil.isEmpty(isOrganization) && Boolean.parseBoolean(isOrganization)) {
            params.put(REQUIRED_PARAMETER_IS_ORGANIZATION, isOrganization);
        }

        return params;
    }

    /**
     * Builds URIs for the file_view component; view_url, course_id, is_organization and the
     * component name are the same strings as the matching DiscussionThreadModuleList constants.
     */
    public static class FileView {
        public static final String COMPONENT_NAME = "file_view";
        public static final String CONTENT_ID = "content_id";

        /**
         * view_url is the whole url of the file to view
         */
        public static final String PARAM_VIEW_URL = "view_url";
        public static final String COURSE_ID = "course_id";
        public static final String PARAM_IS_ORGANIZATION = "is_organization";

        public static String createFileViewUri(HashMap<String, String> params) {
            return ComponentURI.createComponentUri(FileView.COMPONENT_NAME, false, params);
        }

        /**
         * viewUrl is marked non-null, while a null courseId or contentId is stored as null.
         * isOrganization false is written as "false", unlike getKeyParameters, which drops a false
         * flag.
         */
        public static String componentUri(
                @NonNull String viewUrl,
                String courseId,
                String contentId, boolean isOrganization) {
            HashMap<String, String> params = new HashMap<>();
            params.put(COURSE_ID, courseId);
            params.put(CONTENT_ID, contentId);
            params.put(PARAM_VIEW_URL, viewUrl);
            params.put(PARAM_IS_ORGANIZATION, String.valueOf(isOrganization));
            return createFileViewUri(params);
        }
    }

    /**
     * Builds URIs for the coursecontentsettings component and holds request and result code
     * constants for that screen.
     */
    public static class ContentSettings {
        public static final String SETTINGS_CONTENT_ITEM_TYPE = "settings_content_item_type";

        public static final int REQUEST_CODE_SETTINGS = 2024;
        public static final int RESULT_CODE_SETTINGS_DELETE = 0xF003;
        public static final int RESULT_CODE_SETTINGS_SUBMIT = 0xF004;

        public static String createSettingsUri(HashMap<String, String> params) {
            return ComponentURI.createComponentUri("coursecontentsettings", false, params);
        }

        /**
         * Keys here are literal strings: "course_id", "thread_id" and "is_organization" equal the
         * outer REQUIRED_PARAMETER_ values, and "course_content_discussion" equals
         * KEY_COURSE_CONTENT_DISCUSSION. The content item type is always ULTRA_DISCUSSION_THREAD,
         * whatever the arguments.
         */
        public static String componentUri(String courseId, String courseworkId, String threadId, boolean isOrganization,
                                          String discussionContentId, boolean isCourseContentDiscussion) {
            HashMap<String, String> params = new HashMap<>();
            params.put("course_id", courseId);
            params.put("coursework_id", courseworkId);
            params.put("is_organization", String.valueOf(isOrganization));
            params.put("thread_id", threadId);
            params.put("discussion_content_id", discussionContentId);
            params.put(SETTINGS_CONTENT_ITEM_TYPE, String.valueOf(ContentItemType.ULTRA_DISCUSSION_THREAD));
            params.put("course_content_discussion", String.valueOf(isCourseContentDiscussion));
            return ContentSettings.createSettingsUri(params);
        }
    }
}
