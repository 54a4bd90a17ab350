package com.melnofen.android.coursediscussions;

/**
 * Facilitate the decoupling of modules if they need to share any common APIs.
 */
public class CourseDiscussionModuleList {

    /**
     * Course - Course Discussions Features Component Constants
     */
    public static final String COMPONENT_PARAMETER_COURSE_ID = "course_id";
    /**
     * These are parameter keys shared between discussion components; values must match on both
     * sending and receiving sides, so renaming one breaks the link.
     */
    public static final String COMPONENT_PARAMETER_CONTENT_TYPE = "content_type";
    public static final String COMPONENT_PARAMETER_TITLE = "title";
    public static final String COMPONENT_PARAMETER_IS_ORGANIZATION = "is_organization";
    public static final String COMPONENT_PARAMETER_PARENT_FOLDER_ID = "parent_folder_id";
    public static final String COMPONENT_PARAMETER_IS_GRADED_THREAD = "is_graded_thread";
    public static final String COMPONENT_PARAMETER_IS_GRADED_GROUP = "is_graded_group";
    public static final String COMPONENT_PARAMETER_ALLOW_ANONYMOUS = "allows_anonymous";
    /**
     * Course Discussions Group List - Course Discussions Group Component Constants
     */
    public static final String COMPONENT_PARAMETER_GROUP_ID = "group_id";
    /**
     * Course Discussions Thread List - Course Discussions Thread Component Constants
     */
    public static final String COMPONENT_PARAMETER_THREAD_ID = "thread_id";
    /**
     * Course Discussions - Course View Component Constants
     */
    public static final String COMPONENT_PARAMETER_THREAD_CONTENT_ID = "thread_content_id";
    public static final String COMPONENT_PARAMETER_NEEDS_RELOAD_DATA = "needs_reload_data";
    public static final String KEY_NAVIGATE_TO_THREAD = "navigate_to_thread";
    /**
     * Component name
     */
    public static final String COMPONENT_NAME_DISCUSSION_GROUP = "course_discussion_group";
    public static final String COMPONENT_NAME_DISCUSSION_THREAD = "course_discussion_thread";
    public static final String COMPONENT_NAME_START_THREAD = "course_discussion_start_thread";
    /**
     * Request Code List - Course Discussions Group Fragment
     */
    public static final int REQUEST_CODE_COURSE_DISCUSSION = 101;
    /**
     * Result codes returned by the settings screen for delete and submit.
     */
    public static final int RESULT_CODE_SETTINGS_DELETE = 0xF003;
    public static final int RESULT_CODE_SETTINGS_SUBMIT = 0xF004;
}
