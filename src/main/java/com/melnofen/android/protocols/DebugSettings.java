/*
 * Pairs the identifier debug-settings with no keys, so parameter() returns null.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class DebugSettings implements ParameterBound {

    public final String name() {
        return "debug-settings";
    }

    public final Parameter parameter() {
        return null;
    }
}
