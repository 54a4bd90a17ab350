/*
 * Returns the fixed name "planner_personal_information_setting" and null from parameter(); the
 * class and both methods are overridable.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public class PlannerPersonalInformationSetting implements ParameterBound {

    @Override
    public String name() {
        return "planner_personal_information_setting";
    }

    @Override
    public Parameter parameter() {
        return null;
    }
}
