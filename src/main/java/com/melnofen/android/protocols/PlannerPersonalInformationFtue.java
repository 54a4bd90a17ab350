/*
 * Supplies only the fixed name "planner_personal_information_ftue"; with no key set defined,
 * parameter() returns null.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class PlannerPersonalInformationFtue implements ParameterBound {

    @Override
    public final Parameter parameter() {
        return null;
    }

    @Override
    public final String name() {
        return "planner_personal_information_ftue";
    }

}
