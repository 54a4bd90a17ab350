/*
 * Pairs the fixed name "offline_content_select" with one shared Params object that lists six key
 * strings, from course_id to need_load_detail; parameter() and getParams() return the same object.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

/**
 * Protocol of the offline content selection component.
 */
public final class OfflineContentSelect implements ParameterBound<OfflineContentSelect.Params> {

    public final Params params = new Params();

    @Override
    public Parameter parameter() {
        return getParams();
    }

    public Params getParams() {
        return params;
    }

    /**
     * Keys are non-static instance fields of an inner class, so reading one needs an instance,
     * e.g. Protocol.obtain(OfflineContentSelect.class).getParams().COURSE_ID.
     */
    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
        public final String CONTENT_ID = "content_id";
        public final String TITLE = "title";
        public final String CONTENT_TYPE = "content_type";
        public final String IS_ORGANIZATION = "is_organization";
        public final String NEED_LOAD_DETAIL = "need_load_detail";

    }

    @Override
    public String name() {
        return "offline_content_select";
    }

}
