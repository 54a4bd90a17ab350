/*
 * Copies a feature's name and enabled flag out of the native object when the bean is built.
 */
package com.melnofen.mobile.shared.model.utility.bean;

import com.melnofen.mobile.shared.model.utility.Feature;

/**
 * Java-side copy of one native {@link Feature} of a feature list, so the flags can be read after
 * the native list is gone.
 */
public class FeatureBean {

    private String name;
    /**
     * Stays false when the source is absent, so a missing feature reads as disabled.
     */
    private boolean enabled;

    /**
     * A null or isNull() source leaves a null name and false.
     */
    public FeatureBean(Feature feature) {
        if (feature != null && !feature.isNull()) {
            this.name = feature.GetName();
            this.enabled = feature.GetEnabled();
        }
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
