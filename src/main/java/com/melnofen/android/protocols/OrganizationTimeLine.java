/*
 * Gives only the fixed name "organization_timeline"; it carries no parameter keys, so parameter()
 * returns null.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class OrganizationTimeLine implements ParameterBound {

    @Override
    public final Parameter parameter() {
        return null;
    }

    @Override
    public final String name() {
        return "organization_timeline";
    }

}
