/*
 * Provides just the fixed name "planner_favorite_list"; it has no key set, and parameter() returns
 * null.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class PlannerFavoriteList implements ParameterBound {
    @Override
    public final Parameter parameter() {
        return null;
    }

    @Override
    public final String name() {
        return "planner_favorite_list";
    }
}
