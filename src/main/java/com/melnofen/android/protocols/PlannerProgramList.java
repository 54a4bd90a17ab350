/*
 * Provides just the fixed name "planner_program_list"; parameter() returns null since no key set
 * is defined.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class PlannerProgramList implements ParameterBound {

    @Override
    public final Parameter parameter() {
        return null;
    }

    @Override
    public final String name() {

        return "planner_program_list";
    }

}
