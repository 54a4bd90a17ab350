/*
 * Holds a native vector of LearningModuleRules and converts it between the native vector and a
 * Java ArrayList. It extends Pointer directly rather than an outline class, so it carries no
 * outline fields. setRules allocates a native array sized to the Java list and passes it through
 * the adapter, and getRules walks the returned vector by position to build one wrapper per rule.
 */
package com.melnofen.mobile.shared.model.outline;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * LearningModuleAdaptiveRules is a wrapper class of BBMobileSDK::LearningModuleAdaptiveRules cpp class.
 */
@Name("LearningModuleAdaptiveRules")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/LearningModuleRules.h",
        "shared/model/outline/LearningModuleAdaptiveRules.h"}, link = "BlackboardMobile")
public class LearningModuleAdaptiveRules extends Pointer {

    public LearningModuleAdaptiveRules() {
        allocate();
    }

    public LearningModuleAdaptiveRules(Pointer p) {
        super(p);
    }

    public LearningModuleAdaptiveRules(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    // The adapter maps the native vector to a LearningModuleRules Pointer whose capacity is the
    // rule count.
    public native @Adapter("VectorAdapter<BBMobileSDK::LearningModuleRules>") LearningModuleRules GetRules();
    public native void SetRules(@Adapter("VectorAdapter<BBMobileSDK::LearningModuleRules>") LearningModuleRules val);

    // The array is sized to rules.size() before AddList receives the list; a null list throws
    // NullPointerException there.
    public void setRules(ArrayList<LearningModuleRules> rules) {
        LearningModuleRules learningModuleRules = new LearningModuleRules(rules.size());
        learningModuleRules.AddList(rules);
        SetRules(learningModuleRules);
    }

    // Returns an empty list when GetRules yields no pointer; for three rules, positions 0 to 2
    // each become a LearningModuleRules wrapper sharing the native storage.
    public ArrayList<LearningModuleRules> getRules() {
        Pointer rules = GetRules();
        ArrayList<LearningModuleRules> lots = new ArrayList<LearningModuleRules>();
        if(rules == null) {
            return lots;
        }

        for (int i = 0; i < rules.capacity(); i++) {
            lots.add(new LearningModuleRules(rules.position(i)));
        }
        return lots;
    }
}
