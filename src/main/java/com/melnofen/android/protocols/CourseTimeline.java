/*
 * Pairs the identifier course_timeline with no keys: parameter() returns null.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class CourseTimeline implements ParameterBound {

    public final String name() {
        return "course_timeline";
    }

    public final Parameter parameter() {
        return null;
    }
}
