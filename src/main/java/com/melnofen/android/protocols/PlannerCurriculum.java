/*
 * Names itself "planner_curriculum" and exposes five key strings, plan_name through
 * program_cip_code, through one Params object shared by parameter() and getParams().
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

/**
 * Unlike most siblings the class is not final: a subclass may override parameter(), while name()
 * and getParams() stay fixed.
 */
public class PlannerCurriculum implements ParameterBound<PlannerCurriculum.Params> {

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
        return "planner_curriculum";
    }

    public final class Params implements Parameter {
        public final String PLAN_NAME = "plan_name";
        public final String PLAN_ID = "plan_id";
        public final String PROGRAM_ID = "program_id";
        public final String PROGRAM_NAME = "program_name";
        public final String PROGRAM_CIP_CODE = "program_cip_code";

    }
}
