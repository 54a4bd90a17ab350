/*
 * Pairs the identifier assessment_overview with course, title, column and organization key
 * strings, held in a Params instance built once per object.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class AssessmentOverviewProtocol implements ParameterBound<AssessmentOverviewProtocol.Params> {
    public final Params mParams;

    public AssessmentOverviewProtocol() {
        mParams = new Params();
    }

    public Params parameter() {
        return mParams;
    }

    public final String name() {
        return "assessment_overview";
    }

    /**
     * The keys are non-static, so reading one needs an enclosing instance's Params.
     */
    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
        public final String TITLE = "title";
        public final String COLUMN_ID = "column_id";
        public final String IS_ORGANIZATION = "is_organization";
    }
}
