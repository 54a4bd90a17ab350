/*
 * Pairs the identifier grades with no keys; parameter() returns null.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class Grades implements ParameterBound {

    public final String name() {
        return "grades";
    }

    public final Parameter parameter() {
        return null;
    }
}
