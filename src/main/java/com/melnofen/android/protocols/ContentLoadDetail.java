/*
 * Pairs the identifier content_load_detail with course, content, content type, organization and
 * clear-stack keys, held in one Params per object.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class ContentLoadDetail implements ParameterBound<ContentLoadDetail.Params> {
    public final Params mParams;

    public ContentLoadDetail() {
        mParams = new Params();
    }

    public Params parameter() {
        return mParams;
    }

    public String name() {
        return "content_load_detail";
    }

    /**
     * Each key is an instance field of this inner class, so it is reached through mParams or
     * parameter().
     */
    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
        public final String CONTENT_ID = "content_id";
        public final String CONTENT_TYPE = "content_type";
        public final String IS_ORGANIZATION = "is_organization";
        public final String IS_CLEAR_STACK = "is_clear_stack";
    }
}
