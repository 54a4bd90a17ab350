/*
 * Names itself "planner_people_video" and exposes three keys, title, url and total_length, through
 * one Params object built with the instance.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class PlannerPeopleVideo implements ParameterBound<PlannerPeopleVideo.Params> {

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
        return "planner_people_video";
    }

    /**
     * Inner class holding its keys as instance fields; read them via getParams() on an obtained
     * instance.
     */
    public final class Params implements Parameter {
        public final String TITLE = "title";
        public final String URL = "url";
        public final String TOTAL_LENGTH = "total_length";
    }
}
