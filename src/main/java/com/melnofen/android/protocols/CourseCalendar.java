/*
 * Pairs the identifier course_calendar with a single course_id key, held in a Params instance that
 * the constructor creates and parameter() returns.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class CourseCalendar implements ParameterBound<CourseCalendar.Params> {

    public final Params mParams;

    public CourseCalendar() {
        mParams = new Params();
    }

    public final Params parameter() {
        return mParams;
    }

    public final String name() {
        return "course_calendar";
    }

    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
    }
}
