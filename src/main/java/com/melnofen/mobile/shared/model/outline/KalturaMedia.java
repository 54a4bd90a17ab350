/*
 * Exposes a native KalturaMedia outline object to Java through JavaCPP, where each getter and
 * setter is a native call that reads or writes the C++ object at this Pointer's address. An
 * instance is backed by native memory in one of three ways: allocate for a single object,
 * allocateArray for an array, or the Pointer constructor for an address that already exists.
 * Strings cross as std::string copies, nested config, values, course and availability objects as
 * shared smart pointers, and ints, longs and booleans as plain values.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.config.ContentSettingsConfig;
import com.melnofen.mobile.shared.model.course.Course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * KalturaMedia is a wrapper class of BBMobileSDK::KalturaMedia cpp class.
 */
@Name("KalturaMedia")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/Ally.h", "shared/model/outline/NonCalculatedItem.h",
        "shared/model/course/Course.h", "shared/model/outline/ConditionalAvailabilitySettings.h",
        "shared/model/outline/CourseOutlineObject.h", "shared/model/outline/ContentSettingsValues.h",
        "shared/model/config/ContentSettingsConfig.h", "shared/model/outline/KalturaMedia.h"}, link = "BlackboardMobile")
public class KalturaMedia extends CourseOutlineObject {

    // Creates one new native KalturaMedia through allocate and binds its address to this wrapper,
    // so the Java object owns that native memory.
    public KalturaMedia() {
        allocate();
    }

    // Allocates a native array of size KalturaMedia elements; a caller reaches element i by moving
    // position, so size 4 gives capacity 4 and valid positions 0 to 3.
    public KalturaMedia(int size) {
        allocateArray(size);
    }

    // Wraps an address that already exists, such as a slot of a native vector, without allocating,
    // so changes made through this wrapper are seen by every holder of the same address.
    public KalturaMedia(Pointer p) {
        super(p);
    }

    // Native bodies generated by JavaCPP that construct the C++ object or array and store its
    // address; the shown callers are the constructors.
    private native void allocate();
    private native void allocateArray(int size);

    // The config travels as a shared smart pointer, so the returned wrapper shares ownership of
    // the native config with this media item instead of holding a copy.
    public native @SmartPtr(retType = "BBMobileSDK::ContentSettingsConfig") ContentSettingsConfig GetContentSettingsConfig();
    public native void SetContentSettingsConfig(@SmartPtr(paramType = "BBMobileSDK::ContentSettingsConfig") ContentSettingsConfig val);

    public native @SmartPtr(retType = "BBMobileSDK::ContentSettingsValues") ContentSettingsValues GetContentSettingsValues();
    public native void SetContentSettingsValues(@SmartPtr(paramType = "BBMobileSDK::ContentSettingsValues") ContentSettingsValues val);

    public native boolean GetIsAvailable();
    public native void SetIsAvailable(boolean val);

    // Each get converts std::string to a new Java String, so editing the result does not change
    // the native field; only the setter replaces it.
    public native @StdString String GetId();
    public native void SetId(@StdString String val);

    public native boolean GetIsNew();
    public native void SetIsNew(boolean val);

    public native @StdString String GetTitle();
    public native void SetTitle(@StdString String val);

    // Dates cross as raw 64-bit values; their unit and epoch are fixed by the native class, not by
    // this wrapper.
    public native long GetAvailableStartDate();
    public native void SetAvailableStartDate(long val);

    public native @StdString String GetDescription();
    public native void SetDescription(@StdString String val);

    public native boolean GetIsDescriptionExpanded();
    public native void SetIsDescriptionExpanded(boolean val);

    public native long GetAvailableEndDate();
    public native void SetAvailableEndDate(long val);

    public native boolean GetBbpage();
    public native void SetBbpage(boolean val);

    public native long GetCreatedDate();
    public native void SetCreatedDate(long val);

    public native @StdString String GetText();
    public native void SetText(@StdString String val);

    // After SetCourse, this item and the caller's Course wrapper refer to one shared native
    // Course, so edits through either are visible to both.
    public native @SmartPtr(retType = "BBMobileSDK::Course") Course GetCourse();
    public native void SetCourse(@SmartPtr(paramType = "BBMobileSDK::Course") Course val);

    public native boolean GetIsSettingsSupportedForContent();
    public native void SetIsSettingsSupportedForContent(boolean val);

    public native boolean GetOutlineTypesWithConditionalAvailability();
    public native void SetOutlineTypesWithConditionalAvailability(boolean val);

    public native @SmartPtr(retType = "BBMobileSDK::ConditionalAvailabilitySettings") ConditionalAvailabilitySettings GetConditionalAvailabilitySettings();
    public native void SetConditionalAvailabilitySettings(@SmartPtr(paramType = "BBMobileSDK::ConditionalAvailabilitySettings") ConditionalAvailabilitySettings val);

    // State and type codes cross as raw ints; the meaning of each number is defined on the native
    // side.
    public native int GetVisibleState();
    public native void SetVisibleState(int val);

    public native int GetLocalObjectState();
    public native void SetLocalObjectState(int val);

    public native int GetCourseOutLineType();
    public native void SetCourseOutLineType(int val);

    public native int GetCourseContentDeleteCriteria();
    public native void SetCourseContentDeleteCriteria(int val);

    public native boolean GetHasGradedItems();
    public native void SetHasGradedItems(boolean val);

    public native @StdString String GetViewUrl();
    public native void SetViewUrl(@StdString String val);

    public native int GetTotalItemsCount();
    public native void SetTotalItemsCount(int val);

    public native @StdString String GetRwdUrl();
    public native void SetRwdUrl(@StdString String val);

    public native @StdString String GetSettingsWebUrl();
    public native void SetSettingsWebUrl(@StdString String val);
}
