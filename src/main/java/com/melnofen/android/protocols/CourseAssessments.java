/*
 * Pairs the identifier course_assessments with course, title and organization keys, held in a
 * Params instance.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public class CourseAssessments implements ParameterBound<CourseAssessments.Params> {

    /**
     * The field is not final, so a caller can replace this Params, and parameter() then returns
     * the replacement.
     */
    public Params mParams;

    public CourseAssessments() {
        mParams = new Params();
    }

    public Params parameter() {
        return mParams;
    }

    public String name() {
        return "course_assessments";
    }

    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
        public final String TITLE = "title";
        public final String IS_ORGANIZATION = "is_organization";
    }
}
