/*
 * Pairs the identifier course_announcement_create with a single course_id key, held in a Params
 * instance that the constructor creates and parameter() returns.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class CourseAnnouncementCreate implements ParameterBound<CourseAnnouncementCreate.Params> {

    public final Params mParams;

    public CourseAnnouncementCreate() {
        mParams = new Params();
    }

    public final Params parameter() {
        return mParams;
    }

    public final String name() {
        return "course_announcement_create";
    }

    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
    }
}
