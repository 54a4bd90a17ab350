/*
 * Pairs the identifier course_overview with course id, course name and organization keys, held in
 * one Params per object.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class CourseOverview implements ParameterBound<CourseOverview.Params> {

    public final Params mParams;

    public CourseOverview() {
        mParams = new Params();
    }

    public final Params parameter() {
        return mParams;
    }

    public final String name() {
        return "course_overview";
    }

    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
        /**
         * This class carries course_name where several other classes here carry a title key.
         */
        public final String COURSE_NAME = "course_name";
        public final String IS_ORGANIZATION = "is_organization";
    }
}
