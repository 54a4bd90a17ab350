/*
 * Pairs the identifier course_detail with two keys, course_id and catalog_id. They sit in a Params
 * instance that the constructor creates and parameter() returns.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class CourseDetail implements ParameterBound<CourseDetail.Params> {

    public final Params mParams;

    public CourseDetail() {
        mParams = new Params();
    }

    public final Params parameter() {
        return mParams;
    }

    public final String name() {
        return "course_detail";
    }

    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
        public final String CATALOG_ID = "catalog_id";
    }
}
