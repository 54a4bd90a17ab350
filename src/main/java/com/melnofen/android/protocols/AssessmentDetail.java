/*
 * Pairs the identifier assessment_detail with its key strings: course, coursework id and name,
 * operation mode, uploading, open attempts, organization and view-only. The constructor creates
 * one Params per object, and parameter() returns it.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class AssessmentDetail implements ParameterBound<AssessmentDetail.Params> {
    public final Params mParams;

    public AssessmentDetail() {
        mParams = new Params();
    }

    public Params parameter() {
        return mParams;
    }

    public final String name() {
        return "assessment_detail";
    }

    /**
     * Params is an inner class and its keys are instance fields, so they are read through an
     * AssessmentDetail's mParams or parameter().
     */
    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
        public final String COURSEWORK_ID = "coursework_id";
        public final String COURSE_WORK_NAME = "coursework_name";
        public final String OPERATION_MODE = "operation_mode";
        public final String IS_UPLOADING = "is_uploading";
        public final String OPEN_ATTEMPTS = "open_attempts";
        public final String IS_ORGANIZATION = "is_organization";
        public final String ONLY_VIEW_DETAIL = "only_view_detail";
    }
}
