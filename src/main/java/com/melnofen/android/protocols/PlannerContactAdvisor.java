/*
 * Names itself "planner_contact_advisor" and exposes two key strings, email_subject and
 * email_body, through a single Params object.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class PlannerContactAdvisor implements ParameterBound<PlannerContactAdvisor.Params> {

    /**
     * Built once with the instance; parameter() and getParams() both return it.
     */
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
        return "planner_contact_advisor";
    }

    public final class Params implements Parameter {
        public final String EMAIL_SUBJECT = "email_subject";
        public final String EMAIL_BODY = "email_body";
    }

}
