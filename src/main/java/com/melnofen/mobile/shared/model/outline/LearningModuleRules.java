/*
 * Mirrors one native learning module rule: a title, an id and a vector of LearningModuleCriteria.
 * setCriteria packs a Java list into a native criteria array and passes it through the adapter to
 * SetCriteria, while getCriteria reads the vector back and wraps each slot by position. The rule
 * itself is an element of the vector that LearningModuleAdaptiveRules exposes.
 */
package com.melnofen.mobile.shared.model.outline;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * LearningModuleRules is a wrapper class of BBMobileSDK::LearningModuleRules cpp class.
 */
@Name("LearningModuleRules")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/LearningModuleCriteria.h",
        "shared/model/outline/LearningModuleRules.h"}, link = "BlackboardMobile")
public class LearningModuleRules extends Pointer {

    public LearningModuleRules() {
        allocate();
    }

    public LearningModuleRules(Pointer p) {
        super(p);
    }

    public LearningModuleRules(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    public native @StdString String GetTitle();
    public native void SetTitle(@StdString String val);

    public native @StdString String GetId();
    public native void SetId(@StdString String val);

    // The adapter maps the native vector to a LearningModuleCriteria Pointer whose capacity is the
    // criterion count; the list helpers below build on these.
    public native @Adapter("VectorAdapter<BBMobileSDK::LearningModuleCriteria>") LearningModuleCriteria GetCriteria();
    public native void SetCriteria(@Adapter("VectorAdapter<BBMobileSDK::LearningModuleCriteria>") LearningModuleCriteria val);

    // The array is sized to list.size() before AddList receives the list, so lengths match; a null
    // list throws NullPointerException at list.size().
    public void setCriteria(ArrayList<LearningModuleCriteria> list) {
        LearningModuleCriteria criteria = new LearningModuleCriteria(list.size());
        criteria.AddList(list);
        SetCriteria(criteria);
    }

    // Returns an empty list, never null, when no vector comes back. Each wrapper copies address
    // and position at the time of creation, so for two criteria positions 0 and 1 stay distinct
    // even though the loop keeps moving the same cursor.
    public ArrayList<LearningModuleCriteria> getCriteria() {
        Pointer criteria = GetCriteria();
        ArrayList<LearningModuleCriteria> lots = new ArrayList<LearningModuleCriteria>();
        if(criteria == null) {
            return lots;
        }

        for (int i = 0; i < criteria.capacity(); i++) {
            lots.add(new LearningModuleCriteria(criteria.position(i)));
        }
        return lots;
    }
}
