package com.melnofen.android.assessmentdetail;

/**
 * the class include out components used by assessment detail:
 *
 * <li>{@link FileView} : to support Web Content view
 * <li>{@link AssessmentSubmission} : to support attempt view
 * <li>{@link #COURSE_CONTENT_SETTINGS_COMPONENT_NAME} : to support Settings view
 * <li>{@link Criteria}: to support Grade Criteria view.
 */

public class AssessmentOuterComponents {

    /**
     * The Component to support Web Content View.
     */
    public static class FileView {

        /**
         * These strings are the parameter keys the file view component reads, so they must match
         * its side exactly.
         */
        public static final String COMPONENT_NAME = "file_view";
        public static final String PARAM_VIEW_URL = "view_url";
        public static final String PARAM_FILE_NAME = "file_name";
        public static final String PARAM_FILE_TITLE = "title";
        public static final String PARAM_FILE_EXT = "file_extension";
        public static final String PARAM_CONTENT_TYPE = "content_type";
        public static final String PARAM_DISPLAY_INDEX = "display_index";
        public static final String OPTIONAL_PARAM_IS_ORGANIZATION = "is_organization";

        public static final String COURSE_ID = "course_id";
        public static final String CONTENT_ID = "content_id";
        public static final String KEY_ALLY_FILE_ID = "ally_file_id";
        public static final String COURSEWORK_ID = "coursework_id";
    }

    /**
     * The Component to support my Current Attempt View.
     * <p>
     * Param should include
     * {@link AssessmentSubmission#KEY_PARAMETER_COURSE_ID},
     * {@link AssessmentSubmission#KEY_PARAMETER_COURSEWORK_ID}
     * {@link AssessmentSubmission#KEY_PARAMETER_SUBMISSION_ID}
     * {@link AssessmentSubmission#OPTIONAL_PARAMETER_SUBMISSION_NUMBER}
     * {@link AssessmentSubmission#OPTIONAL_PARAMETER_MODE}
     * {@link AssessmentSubmission#OPTIONAL_PARAMETER_RESPONSIVE_URL}
     * {@link AssessmentSubmission#OPTIONAL_PARAMETER_REQUIRE_PASSWORD}
     * {@link AssessmentSubmission#OPTIONAL_PARAMETER_IS_OVERTIME}
     * {@link AssessmentSubmission#OPTIONAL_PARAMETER_SINGLE_ATTEMPT}
     * {@link AssessmentSubmission#OPTIONAL_PARAMETER_IS_SETTINGS_SUPPORTED}
     * and {@link AssessmentSubmission#OPTIONAL_PARAMETER_AUTO_SUBMIT}.
     */
    public static class AssessmentSubmission {

        /**
         * Parameter keys for the submission component; the COURSE_ID key matches FileView's but
         * the coursework key here is "course_work_id", not "coursework_id".
         */
        public static final String COMPONENT_NAME = "submission_detail";
        public static final String KEY_PARAMETER_SUBMISSION_ID = "submission_id";
        public static final String KEY_PARAMETER_COURSE_ID = "course_id";
        public static final String KEY_PARAMETER_COURSEWORK_ID = "course_work_id";
        public static final String OPTIONAL_PARAMETER_MODE = "mode";
        /**
         * Values accepted under OPTIONAL_PARAMETER_MODE; the view mode is sent as "review".
         */
        public static final String OPTIONAL_PARAMETER_MODE_EDIT = "edit";
        public static final String OPTIONAL_PARAMETER_MODE_PREVIEW = "preview";
        public static final String OPTIONAL_PARAMETER_MODE_VIEW = "review";
        public static final String OPTIONAL_PARAMETER_RESPONSIVE_URL = "responsive_url";
        public static final String OPTIONAL_PARAMETER_REQUIRE_PASSWORD = "require_password";
        public static final String OPTIONAL_PARAMETER_AUTO_SUBMIT = "auto_submit";
        public static final String OPTIONAL_PARAMETER_DETAIL_NAME = "coursework_name";
        public static final String OPTIONAL_PARAMETER_IS_OVERTIME = "is_overtime";
        public static final String OPTIONAL_PARAMETER_SINGLE_ATTEMPT = "single_attempt";
        public static final String OPTIONAL_PARAMETER_IS_SETTINGS_SUPPORTED = "is_settings_supported";
        public static final String OPTIONAL_PARAMETER_SUBMISSION_NUMBER = "submission_number";
        public static final String KEY_PARAMETER_OUTLINE_TYPE = "outline_type";
        public static final String OPTIONAL_PARAMETER_FORCE_COMPLETE = "force_complete";
        public static final String OPTIONAL_PARAMETER_SKIP_FORCE_COMPLETE = "skip_force_complete";
        public static final String OPTIONAL_PARAM_IS_ORGANIZATION = "is_organization";

        // Start Submission detail page for result, support to handle the submission result
        public static final int REQUEST_CODE_START_SUBMISSION = 0xF0FF;
        /**
         * Result codes the submission screen returns so the caller can tell a submit from a save;
         * any other result is passed on as RESULT_OK.
         */
        public static final int RESULT_CODE_SUBMITTING_SUBMISSION = 0xF000;
        public static final int RESULT_CODE_SAVING_SUBMISSION = 0xF001;

        /**
         * Its own request code, so results from the unsupported path are not taken for submission
         * results.
         */
        public static final int REQUEST_CODE_START_SUBMISSION_UNSUPPORT = 0xF100;

        // Start Submission Setting page for results
        public static final int REQUEST_CODE_CONTENT_SETTINGS = 0xF002;
        /**
         * Result codes from the settings page, checked against REQUEST_CODE_CONTENT_SETTINGS.
         */
        public static final int RESULT_CODE_SETTINGS_DELETE = 0xF003;
        public static final int RESULT_CODE_SETTINGS_SUBMIT = 0xF004;
    }

    /**
     * The Component to support Settings View.
     * <p>
     * Param should include
     * {@link AssessmentSubmission#KEY_PARAMETER_SUBMISSION_ID}
     * {@link AssessmentSubmission#KEY_PARAMETER_COURSE_ID}
     * {@link AssessmentSubmission#KEY_PARAMETER_COURSEWORK_ID}
     */
    public static final String COURSE_CONTENT_SETTINGS_COMPONENT_NAME = "coursecontentsettings";

    /**
     * The Component to support Grade Criteria View.
     * <p>
     * Param should include
     * {@link Criteria#PARAMS_CRITERIA_ID}
     */
    public static class Criteria {
        /**
         * Key under which the criteria id is passed to the grading criteria component.
         */
        public static final String COMPONENT_NAME = "grading_criteria";
        public static final String PARAMS_CRITERIA_ID = "grading_criteria_id";
    }
}
