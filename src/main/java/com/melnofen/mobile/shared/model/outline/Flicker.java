/*
 * Binds the native Flicker outline type to Java through JavaCPP, with each getter and setter a
 * native call on the C++ member of the same name. The course and the three nested settings objects
 * cross the boundary as shared smart pointers; those settings objects are conditional
 * availability, content settings configuration and content settings values. Strings are converted
 * from std::string. There are no list helpers here. An instance comes from allocate, from an
 * existing pointer, or from a native array allocation.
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
 * The include list covers every native type named in these bindings so the generated JNI code
 * compiles. The link names the native library loaded at runtime.
 */
@Namespace("BBMobileSDK") @Name("Flicker") @Platform(include = {"shared/model/outline/Ally.h", "shared/model/course/Course.h", "shared/model/outline/ConditionalAvailabilitySettings.h", 
		"shared/model/outline/CourseOutlineObject.h", "shared/model/outline/ContentSettingsValues.h", "shared/model/config/ContentSettingsConfig.h", "shared/model/outline/Flicker.h" },link = "BlackboardMobile")
public class Flicker extends CourseOutlineObject {
	// Allocates a new native Flicker that this Java peer is bound to.
	public Flicker() { allocate(); }
	private native void allocate();
	// Availability and created dates pass through as raw long values, and the Java side applies no
	// conversion.
	@Override
	public native long GetAvailableEndDate();
	@Override
	public native long GetAvailableStartDate();
	@Override
	public native boolean GetBbpage();
	// retType declares that the native member returns a shared pointer. The returned peer
	// therefore shares ownership of the settings object with the native Flicker instead of
	// receiving a separate copy.
	@Override
	@SmartPtr(retType = "BBMobileSDK::ConditionalAvailabilitySettings")
	public native ConditionalAvailabilitySettings GetConditionalAvailabilitySettings();
	@Override
	@SmartPtr(retType = "BBMobileSDK::ContentSettingsConfig")
	public native ContentSettingsConfig GetContentSettingsConfig();
	@Override
	@SmartPtr(retType = "BBMobileSDK::ContentSettingsValues")
	public native ContentSettingsValues GetContentSettingsValues();
	@Override
	@SmartPtr(retType = "BBMobileSDK::Course")
	public native Course GetCourse();
	// Returns an int code exactly as the native side stores it; no range check or mapping happens
	// here.
	@Override
	public native int GetCourseContentDeleteCriteria();
	@Override
	public native int GetCourseOutLineType();
	@Override
	public native long  GetCreatedDate();
	@Override
	@StdString
	public native String GetDescription();
	public native boolean GetHasGradedItems();
	@Override
	@StdString
	public native String GetId();
	@Override
	public native boolean  GetIsAvailable();
	@Override
	public native boolean GetIsDescriptionExpanded();
	@Override
	public native boolean GetIsSettingsSupportedForContent();
	@Override
	public native int GetLocalObjectState();
	@Override
	public native boolean GetOutlineTypesWithConditionalAvailability();
	@Override
	@StdString
	public native String GetRwdUrl();
	@Override
	@StdString
	public native String GetSettingsWebUrl();
	@Override
	@StdString
	public native String GetText();
	@Override
	@StdString
	public native String GetTitle();
	// The item count is an int passed straight through from native code.
	@Override
	public native int GetTotalItemsCount();
	@Override
	@StdString
	public native String GetViewUrl();
	@Override
	public native int GetVisibleState();
	@Override
	public native void SetAvailableEndDate(long dt);
	@Override
	public native void  SetAvailableStartDate(long dt);
	@Override
	public native void SetBbpage(boolean bToSet);
	// paramType passes the argument to native code as a shared pointer, so the native Flicker
	// keeps the settings object alive alongside any Java peer that refers to it.
	@Override
	@SmartPtr(paramType = "BBMobileSDK::ConditionalAvailabilitySettings")
	public native void SetConditionalAvailabilitySettings(ConditionalAvailabilitySettings inputConditionalAvailabilitySettings);
	// The configuration and values setters follow the same shared-pointer rule, so a later change
	// made through the same native object is visible from this Flicker.
	@Override
	@SmartPtr(paramType = "BBMobileSDK::ContentSettingsConfig")
	public native void SetContentSettingsConfig(ContentSettingsConfig inputSettingsConfig);
	@Override
	@SmartPtr(paramType = "BBMobileSDK::ContentSettingsValues")
	public native void SetContentSettingsValues(ContentSettingsValues inputSettingsValues);
	@Override
	@SmartPtr(paramType = "BBMobileSDK::Course")
	public native void SetCourse(Course course);
	@Override
	public native void SetCourseContentDeleteCriteria(int nContentDeleteCriteria);
	@Override
	public native void SetCourseOutLineType(int nCourseOutLineType);
	@Override
	public native void SetCreatedDate(long dt);
	// String parameters annotated with StdString are converted to std::string before the native
	// setter runs.
	@Override
	public native void SetDescription(@StdString String sDescription);
	public native void SetHasGradedItems(boolean bHasGradedItems);
	@Override
	public native void SetId(@StdString String sId);
	@Override
	public native void  SetIsAvailable(boolean bIsAvailable);
	@Override
	public native void SetIsDescriptionExpanded(boolean bIsExpanded);
	@Override
	public native void SetIsSettingsSupportedForContent(boolean bIsSettingsSupportedForContent);
	@Override
	public native void SetLocalObjectState(int nLocalObjectState);
	@Override
	public native void SetOutlineTypesWithConditionalAvailability(boolean OutlineTypesWithConditionalAvailability);
	@Override
	public native void SetRwdUrl(@StdString String sRwdUrl);
	@Override
	public native void SetSettingsWebUrl(@StdString String sText);
	@Override
	public native void SetText(@StdString String sText);
	@Override
	public native void SetTitle(@StdString String sTitle);
	@Override
	public native void SetTotalItemsCount(int nTotalItemsCount);
	@Override
	public native void SetViewUrl(@StdString String sViewUrl);
	@Override
	public native void SetVisibleState(int nVisibleState);

    // Wraps existing native memory at p without allocating, for when another native call hands
    // back a Flicker.
    public Flicker(Pointer p) {
        super(p);
    }

    // Allocates a contiguous native array of size Flicker objects instead of a single one.
    public Flicker(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);
}
