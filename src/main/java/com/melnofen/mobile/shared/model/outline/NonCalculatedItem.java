/*
 * Binds a native C++ course outline item that carries grade data to Java through JavaCPP. Every
 * accessor is a native call that reads or writes a field of the C++ object, so nothing is kept in
 * Java state. Strings cross as std::string, grades as smart pointers, and grade scale lists as
 * native vectors through an adapter. getGradeScales and setGradeScales convert those vectors to
 * and from Java ArrayLists. The inherited outline fields are redeclared with their native mappings
 * on this class.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.config.ContentSettingsConfig;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.grade.GradeScale;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * The annotations map this class to the C++ NonCalculatedItem in its namespace. The include list
 * brings in the header of each type its methods pass across, and link names the native library the
 * generated bindings resolve against.
 */
@Namespace("BBMobileSDK")
@Name("NonCalculatedItem")
@Platform(
        link = "BlackboardMobile",
        include = {
                "shared/model/outline/Ally.h",
                "shared/model/course/Course.h",
                "shared/model/grade/Grade.h",
                "shared/model/outline/ConditionalAvailabilitySettings.h",
                "shared/model/grade/GradeScale.h",
                "shared/model/outline/CourseOutlineObject.h",
                "shared/model/outline/ContentSettingsValues.h",
                "shared/model/config/ContentSettingsConfig.h",
                "shared/model/outline/NonCalculatedItem.h"
        }
)
public class NonCalculatedItem extends CourseOutlineObject {
    // Allocates a new native object owned by this wrapper; allocate() is generated by JavaCPP and
    // must run before any accessor is used.
    public NonCalculatedItem() {
        allocate();
    }

    private native void allocate();

    // Allocates a native array of i objects, so that one wrapper can address each element by
    // position.
    public NonCalculatedItem(int i) {
        allocateArray(i);
    }

    private native void allocateArray(int size);

    // Wraps native memory that already exists, such as one element of a returned vector, without
    // allocating.
    public NonCalculatedItem(Pointer p) {
        super(p);
    }

    @StdString public native String GetColumnId();
    public native void SetColumnId(@StdString String ColumnId);

    // The grade crosses the boundary as a smart pointer to the C++ type named here, for both the
    // getter and the setter.
    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetGrade();
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetGrade(Grade grade);

    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetAverageGrade();
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetAverageGrade(Grade AverageGrade);

    // The adapter returns the whole native vector as one pointer whose capacity is its element
    // count. getGradeScales relies on that count.
    @Adapter("VectorAdapter<BBMobileSDK::GradeScale>")
    public native GradeScale GetGradeScales();
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale GradeScales);

    public native boolean GetHasGradedItems();
    public native void SetHasGradedItems(boolean HasGradedItems);

    public native boolean GetIsExternalGrade();
    public native void SetIsExternalGrade(boolean IsExternalGrade);

    public native boolean GetIsExempt();
    public native void SetIsExempt(boolean IsExempt);

    public native boolean GetIsGraded();
    public native void SetIsGraded(boolean IsGraded);

    public native long GetDueDate();
    public native void SetDueDate(long DueDate);

    public native int GetGradeSectionType();
    public native void SetGradeSectionType(int GradeSectionType);

    public native int GetPostGradeStrategy();
    public native void SetPostGradeStrategy(int PostGradeStrategy);

    public native boolean GetIsPostedGrade();
    public native void SetIsPostedGrade(boolean IsPostedGrade);

    // Copies the native grade scale vector into a new Java list with one wrapper per element. A
    // null pointer yields an empty list rather than null.
    public ArrayList<GradeScale> getGradeScales() {
        Pointer p = GetGradeScales();
        ArrayList<GradeScale> list = new ArrayList<GradeScale>();

        if (p == null) {
            return list;
        }

        // position(i) moves p itself to element i and returns it, and each wrapper is built from p
        // at that moment, so entry i addresses element i. For example, a capacity of 3 gives
        // wrappers at positions 0, 1 and 2.
        for (int i = 0; i < p.capacity(); i++) {
            list.add(new GradeScale(p.position(i)));
        }
        return list;
    }

    // Sizes a native array to the list, fills it through AddList and passes it to the native
    // setter through the vector adapter. An empty list gives a zero-length array, and a null list
    // throws NullPointerException at values.size().
    public void setGradeScales(ArrayList<GradeScale> values) {
        GradeScale value = new GradeScale(values.size());
        value.AddList(values);
        SetGradeScales(value);
    }

    // The outline fields from here on override CourseOutlineObject so that each call binds to this
    // class's native type.
    @Override
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course Course);

    @Override
    public native boolean GetIsAvailable();
    @Override
    public native void SetIsAvailable(boolean value);

    @Override
    public native int GetCourseOutLineType();
    @Override
    public native void SetCourseOutLineType(int value);

    @Override
    @StdString
    public native String GetSettingsWebUrl();
    @Override
    public native void SetSettingsWebUrl(@StdString String SettingsWebUrl);

    @Override
    public native boolean GetBbpage();
    @Override
    public native void SetBbpage(boolean value);

    @Override
    @StdString
    public native String GetText();
    @Override
    public native void SetText(@StdString String Text);

    @Override
    @SmartPtr(retType = "BBMobileSDK::ConditionalAvailabilitySettings")
    public native ConditionalAvailabilitySettings GetConditionalAvailabilitySettings();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::ConditionalAvailabilitySettings")
    public native void SetConditionalAvailabilitySettings(ConditionalAvailabilitySettings value);

    @Override
    public native long GetAvailableEndDate();
    @Override
    public native void SetAvailableEndDate(long value);

    @Override
    public native long GetAvailableStartDate();
    @Override
    public native void SetAvailableStartDate(long value);

    @Override
    @StdString
    public native String GetId();
    @Override
    public native void SetId(@StdString String id);

    @Override
    @StdString
    public native String GetTitle();
    @Override
    public native void SetTitle(@StdString String Title);

    @Override
    @StdString
    public native String GetDescription();
    @Override
    public native void SetDescription(@StdString String Description);

    @Override
    public native boolean GetOutlineTypesWithConditionalAvailability();
    @Override
    public native void SetOutlineTypesWithConditionalAvailability(boolean value);

    @Override
    public native int GetTotalItemsCount();
    @Override
    public native void SetTotalItemsCount(int value);

    @Override
    public native int GetCourseContentDeleteCriteria();
    @Override
    public native void SetCourseContentDeleteCriteria(int value);

    @Override
    public native long GetCreatedDate();
    @Override
    public native void SetCreatedDate(long value);

    @Override
    public native boolean GetIsSettingsSupportedForContent();
    @Override
    public native void SetIsSettingsSupportedForContent(boolean value);

    @Override
    @StdString
    public native String GetViewUrl();
    @Override
    public native void SetViewUrl(@StdString String value);

    @Override
    @SmartPtr(retType = "BBMobileSDK::ContentSettingsValues")
    public native ContentSettingsValues GetContentSettingsValues();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::ContentSettingsValues")
    public native void SetContentSettingsValues(ContentSettingsValues value);

    @Override
    @SmartPtr(retType = "BBMobileSDK::ContentSettingsConfig")
    public native ContentSettingsConfig GetContentSettingsConfig();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::ContentSettingsConfig")
    public native void SetContentSettingsConfig(ContentSettingsConfig value);

    @Override
    @StdString
    public native String GetRwdUrl();
    @Override
    public native void SetRwdUrl(@StdString String value);

    @Override
    public native boolean GetIsDescriptionExpanded();
    @Override
    public native void SetIsDescriptionExpanded(boolean value);

    @Override
    public native int GetLocalObjectState();
    @Override
    public native void SetLocalObjectState(int value);

    @Override
    public native int GetVisibleState();
    @Override
    public native void SetVisibleState(int value);

}
