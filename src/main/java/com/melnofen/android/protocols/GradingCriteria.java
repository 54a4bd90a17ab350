/*
 * Pairs the identifier grading_criteria with a single grading_criteria_id key, held in a Params
 * instance that the constructor creates and parameter() returns.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class GradingCriteria implements ParameterBound<GradingCriteria.Params> {

    public final Params mParams;

    public GradingCriteria() {
        mParams = new Params();
    }

    public final Params parameter() {
        return mParams;
    }

    public final String name() {
        return "grading_criteria";
    }

    public final class Params implements Parameter {
        public final String GRADING_CRITERIA_ID = "grading_criteria_id";
    }
}
