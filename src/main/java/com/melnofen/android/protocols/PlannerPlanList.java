/*
 * Names itself "planner_plan_list" and exposes three keys, program_id, program_title and
 * program_cip_code, through one Params object shared by parameter() and getParams().
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class PlannerPlanList implements ParameterBound<PlannerPlanList.Params> {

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
        return "planner_plan_list";
    }

    /**
     * Non-static inner class: its keys are instance fields reached through a PlannerPlanList
     * instance.
     */
    public final class Params implements Parameter {
        public final String PROGRAM_ID = "program_id";
        public final String PROGRAM_TITLE = "program_title";
        public final String PROGRAM_CIP_CODE = "program_cip_code";
    }
}
