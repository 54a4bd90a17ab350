/*
 * String keys for the assessment feedback component: its component name and the argument names for
 * submission, user, course and outline ids and the organization flag.
 */
package com.melnofen.android.bbassessmentgrading.library.data;

public final class AssessmentOuterComponent {
    /**
     * The values are plain strings, so sender and receiver match only if both use these same
     * constants.
     */
    public static final class AssessmentFeedback{
        public static final String COMPONENT_NAME = "assessment_feedback";
        public static final String SUBMISSION_ID = "submission_id";
        public static final String USER_ID = "user_id";
        public static final String COURSE_ID = "course_id";
        public static final String OUTLINE_ID = "outline_id";
        public static final String IS_ORGANIZATION= "is_organization";
    }

}
