/*
 * Holds the shared string keys for intent extras, fragment arguments and saved state in the
 * announcement-create flow, plus a few non-key values. The host activity reads most of these keys
 * from its launch intent as strings and puts them into fragment arguments as typed values.
 */
package com.melnofen.android.bbcourse.announcementcreate.data;

public class CourseAnnouncementCreateConstants {
    /**
     * The host activity's result intent carries the boolean passed to onDataPass under this key.
     */
    public static final String ANNOUNCEMENT_RETURN_TAG = "ANNOUNCEMENT_RETURN_TAG";
    public static final String BB_EDITOR_COMPONENT = "bbeditor";
    /**
     * The activity stores the presenter's XSRF token in fragment arguments under this key.
     */
    public static final String BB_EDITOR_XSRFTOKEN = "BB_XSRFTOKEN";
    public static final String BB_EDITOR_COMMENT = "BB_EDITOR_COMMENT";
    public static final String BB_EDITOR_TITLE = "BB_EDITOR_TITLE";
    public static final String BB_EDITOR_PLACE_HOLDER = "BB_EDITOR_PLACE_HOLDER";

    /**
     * The content editor returns its edited text to the target fragment under this key.
     */
    public static final String KEY_CONTENT = "content";
    public static final String KEY_TITLE = "title";
    public static final String KEY_COURSE_ID = "course_id";
    public static final String KEY_CONTENT_ID = "content_id";
    public static final String NEW_ANNOUNCEMENT = "NEW_ANNOUNCEMENT";
    public static final String NEW_ANNOUNCEMENT_SEND_EMAIL = "NEW_ANNOUNCEMENT_SEND_EMAIL";
    public static final String NEW_ANNOUNCEMENT_TIME_DISPLAY_AFTER = "NEW_ANNOUNCEMENT_TIME_DISPLAY_AFTER";
    public static final String NEW_ANNOUNCEMENT_TIME_DISPLAY_UNTIL = "NEW_ANNOUNCEMENT_TIME_DISPLAY_UNTIL";

    /**
     * This argument supplies the content editor's starting text.
     */
    public static final String NEW_ANNOUNCEMENT_COMMENT = "NEW_ANNOUNCEMENT_COMMENT";
    public static final String NEW_ANNOUNCEMENT_SUBJECT = "NEW_ANNOUNCEMENT_SUBJECT";
    public static final String NEW_ANNOUNCEMENT_HAVE_EMAIL_ADDRESS = "NEW_ANNOUNCEMENT_HAVE_EMAIL_ADDRESS";
    public static final String NEW_ANNOUNCEMENT_INSTRUCTOR_NAME = "NEW_ANNOUNCEMENT_INSTRUCTOR_NAME";
    public static final String NEW_ANNOUNCEMENT_INSTRUCTOR_AVATAR = "NEW_ANNOUNCEMENT_INSTRUCTOR_AVATAR";
    public static final String NEW_ANNOUNCEMENT_INSTRUCTOR_INITIAL = "NEW_ANNOUNCEMENT_INSTRUCTOR_INITIAL";
    public static final String NEW_ANNOUNCEMENT_DIALOG_CANCEL = "NEW_ANNOUNCEMENT_DIALOG_CANCEL";
    public static final String NEW_ANNOUNCEMENT_DIALOG_SUBMIT = "NEW_ANNOUNCEMENT_DIALOG_SUBMIT";



    //parameters for announcements specific
    public static final String PARAM_STREAM_COMPONENT = "stream";
    /**
     * In the system-alert preview path, the activity puts a locally built Announcement parcelable
     * under this key.
     */
    public static final String PARAM_ANNOUNCEMENT = "announcement";
    public static final String PARAM_COURSE_NAME = "course_name";
    public static final String PARAM_COURSE_COLOR = "course_color";
    public static final String PARAM_COMPONENT = "component";
    public static final String PARAM_COMPONENT_NAME_REQ = "component_name_req";
    /**
     * COURSE_ID has the same value as KEY_COURSE_ID, so both name the same bundle slot. The
     * activity reads the launch extra under this key and writes the decoded id back under it.
     */
    public static final String COURSE_ID = "course_id";
    public static final String PARAM_IS_ALERT = "is_alert";
    public static final String PARAM_IS_EDITABLE = "is_editable";
    public static final String PARAM_IS_DRAFT = "is_draft";
    public static final String IS_COURSE_COMPLETE = "is_course_complete";
    public static final String IS_STUDENT = "is_student";
    public static final String IS_PREVIEW = "is_preview";
    /**
     * This is a fixed boolean, not a bundle key.
     */
    public static final boolean NEW_ANNOUNCEMENT_IS_REFRESHED = true;

    //parameters for system alert announcements
    public static final String PARAM_ANNOUNCEMENT_AVATAR = "system_admin_avatar";
    /**
     * These system_admin keys are read as strings from the launch intent only when building a
     * system-alert preview. The posted time is parsed as a long, with "0" used when it is missing.
     */
    public static final String PARAM_ANNOUNCEMENT_NAME = "system_admin_name";
    public static final String PARAM_ANNOUNCEMENT_TITLE = "system_admin_title";
    public static final String PARAM_ANNOUNCEMENT_CONTENT = "system_admin_content";
    public static final String PARAM_ANNOUNCEMENT_POSTED_TIME = "system_admin_posted_time";

    /**
     * When no system-alert announcement is built, the announcement id is passed into preview
     * arguments under this key.
     */
    public static final String ANNOUNCEMENT_ID = "announcementId";

    /**
     * The launch extra is a string that the activity parses into a boolean. It is then stored as a
     * real boolean in fragment arguments and in saved state.
     */
    public static final String REQUIRED_PARAMETER_IS_ORGANIZATION = "is_organization";

    public static final String COMPONENT_CONTENT_BROWSER_NAME = "file_view";
    public static final String URL_VIEW_KEY = "view_url";
    /**
     * The content editor reads this argument as a boolean, defaulting to false.
     */
    public static final String EDIT_ANNOUNCEMENT = "edit_announcement";
    /**
     * This is an int value, not a string key.
     */
    public static final int NEW_ANNOUNCEMENT_EDITOR_CALLBACK = 10;
    /**
     * This CSS block makes images display inline with automatic height and a maximum width of
     * 100%, so a wide image scales down to its container instead of overflowing.
     */
    public static final String HTML_IMAGE_MAX_WIDTH = "<style>img{display: inline;height: auto;max-width: 100%;}</style>";


}
