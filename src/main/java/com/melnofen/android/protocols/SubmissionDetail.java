/*
 * Names itself "submission_detail" and exposes twelve key strings through one Params object
 * returned by both parameter() and getParams().
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class SubmissionDetail implements ParameterBound<SubmissionDetail.Params> {

    public final Params params = new Params();

    @Override
    public Parameter parameter() {
        return getParams();
    }

    public final Params getParams() {
        return params;
    }

    /**
     * Inner class: reading a key needs a SubmissionDetail instance, e.g.
     * Protocol.obtain(SubmissionDetail.class).getParams().MODE.
     */
    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
        public final String COURSE_WORK_ID = "course_work_id";
        /**
         * Referenced as params.outline_type; its field name is lower case, unlike the other keys.
         */
        public final String outline_type = "outline_type";
        public final String MODE = "mode";
        public final String REQUIRE_PASSWORD = "require_password";
        public final String FORCE_COMPLETE = "force_complete";
        public final String AUTO_SUBMIT = "auto_submit";
        public final String SUBMISSION_NUMBER = "submission_number";
        public final String SUBMISSION_ID = "submission_id";
        public final String COURSE_WORK_NAME = "course_work_name";

        /**
         * A distinct string from force_complete, so the two keys never collide.
         */
        public final String SKIP_FORCE_COMPLETE = "skip_force_complete";
        public final String IS_ORGANIZATION = "is_organization";
    }

    @Override
    public final String name() {
        return "submission_detail";
    }

}
