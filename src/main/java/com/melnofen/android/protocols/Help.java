/*
 * Pairs the identifier help with a single type key, held in the Params instance that the
 * constructor builds.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class Help implements ParameterBound<Help.Params> {

    public final Params mParams;

    public Help() {
        mParams = new Params();
    }

    public final Params parameter() {
        return mParams;
    }

    public final String name() {
        return "help";
    }

    public final class Params implements Parameter {
        /**
         * The field is not final, so code holding this Params can reassign the key.
         */
        public String TYPE = "type";
    }
}
