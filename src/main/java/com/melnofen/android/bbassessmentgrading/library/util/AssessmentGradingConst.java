/*
 * String keys for passing assessment-grading parameters, grouped by prefix into intent-extra
 * flags, required parameters and optional parameters.
 */
package com.melnofen.android.bbassessmentgrading.library.util;

public class AssessmentGradingConst {
    public static final String ASSESSMENT_GRADING_PARAM_INTENT_EXTRA_KEY_RETURN_TO_OVERVIEW = "return_to_overview";

    public static final String ASSESSMENT_GRADING_PARAM_INTENT_EXTRA_KEY_FORCE_RELOAD = "force_reload";

    /**
     * Keys named REQUIRED cover course, content, submission index, submission and user ids, and
     * read-only mode; nothing in this class checks that they are present.
     */
    public static final String ASSESSMENT_GRADING_PARAM_REQUIRED_KEY_COURSE_ID = "course_id";
    public static final String ASSESSMENT_GRADING_PARAM_REQUIRED_KEY_CONTENT_ID = "content_id";
    public static final String ASSESSMENT_GRADING_PARAM_REQUIRED_KEY_SUBMISSION_INDEX = "submission_index";
    public static final String ASSESSMENT_GRADING_PARAM_REQUIRED_KEY_SUBMISSION_IDS = "submission_ids";
    public static final String ASSESSMENT_GRADING_PARAM_REQUIRED_KEY_USER_IDS = "user_ids";
    public static final String ASSESSMENT_GRADING_PARAM_REQUIRED_KEY_READONLY = "readonly";

    public static final String ASSESSMENT_GRADING_PARAM_OPTIONAL_KEY_IS_ORGANIZATION = "is_organization";
    public static final String ASSESSMENT_GRADING_PARAM_OPTIONAL_KEY_TITLE = "title";
    public static final String ASSESSMENT_GRADING_PARAM_OPTIONAL_KEY_GRADE_STATUS = "grade_status";

}
