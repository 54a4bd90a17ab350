/*
 * Java binding, through JavaCPP, to a native C++ object that holds the conditional-availability
 * state of one outline item: sequencing flags, visibility and state codes, the current item index,
 * lesson membership and a progress value. Each Get/Set pair is a native call that reads or writes
 * the C++ object directly, so nothing is cached on the Java side. The adaptive release rules are
 * passed across as a C++ shared pointer, not by value.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace(value = "BBMobileSDK")
@Name("ConditionalAvailabilitySettings")
@Platform(include = {"shared/model/outline/LearningModuleAdaptiveRules.h", "shared/model/outline/ConditionalAvailabilitySettings.h"},
        link = "BlackboardMobile")
public class ConditionalAvailabilitySettings extends Pointer {

    // Allocates one native instance and ties its lifetime to this Java wrapper.
    public ConditionalAvailabilitySettings() {
        allocate();
    }

    // Allocates a native array of size elements; the wrapper's position selects which element
    // later calls act on.
    public ConditionalAvailabilitySettings(int size) {
        allocateArray(size);
    }

    // Wraps memory that already exists, such as a pointer returned by another native call, without
    // allocating or checking its type.
    public ConditionalAvailabilitySettings(Pointer ptPointer) {
        super(ptPointer);
    }

    private native void allocate();
    private native void allocateArray(int size);

    public native boolean GetInSequence();
    public native void SetInSequence(boolean isInSequence);

    public native int GetVisibility();
    public native void SetVisibility(int visibility);

    public native int GetCurrentItemIndex();
    public native void SetCurrentItemIndex(int currentItemIndex);

    // The returned wrapper views the rules object held by the shared pointer; an empty pointer
    // comes back as a wrapper whose isNull() is true.
    @SmartPtr(retType = "BBMobileSDK::LearningModuleAdaptiveRules")
    public native LearningModuleAdaptiveRules GetAdaptiveReleaseRules();
    @SmartPtr(paramType = "BBMobileSDK::LearningModuleAdaptiveRules")
    public native void SetAdaptiveReleaseRules(LearningModuleAdaptiveRules rule);

    public native boolean GetIsPartiallyVisible();
    public native void SetIsPartiallyVisible(boolean isPartiallyVisible);

    public native boolean GetInLesson();
    public native void SetInLesson(boolean isInLesson);

    public native double GetPercentageOfProgress();
    public native void SetPercentageOfProgress(double progress);

    public native int GetState();
    public native void SetState(int availbleState);

    public native int GetCurrentAvailableItemState();
    public native void SetCurrentAvailableItemState(int availableState);

    public native boolean GetIsSequential();
    public native void SetIsSequential(boolean isSequential);
}
