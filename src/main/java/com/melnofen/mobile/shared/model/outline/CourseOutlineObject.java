/*
 * Base native binding for one item of a course outline, which subclasses such as CourseLink
 * extend. It holds identity and display fields, an availability window with flags, and type, state
 * and count codes. It also links to nested native objects (the course, a content settings config,
 * content settings values and conditional availability settings), and each of these is exchanged
 * as a C++ shared pointer. Every accessor is a native call on the C++ instance, so all Java
 * wrappers of one address see the same state. CourseOutlineObjectResponse builds its Java bean
 * from an instance of this class.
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

@Namespace(value = "BBMobileSDK")
@Name("CourseOutlineObject")
@Platform(include = {"shared/model/outline/CourseOutlineObject.h",
        "shared/model/config/ContentSettingsConfig.h"},
        link = "BlackboardMobile")
public class CourseOutlineObject extends Pointer {

    // Allocates one native instance owned by this wrapper.
    public CourseOutlineObject() {
        allocate();
    }

    // Allocates a native array of size items; the position picks the element that accessors act
    // on.
    public CourseOutlineObject(int size) {
        allocateArray(size);
    }

    // Copies an address without checking the type; subclasses use this to view a native object as
    // a more specific outline type.
    public CourseOutlineObject(Pointer pt) {
        super(pt);
    }

    private native void allocate();
    private native void allocateArray(int size);

    public native @StdString String GetId();
    public native void SetId(@StdString String id);

    // Start and end of the availability window as long values; the unit is set on the native side.
    public native long GetAvailableStartDate();
    public native void SetAvailableStartDate(long value);

    public native long GetAvailableEndDate();
    public native void SetAvailableEndDate(long value);

    public native boolean GetIsAvailable();
    public native void SetIsAvailable(boolean isAvailable);

    public native @StdString String GetTitle();
    public native void SetTitle(@StdString String title);

    public native @StdString String GetDescription();
    public native void SetDescription(@StdString String description);

    public native boolean GetIsNew();
    public native void SetIsNew(boolean isNew);

    public native long GetCreatedDate();
    public native void SetCreatedDate(long date);

    // Integer code for the outline type; its values are defined natively.
    public native int GetCourseOutLineType();
    public native void SetCourseOutLineType(int courseOutlineType);

    @StdString
    public native String GetViewUrl();

    public native void SetViewUrl(@StdString String viewUrl);

    // Shared-pointer exchange means the returned Course and the one held here are the same native
    // object.
    public native @SmartPtr(retType = "BBMobileSDK::Course") Course GetCourse();
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(
            Course courseObject);

    @StdString
    public native String GetText();

    public native void SetText(@StdString String text);

    /**
     * @return Instance of object of {@link ContentSettingsConfig}
     */
    public native @SmartPtr(
            retType = "BBMobileSDK::ContentSettingsConfig") ContentSettingsConfig GetContentSettingsConfig();

    /**
     * @param value Instance of object of {@link ContentSettingsConfig}
     */
    @SmartPtr(paramType = "BBMobileSDK::ContentSettingsConfig")
    public native void SetContentSettingsConfig(ContentSettingsConfig value);

    public native boolean GetIsDescriptionExpanded();
    public native void SetIsDescriptionExpanded(boolean value);

    public native boolean GetOutlineTypesWithConditionalAvailability();
    public native void SetOutlineTypesWithConditionalAvailability(boolean value);

    public native boolean GetBbpage();
    public native void SetBbpage(boolean value);

    // Integer visibility code defined natively.
    public native int GetVisibleState();
    public native void SetVisibleState(int value);

    // Returns the four-flag object from ContentSettingsValues; a change made to it is seen through
    // this item because both hold the same object.
    public native @SmartPtr(
            retType = "BBMobileSDK::ContentSettingsValues") ContentSettingsValues GetContentSettingsValues();
    @SmartPtr(paramType = "BBMobileSDK::ContentSettingsValues")
    public native void SetContentSettingsValues(ContentSettingsValues contentSettingsValues);

    public native boolean GetIsGroup();
    public native void SetIsGroup(boolean isGroup);

    // Returns this item's ConditionalAvailabilitySettings through a shared pointer, so a setter
    // called on the result changes this item's native state; an empty pointer comes back with
    // isNull() true.
    public native @SmartPtr(
            retType = "BBMobileSDK::ConditionalAvailabilitySettings")
    ConditionalAvailabilitySettings GetConditionalAvailabilitySettings();
    @SmartPtr(paramType = "BBMobileSDK::ConditionalAvailabilitySettings")
    public native void SetConditionalAvailabilitySettings(ConditionalAvailabilitySettings conditionalAvailabilitySettings);

    public native boolean GetIsSettingsSupportedForContent();

    public native void SetIsSettingsSupportedForContent(boolean isSettingsSupportedForContent);

    public native @StdString String GetRwdUrl();

    public native void SetRwdUrl(@StdString String rwdUrl);

    // Integer criteria code defined on the native side.
    public native int GetCourseContentDeleteCriteria();

    public native void SetCourseContentDeleteCriteria(int courseContentDeleteCriteria);

    public native @StdString String GetSettingsWebUrl();

    public native void SetSettingsWebUrl(@StdString String settingsWebUrl);

    // holds cached local object state
    public native int GetLocalObjectState();

    // updates cached local object state
    public native void SetLocalObjectState(int value);

    // Count of items as kept by the native object; Java does not compute or check it.
    public native int GetTotalItemsCount();

    public native void SetTotalItemsCount(int value);

}
