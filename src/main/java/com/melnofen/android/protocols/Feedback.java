/*
 * Pairs the identifier feedback with no keys; parameter() returns null.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public class Feedback implements ParameterBound {
    @Override
    public String name() {
        return "feedback";
    }

    @Override
    public Parameter parameter() {
        return null;
    }
}
