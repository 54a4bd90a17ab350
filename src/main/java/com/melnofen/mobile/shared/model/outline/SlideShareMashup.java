/*
 * Binds a native outline item to Java through JavaCPP. Each accessor is a native method that reads
 * or writes the C++ object at this Pointer's address, with no Java-side state. Plain values cross
 * as int, long, boolean or converted strings. Related objects such as the course, content settings
 * and availability settings cross as smart pointers, so the Java wrapper a getter returns refers
 * to the same native object the item holds.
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
 * Every header that declares a type used in an accessor signature is listed, since the generated
 * JNI code must see those declarations to compile.
 */
@Namespace("BBMobileSDK") @Name("SlideShareMashup")
@Platform(include = {"shared/model/outline/Ally.h","shared/model/course/Course.h","shared/model/outline/ConditionalAvailabilitySettings.h","shared/model/outline/CourseOutlineObject.h","shared/model/outline/ContentSettingsValues.h","shared/model/config/ContentSettingsConfig.h","shared/model/outline/SlideShareMashup.h"}, link = "BlackboardMobile")
public class SlideShareMashup extends CourseOutlineObject {
    // Adopts an existing native address, as when another native call returns this item, without
    // allocating.
    public SlideShareMashup(Pointer p) { super(p); }
    public SlideShareMashup(int size) { allocateArray(size); }
    public SlideShareMashup() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);

    // The returned Course shares ownership of the native object through the smart pointer, so it
    // stays valid even if this item later replaces its course.
    public native @SmartPtr(retType="BBMobileSDK::Course") Course GetCourse();
    @SmartPtr(paramType="BBMobileSDK::Course") public native void SetCourse(Course course);
    public native @StdString String GetId();
    public native void SetId(@StdString String id);
    public native @StdString String GetViewUrl();
    public native void SetViewUrl(@StdString String viewUrl);
    public native @StdString String GetTitle();
    public native void SetTitle(@StdString String title);
    public native @StdString String GetText();
    public native void SetText(@StdString String text);
    public native @StdString String GetRwdUrl();
    public native void SetRwdUrl(@StdString String rwdUrl);
    public native int GetTotalItemsCount();
    public native void SetTotalItemsCount(int totalItemsCount);
    public native int GetCourseOutLineType();
    public native void SetCourseOutLineType(int courseOutLineType);
    // Dates are carried as raw long values; this binding applies no unit or time-zone conversion.
    public native long GetCreatedDate();
    public native void SetCreatedDate(long createdDate);
    // State values are plain ints with no Java enum, so their meaning is defined entirely on the
    // native side.
    public native int GetVisibleState();
    public native void SetVisibleState(int visibleState);
    public native long GetAvailableStartDate();
    public native void SetAvailableStartDate(long availableStartDate);
    public native long GetAvailableEndDate();
    public native void SetAvailableEndDate(long availableEndDate);
    public native boolean GetBbpage();
    public native void SetBbpage(boolean bbpage);
    public native int GetCourseContentDeleteCriteria();
    public native void SetCourseContentDeleteCriteria(int courseContentDeleteCriteria);
    public native @SmartPtr(retType="BBMobileSDK::ContentSettingsValues") ContentSettingsValues GetContentSettingsValues();
    // Passes the Java wrapper's native object in as a smart pointer, so the item and the caller
    // then share it.
    @SmartPtr(paramType="BBMobileSDK::ContentSettingsValues") public native void SetContentSettingsValues(ContentSettingsValues contentSettingsValues);
    public native @SmartPtr(retType="BBMobileSDK::ContentSettingsConfig") ContentSettingsConfig GetContentSettingsConfig();
    @SmartPtr(paramType="BBMobileSDK::ContentSettingsConfig") public native void SetContentSettingsConfig(ContentSettingsConfig contentSettingsConfig);
    public native boolean GetIsSettingsSupportedForContent();
    public native void SetIsSettingsSupportedForContent(boolean isSettingsSupportedForContent);
    public native @StdString String GetSettingsWebUrl();
    public native void SetSettingsWebUrl(@StdString String settingsWebUrl);
    public native int GetLocalObjectState();
    public native void SetLocalObjectState(int localObjectState);
    public native boolean GetHasGradedItems();
    public native void SetHasGradedItems(boolean hasGradedItems);
    public native @SmartPtr(retType="BBMobileSDK::ConditionalAvailabilitySettings") ConditionalAvailabilitySettings GetConditionalAvailabilitySettings();
    @SmartPtr(paramType="BBMobileSDK::ConditionalAvailabilitySettings") public native void SetConditionalAvailabilitySettings(ConditionalAvailabilitySettings conditionalAvailabilitySettings);
    public native boolean GetOutlineTypesWithConditionalAvailability();
    public native void SetOutlineTypesWithConditionalAvailability(boolean outlineTypesWithConditionalAvailability);
    public native boolean GetIsAvailable();
    public native void SetIsAvailable(boolean isAvailable);
    public native boolean GetIsDescriptionExpanded();
    public native void SetIsDescriptionExpanded(boolean isDescriptionExpanded);
    public native @StdString String GetDescription();
    // The parameter's name does not affect the native mapping; only its type and position do.
    public native void SetDescription(@StdString String Description);

}
