/*
 * Returns the fixed name "profile" and null from parameter(); the class and its methods are
 * overridable.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public class Profile implements ParameterBound {

    @Override
    public String name() {
        return "profile";
    }

    @Override
    public Parameter parameter() {
        return null;
    }
}
