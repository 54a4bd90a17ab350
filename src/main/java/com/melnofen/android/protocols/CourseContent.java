/*
 * Pairs the identifier course_content with its keys: course and content ids, title, content type,
 * organization, need-load-detail, extension, not-enough-memory and need-refresh. All of them sit
 * in one Params per object.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class CourseContent implements ParameterBound<CourseContent.Params> {

    public final Params mParams;

    public CourseContent() {
        mParams = new Params();
    }

    public final Params parameter() {
        return mParams;
    }

    public final String name() {
        return "course_content";
    }

    /**
     * The keys are instance fields, so they are read through mParams or parameter() and not from
     * the class.
     */
    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
        public final String CONTENT_ID = "content_id";
        public final String TITLE = "title";
        public final String CONTENT_TYPE = "content_type";
        public final String IS_ORGANIZATION = "is_organization";
        public final String NEED_LOAD_DETAIL = "need_load_detail";
        public final String EXTENSION = "extension";
        public final String NOT_ENOUGH_MEMORY = "not_enough_memory";
        public final String NEED_REFRESH = "need_refresh";
    }
}
