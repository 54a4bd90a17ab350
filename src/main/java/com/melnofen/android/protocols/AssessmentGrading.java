/*
 * Pairs the identifier assessment_grading with course, content, submission ids, title and
 * organization keys. These sit in one Params instance that the constructor creates.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public class AssessmentGrading implements ParameterBound<AssessmentGrading.Params> {
    public final Params mParams;

    public AssessmentGrading() {
        mParams = new Params();
    }

    public Params parameter() {
        return mParams;
    }

    /**
     * name() is final although the class is not, so a subclass keeps this identifier.
     */
    public final String name() {
        return "assessment_grading";
    }

    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
        public final String CONTENT_ID = "content_id";
        public final String SUBMISSION_IDS = "submission_ids";
        public final String TITLE = "title";
        public final String IS_ORGANIZATION = "is_organization";
    }
}
