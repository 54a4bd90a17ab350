/*
 * Defines string constants in two nested holder classes, one for the course assessment screen and
 * one for the grading screen. The grading set names that screen and the keys for its arguments:
 * submission and user ids, grade status, index, title, course and content ids, the organization
 * flag and reload or return options.
 */
package com.melnofen.android.assessmentoverview;

public class AssessmentOuterComponents {
    public AssessmentOuterComponents() {
    }

    public static class CourseAssessment {
        public CourseAssessment() {
        }

        /**
         * It has the same value as AssessmentGrading.FORCE_RELOAD, so either constant reads the
         * same argument.
         */
        public static final String FORCE_RELOAD = "force_reload";
    }

    public static class AssessmentGrading {
        public AssessmentGrading() {
        }

        public static final String NAME = "assessment_grading";
        public static final String SUBMISSION_IDS = "submission_ids";
        public static final String USER_IDS = "user_ids";
        public static final String GRADE_STATUS = "grade_status";
        public static final String SUBMISSION_INDEX = "submission_index";
        public static final String TITLE = "title";
        public static final String FORCE_RELOAD = "force_reload";
        public static final String RETURN_TO_OVERVIEW = "return_to_overview";
        public static final String COURSE_ID = "course_id";
        public static final String CONTENT_ID = "content_id";
        public static final String IS_ORGANIZATION = "is_organization";
    }
}
