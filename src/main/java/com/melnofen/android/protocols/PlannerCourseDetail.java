/*
 * Names itself "planner_course_detail" and exposes the keys course_id and course_name through one
 * Params object built with the instance.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class PlannerCourseDetail implements ParameterBound<PlannerCourseDetail.Params> {

    public final Params params = new Params();

    @Override
    public Parameter parameter() {
        return getParams();
    }

    public final Params getParams() {
        return params;
    }

    @Override
    public final String name() {
        return "planner_course_detail";
    }

    /**
     * Inner class, so its keys are read through a PlannerCourseDetail instance rather than
     * statically.
     */
    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
        public final String COURSE_NAME = "course_name";
    }
}
