/*
 * Pairs the identifier collab with host, type, token and inviteToken keys, held in a Params
 * instance.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public class Collab implements ParameterBound {

    public Params mParams;
    public Collab() {
        mParams = new Params();
    }

    /**
     * The class implements the raw ParameterBound, so this method returns Parameter, and callers
     * need mParams or a cast to reach the keys.
     */
    @Override
    public Parameter parameter() {
        return mParams;
    }

    @Override
    public String name() {
        return "collab";
    }

    public final class Params implements Parameter{
        public final String HOST = "host";
        public final String TYPE = "type";
        public final String TOKEN = "token";
        public final String INVITE_TOKEN = "inviteToken";
    }
}
