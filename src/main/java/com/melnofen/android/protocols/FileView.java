/*
 * Pairs the identifier file_view with keys describing a file: file name, view URL, content type,
 * extension and title. It also carries course, content and organization keys.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class FileView implements ParameterBound<FileView.Params> {

    /**
     * The field is not final, so it can be replaced after construction, and parameter() returns
     * its value at the time.
     */
    public Params mParams;

    public FileView() {
        mParams = new Params();
    }

    public final Params parameter() {
        return mParams;
    }

    public final String name() {
        return "file_view";
    }

    public final class Params implements Parameter {
        public final String FILE_NAME = "file_name";
        public final String COURSE_ID = "course_id";
        public final String CONTENT_ID = "content_id";
        public final String VIEW_URL = "view_url";
        public final String CONTENT_TYPE = "content_type";
        public final String FILE_EXTENSION = "file_extension";
        public final String TITLE = "title";
        public final String IS_ORGANIZATION = "is_organization";
    }
}
