/*
 * Names itself "planner_discover" and exposes four keys, facet_id, facet_type, facet_name and
 * needs_refresh_data, through one Params object returned by both parameter() and getParams().
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class PlannerDiscover implements ParameterBound<PlannerDiscover.Params> {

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
        return "planner_discover";
    }

    /**
     * Keys are instance fields, so a caller reaches them through a PlannerDiscover instance.
     */
    public final class Params implements Parameter {
        public final String FACET_ID = "facet_id";
        public final String FACET_TYPE = "facet_type";
        public final String FACET_NAME = "facet_name";
        public final String NEEDS_REFRESH_DATA = "needs_refresh_data";
    }
}
