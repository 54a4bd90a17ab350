/*
 * Names itself "planner_elective_list" and exposes seven key strings through one Params object
 * returned by both parameter() and getParams().
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class PlannerElectiveList implements ParameterBound<PlannerElectiveList.Params> {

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
        return "planner_elective_list";
    }

    /**
     * The strings plan_id, plan_name, program_id, program_name and program_cip_code are spelled
     * the same as in PlannerCurriculum.Params; changing one set alone makes them differ.
     */
    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
        public final String PLAN_ID = "plan_id";
        public final String TITLE = "title";
        public final String PLAN_NAME = "plan_name";
        public final String PROGRAM_ID = "program_id";
        public final String PROGRAM_NAME = "program_name";
        public final String PROGRAM_CIP_CODE = "program_cip_code";
    }
}
