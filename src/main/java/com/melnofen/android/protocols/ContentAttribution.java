/*
 * Pairs the identifier content_attribution with a single attribution_name key.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class ContentAttribution implements ParameterBound<ContentAttribution.Params> {
    /**
     * The field initializer creates this instead of a constructor, and the field is not final, so
     * it can be reassigned.
     */
    public Params mParams = new Params();

    public final Params parameter() {
        return mParams;
    }

    public final String name() {
        return "content_attribution";
    }

    public final class Params implements Parameter {
        public final String ATTRIBUTION_NAME = "attribution_name";
    }
}
