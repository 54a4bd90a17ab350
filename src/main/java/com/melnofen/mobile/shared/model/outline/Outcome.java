/*
 * Wraps a native outcome record through JavaCPP, exposing five string fields: text, goal id, set
 * name, outcome type and category name. Each field is read and written as a std::string that is
 * converted to and from a Java String on every call.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("Outcome")
@Platform(include="shared/model/outline/Outcome.h", link = "BlackboardMobile")
public class Outcome extends Pointer {
    public Outcome() {
        allocate();
    }

    private native void allocate();

    /**
     * Allocates a native array of i outcomes so that one wrapper can address each by position.
     */
    public Outcome(int i) {
        allocateArray(i);
    }

    private native void allocateArray(int size);

    /**
     * Wraps native memory that already exists, for example one element of a vector, without
     * allocating.
     */
    public Outcome(Pointer p) {
        super(p);
    }

    @StdString
    public native String GetText();
    public native void SetText(@StdString String Text);

    @StdString
    public native String GetGoalId();
    public native void SetGoalId(@StdString String GoalId);

    @StdString
    public native String GetSetName();
    public native void SetSetName(@StdString String SetName);

    @StdString
    public native String GetOutcomeType();
    public native void SetOutcomeType(@StdString String OutcomeType);

    @StdString
    public native String GetCategoryName();
    public native void SetCategoryName(@StdString String CategoryName);
}
