/*
 * Collects parameter key strings and other component names for the discussion-thread module; it
 * holds constants only.
 */
package com.melnofen.android.coursediscussionthread;

public class DiscussionThreadModuleList {
    /**
     * Most of these keys repeat the strings of the REQUIRED_PARAMETER_ constants in
     * CourseDiscussionThreadComponent, for example "course_id" and "thread_content_id".
     * allows_anonymous, target_post_id, edit_post_id and grading_criteria_id have no counterpart
     * there.
     */
    public static final String KEY_COURSE_ID = "course_id";

    public static final String KEY_GROUP_ID = "group_id";

    public static final String KEY_PARENT_FOLDER_ID = "parent_folder_id";

    public static final String KEY_THREAD_ID = "thread_id";

    public static final String KEY_THREAD_CONTENT_ID = "thread_content_id";

    public static final String KEY_IS_GRADED_THREAD = "is_graded_thread";

    public static final String KEY_IS_GRADED_GROUP = "is_graded_group";

    public static final String KEY_ALLOWS_ANONYMOUS = "allows_anonymous";

    public static final String KEY_TARGET_POST_ID = "target_post_id";

    public static final String KEY_EDIT_POST_ID = "edit_post_id";

    public static final String KEY_IS_ORGANIZATION = "is_organization";

    public static final String KEY_GRADING_CRITERIA_ID = "grading_criteria_id";


    //file key strings
    public static final String KEY_FILE_COURSE_ID = "course_id";

    /**
     * KEY_FILE_COURSE_ID equals KEY_COURSE_ID; view_url and file_view match
     * CourseDiscussionThreadComponent.FileView's PARAM_VIEW_URL and COMPONENT_NAME.
     */
    public static final String KEY_VIEW_URL = "view_url";

    public static final String KEY_FILE_NAME = "file_name";

    public static final String KEY_FILE_TITLE = "title";

    public static final String KEY_FILE_EXTENSION = "file_extension";

    public static final String KEY_CONTENT_TYPE = "content_type";

    // source component name
    public static final String COMPONENT_NAME_FILE_VIEW = "file_view";

    public static final String COMPONENT_NAME_START_THREAD = "course_discussion_start_thread";
    public static final String COMPONENT_NAME_EDIT_REPLY = "course_discussion_edit_reply";
    public static final String COMPONENT_NAME_EDIT_THREAD = "course_discussion_edit_thread";
    public static final String COMPONENT_NAME_ADD_REPLY = "course_discussion_add_reply";
    public static final String COMPONENT_NAME_GRADING_CRITERIA = "grading_criteria";

    public static final String LAST_SAVED_POST_INDICATOR_SWITCH_KEY = "last_saved_post_indicator_switch_key";

}
