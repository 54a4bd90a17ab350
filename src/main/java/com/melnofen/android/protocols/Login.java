/*
 * Pairs the identifier login with splash_animation and from keys, held in a Params instance that
 * the constructor creates and parameter() returns.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class Login implements ParameterBound<Login.Params> {

    public final Params mParams;

    public Login() {
        mParams = new Params();
    }

    public Params parameter() {
        return mParams;
    }

    public final String name() {
        return "login";
    }

    public final class Params implements Parameter {
        public final String SPLASH_ANIMATION = "splash_animation";
        public final String FROM = "from";
    }
}
