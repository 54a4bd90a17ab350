/*
 * Returns the fixed name "planner_my_interests_ftue" and null from parameter(); not final, so a
 * subclass may override either.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public class PlannerMyInterestsFtue  implements ParameterBound {
    @Override
    public String name() {
        return "planner_my_interests_ftue";
    }

    @Override
    public Parameter parameter() {
        return null;
    }
}
