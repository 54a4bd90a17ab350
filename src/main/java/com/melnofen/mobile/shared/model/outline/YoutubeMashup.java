/*
 * Binds the native YoutubeMashup outline object to Java through JavaCPP, with each native method
 * forwarding to the C++ member of the same name. Its accessors cover availability dates, text and
 * URLs, content settings, conditional availability, the course, and counters and flags. It holds
 * no list fields, so unlike Turnitin and Wiki there are no Java-side conversion helpers. Every
 * accessor is a direct native call, with nested objects passed as smart pointers and strings
 * converted through std::string.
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
 * Maps the class to the C++ YoutubeMashup class. The header list gives the generated JNI code the
 * declarations of the types used here, such as the course, the content settings and the
 * conditional availability settings.
 */
@Namespace("BBMobileSDK") @Name("YoutubeMashup")
@Platform(include={"shared/model/outline/Ally.h", "shared/model/course/Course.h", "shared/model/outline/ConditionalAvailabilitySettings.h", "shared/model/outline/CourseOutlineObject.h", "shared/model/outline/ContentSettingsValues.h", "shared/model/config/ContentSettingsConfig.h", "shared/model/outline/YoutubeMashup.h"}, link = "BlackboardMobile")
public class YoutubeMashup extends CourseOutlineObject {
    // The three constructors follow the pattern of the other bindings: a new native object, a
    // native array of size objects, or a view over existing memory with no allocation.
    public YoutubeMashup() { allocate(); }
    public YoutubeMashup(int size) { allocateArray(size); }
    public YoutubeMashup(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    // GetHasGradedItems and SetHasGradedItems carry no @Override, so the compiler does not check
    // them against CourseOutlineObject.
    public native
    boolean GetHasGradedItems();

    public native
    void SetHasGradedItems(boolean hasGradedItems);

    @Override
    public native
    long GetAvailableEndDate();

    @Override
    public native
    long GetAvailableStartDate();

    @Override
    public native
    boolean GetBbpage();

    // Conditional availability settings come back as a smart pointer of the C++ type named in
    // retType.
    @Override
    public @SmartPtr(retType="BBMobileSDK::ConditionalAvailabilitySettings") native
    ConditionalAvailabilitySettings GetConditionalAvailabilitySettings();

    // Content settings are split into a config object and a values object. Each has its own
    // smart-pointer getter and setter.
    @Override
    public @SmartPtr(retType="BBMobileSDK::ContentSettingsConfig") native
    ContentSettingsConfig GetContentSettingsConfig();

    @Override
    public @SmartPtr(retType="BBMobileSDK::ContentSettingsValues") native
    ContentSettingsValues GetContentSettingsValues();

    @Override
    public @SmartPtr(retType="BBMobileSDK::Course") native
    Course GetCourse();

    @Override
    public native
    int GetCourseContentDeleteCriteria();

    @Override
    public native
    int GetCourseOutLineType();

    @Override
    public native
    long GetCreatedDate();

    @Override
    public native
    @StdString String GetDescription();

    @Override
    public native
    @StdString String GetId();

    @Override
    public native
    boolean GetIsAvailable();

    @Override
    public native
    boolean GetIsDescriptionExpanded();

    @Override
    public native
    boolean GetIsSettingsSupportedForContent();

    @Override
    public native
    int GetLocalObjectState();

    @Override
    public native
    boolean GetOutlineTypesWithConditionalAvailability();

    @Override
    public native
    @StdString String GetRwdUrl();

    @Override
    public native
    @StdString String GetSettingsWebUrl();

    // Each string getter converts the native std::string into a Java String on every call.
    @Override
    public native
    @StdString String GetText();

    @Override
    public native
    @StdString String GetTitle();

    @Override
    public native
    int GetTotalItemsCount();

    @Override
    public native
    @StdString String GetViewUrl();

    @Override
    public native
    int GetVisibleState();

    // Setters write straight to the native object and keep no Java-side field, so a later getter
    // returns whatever the C++ member then holds.
    @Override
    public native
    void SetAvailableEndDate(long availableEndDate);

    @Override
    public native
    void SetAvailableStartDate(long availableStartDate);

    @Override
    public native
    void SetBbpage(boolean bbpage);

    // The settings object is passed as a smart pointer of the C++ type named in paramType.
    @Override
    public @SmartPtr(paramType="BBMobileSDK::ConditionalAvailabilitySettings") native
    void SetConditionalAvailabilitySettings(ConditionalAvailabilitySettings conditionalAvailabilitySettings);

    @Override
    public @SmartPtr(paramType="BBMobileSDK::ContentSettingsConfig") native
    void SetContentSettingsConfig(ContentSettingsConfig contentSettingsConfig);

    @Override
    public @SmartPtr(paramType="BBMobileSDK::ContentSettingsValues") native
    void SetContentSettingsValues(ContentSettingsValues contentSettingsValues);

    @Override
    public @SmartPtr(paramType="BBMobileSDK::Course") native
    void SetCourse(Course course);

    @Override
    public native
    void SetCourseContentDeleteCriteria(int courseContentDeleteCriteria);

    @Override
    public native
    void SetCourseOutLineType(int courseOutLineType);

    @Override
    public native
    void SetCreatedDate(long createdDate);

    @Override
    public native
    void SetDescription(@StdString String description);

    @Override
    public native
    void SetId(@StdString String id);

    @Override
    public native
    void SetIsAvailable(boolean isAvailable);

    @Override
    public native
    void SetIsDescriptionExpanded(boolean isDescriptionExpanded);

    @Override
    public native
    void SetIsSettingsSupportedForContent(boolean isSettingsSupportedForContent);

    @Override
    public native
    void SetLocalObjectState(int localObjectState);

    @Override
    public native
    void SetOutlineTypesWithConditionalAvailability(boolean outlineTypesWithConditionalAvailability);

    @Override
    public native
    void SetRwdUrl(@StdString String rwdUrl);

    @Override
    public native
    void SetSettingsWebUrl(@StdString String settingsWebUrl);

    @Override
    public native
    void SetText(@StdString String text);

    @Override
    public native
    void SetTitle(@StdString String title);

    @Override
    public native
    void SetTotalItemsCount(int totalItemsCount);

    @Override
    public native
    void SetViewUrl(@StdString String viewUrl);

    // Last of the scalar setters; the int goes to the native member as is, with no range check on
    // the Java side.
    @Override
    public native
    void SetVisibleState(int visibleState);
}
