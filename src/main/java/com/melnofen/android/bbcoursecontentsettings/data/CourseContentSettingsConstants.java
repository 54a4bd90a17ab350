/*
 * Shared constants for the course content settings screens: two enums for the details screen type
 * and the settings operation, bundle and intent keys, request and result codes, date and time
 * format patterns, attempt limits and delete-icon alpha values. Keeping them in one place means
 * that a key put into a bundle and the key read back out of it come from the same constant.
 */
package com.melnofen.android.bbcoursecontentsettings.data;

/**
 * Class to hold the enumeration and String constants used during the settings of content
 */
public class CourseContentSettingsConstants
{
    /**
     *  Enumeration to hold the detail types for the details screen
     */
    public enum DetailsType{
        /**
         * Each type carries a fixed number in mValue, from 0 for NONE to 3 for ATTEMPTS, which
         * does not shift if the declaration order changes, unlike ordinal().
         */
        NONE(0),
        VISIBILITY (1),
        DESCRIPTION (2),
        ATTEMPTS (3);

        public int mValue;
        DetailsType(int value){
            mValue = value;
        }

    }

    /**
     * The contract's showProcessingDialog methods take one of these two operations to pick the
     * dialog shown while a submit or a delete is in progress.
     */
    public enum ContentSettingsOperation{
        SUBMIT,
        DELETE
    }

    /**
     * Course content settings constants
     */
    public static final int ALERT_AUTO_DISMISS_DURATION = 3000;
    public static final String BUNDLE_CONTENT_DETAILS_VALUE = "CONTENT_DETAILS_VALUE";
    public static final String BUNDLE_CONTENT_DETAILS_TYPE = "CONTENT_DETAILS_TYPE";
    public static final String BUNDLE_DESCRIPTION_CONTENT = "content";
    public static final String EDIT_SETTINGS = "EDIT_SETTINGS";
    public static final String EDIT_DESCRIPTION = "EDIT_DESCRIPTION";
    public static final String SETTINGS_DIALOG_SUBMIT = "SETTINGS_DIALOG_SUBMIT";
    public static final String IS_SEQUENTIAL = "IS_SEQUENTIAL";
    public static final String ASSESSMENT_DETAILS = "ASSESSMENT_DETAILS";
    public static final String NEW_ANNOUNCEMENT_COMMENT = "NEW_ANNOUNCEMENT_COMMENT";
    public static final String REQUIRED_PARAMETER_IS_ORGANIZATION = "is_organization";
    /**
     * 0xf003 is 61443 and 0xf004 is 61444; the two codes differ, so whoever receives the result
     * can tell a delete from a submit.
     */
    public static final int RESULT_CODE_SETTINGS_DELETE = 0xf003;
    public static final int RESULT_CODE_SETTINGS_SUBMIT = 0xf004;
    public static final String KEY_LOAD_DETAIL_STATE = "load_detail_state";
    public static final String KEY_IS_MEDIA_FORMAT = "is_media_format";
    public static final String DETAILS_TYPE = "DETAILS_TYPE";
    /**
     * Day and month are not zero-padded and the year has two digits; the time pattern below uses a
     * 12-hour clock with a marker, so 14:05 shows as 2:05 PM.
     */
    public static final String DUE_DATE_FORMAT = "d/M/yy";
    public static final String DUE_DATE_TIME_FORMAT = "h:mm a";
    public static final String KEY_COURSE_CONTENT_DISCUSSION = "course_content_discussion";
    public static final String BUNDLE_COURSE_VIEW_TYPE = "COURSE_VIEW_TYPE";
    public static final String DISCUSSION_CONTENT_ID = "discussion_content_id";
    public static final String DISCUSSION_THREAD_ID = "thread_id";
    public static final String COURSE_ID = "course_id";
    /**
     * 1 is fully opaque and 0.5 is half transparent.
     */
    public static final float DELETE_ICON_ALPHA_MAX = 1f;
    public static final float DELETE_ICON_ALPHA_HALF = 0.50f;

    public static final int REQUEST_CODE_TEXT_EDIT = 2020;
    public static final int REQUEST_CODE_OPTION_SELECTION = 2021;
    /**
     * The cap on attempts depends on the course kind: 10 for an ultra course and 99 for an
     * original one.
     */
    public static final int MAX_ATTEMPTS_ULTRA_COURSE = 10;
    public static final int MAX_ATTEMPTS_ORIGINAL_COURSE = 99;
    public static final int MAX_POINT_TEXT_LIMIT = 5;
    public static final int GRADABLE_DISCUSSION_ONE_DAY = 1;
    /**
     * The default maximum points is kept as text, not as a number.
     */
    public static final String GRADABLE_MAX_POINTS_DEFAULT ="100";
    public static final String VISIBILITY_TYPE ="VISIBILITY_TYPE";
    public static final String ATTEMPTS_COUNT = "ATTEMPTS_COUNT";
    public static final String PARAM_ASSESSMENTDETAIL = "AssessmentDetail";
    public static final String SETTINGS_CONTENT_ITEM_TYPE = "settings_content_item_type";



}
