/*
 * Pairs the identifier content_attachment_viewer with course, content, title and organization
 * keys, exposed through the Params instance that the constructor creates.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public class ContentAttachementViewer implements ParameterBound<ContentAttachementViewer.Params> {
    public final Params mParams;

    public ContentAttachementViewer() {
        mParams = new Params();
    }

    public Params parameter() {
        return mParams;
    }

    /**
     * name() is not final here, so a subclass can return a different identifier.
     */
    public String name() {
        return "content_attachment_viewer";
    }

    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
        public final String CONTENT_ID = "content_id";
        public final String TITLE = "title";
        public final String IS_ORGANIZATION = "is_organization";
    }
}
