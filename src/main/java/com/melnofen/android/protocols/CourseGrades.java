/*
 * Pairs the identifier course_grades with course_id and title keys. They sit in a Params instance
 * that the constructor creates and parameter() returns.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class CourseGrades implements ParameterBound<CourseGrades.Params> {

    public final Params mParams;

    public CourseGrades() {
        mParams = new Params();
    }

    public final Params parameter() {
        return mParams;
    }

    public final String name() {
        return "course_grades";
    }

    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
        public final String TITLE = "title";
    }
}
