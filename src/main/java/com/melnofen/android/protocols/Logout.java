/*
 * Supplies the fixed name "logout" and a single Params object with one key, "terminate", returned
 * by both parameter() and getParams().
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class Logout implements ParameterBound<Logout.Params> {

    public final Params params = new Params();

    @Override
    public Parameter parameter() {
        return getParams();
    }

    public final Params getParams() {
        return params;
    }

    /**
     * Non-static inner class, so its key is read through a Logout instance's params.
     */
    public final class Params implements Parameter {
        public final String TERMINATE = "terminate";
    }

    @Override
    public final String name() {
        return "logout";
    }
    
}
