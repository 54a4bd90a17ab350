/*
 * Pairs the identifier course_discussions with course id, reload and organization keys, held in a
 * Params instance that the constructor creates.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class CourseDiscussions implements ParameterBound<CourseDiscussions.Params> {

    public final Params mParams;

    public CourseDiscussions() {
        mParams = new Params();
    }

    public final Params parameter() {
        return mParams;
    }

    public final String name() {
        return "course_discussions";
    }

    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
        /**
         * This key uses the same string as the reload keys in CourseDiscussionGroup and
         * CourseDiscussionThread.
         */
        public final String NEEDS_RELOAD_DATA = "needs_reload_data";
        public final String IS_ORGANIZATION = "is_organization";
    }
}
