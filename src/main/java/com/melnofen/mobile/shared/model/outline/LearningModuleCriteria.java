/*
 * Mirrors one native learning module criterion, each field read and written through a native call
 * on the object at this Pointer's address. It is the element type of the criteria vector in
 * LearningModuleRules, which wraps each vector slot through the Pointer constructor here.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * LearningModuleCriteria is a wrapper class of BBMobileSDK::LearningModuleCriteria cpp class.
 */
@Name("LearningModuleCriteria")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/outline/LearningModuleCriteria.h", link = "BlackboardMobile")
public class LearningModuleCriteria extends Pointer {

    /**
     * Creates one new native criterion owned by this wrapper.
     */
    public LearningModuleCriteria() {
        allocate();
    }

    /**
     * Wraps an existing address, as getCriteria in LearningModuleRules does for each vector slot,
     * without allocating.
     */
    public LearningModuleCriteria(Pointer p) {
        super(p);
    }

    /**
     * Allocates size native criteria; LearningModuleRules.setCriteria uses this to build the array
     * it sends to the native vector.
     */
    public LearningModuleCriteria(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    /**
     * The type code is a raw int whose meaning is defined natively.
     */
    public native int GetType();
    public native void SetType(int val);

    public native long GetStartDate();
    public native void SetStartDate(long val);

    public native long GetEndDate();
    public native void SetEndDate(long val);

    /**
     * Scores cross as doubles, and this wrapper does not check that the minimum is at most the
     * maximum.
     */
    public native double GetMinScore();
    public native void SetMinScore(double val);

    public native double GetMaxScore();
    public native void SetMaxScore(double val);

    public native @StdString String GetGradeColumnId();
    public native void SetGradeColumnId(@StdString String val);

    public native @StdString String GetGradeColumnName();
    public native void SetGradeColumnName(@StdString String val);

    public native @StdString String GetId();
    public native void SetId(@StdString String val);

    public native @StdString String GetDisplayGrade();
    public native void SetDisplayGrade(@StdString String val);
}
