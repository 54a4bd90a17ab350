/*
 * Exposes a native LTIConnection, a gradable outline item, to Java and adds list helpers for its
 * grade scales. setGradeScales packs a Java list into a freshly allocated native GradeScale array
 * and hands it to SetGradeScales, while getGradeScales reads the vector back as one Pointer and
 * splits it into one wrapper per element. The remaining accessors forward directly to the native
 * object.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.grade.GradeCategory;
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
 * LTIConnection is a wrapper class of BBMobileSDK::LTIConnection cpp class.
 */
@Name("LTIConnection")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/grade/GradeScale.h", "shared/model/outline/GradableCourseOutlineObject.h",
        "shared/model/grade/Grade.h", "shared/model/grade/GradeCategory.h", "shared/model/course/Course.h",
        "shared/model/outline/LTIConnection.h"}, link = "BlackboardMobile")
public class LTIConnection extends GradableCourseOutlineObject {

    // Creates one new native LTIConnection owned by this wrapper.
    public LTIConnection() {
        allocate();
    }

    // The native array is sized to list.size() before AddList receives the list, so array and list
    // have equal length; a null list throws NullPointerException at list.size(). The VectorAdapter
    // on SetGradeScales then turns that array into the native vector.
    public void setGradeScales(ArrayList<GradeScale> list) {
        GradeScale scales = new GradeScale(list.size());
        scales.AddList(list);
        SetGradeScales(scales);
    }

    // Returns an empty list, never null, when GetGradeScales yields no pointer. Otherwise capacity
    // equals the vector length, so for three scales positions 0, 1 and 2 yield three GradeScale
    // wrappers over the same native storage.
    public ArrayList<GradeScale> getGradeScales() {
        Pointer scales = GetGradeScales();
        ArrayList<GradeScale> gradeScales = new ArrayList<GradeScale>();
        if (scales == null) {
            return gradeScales;
        }

        // position(i) moves the cursor of scales and returns it; the new wrapper copies address
        // and position at that moment, so later moves do not shift wrappers already added.
        for (int i = 0; i < scales.capacity(); i++) {
            gradeScales.add(new GradeScale(scales.position(i)));
        }
        return gradeScales;
    }

    public LTIConnection(int size) {
        allocateArray(size);
    }

    // Wraps an existing native LTIConnection address without allocating a new object.
    public LTIConnection(Pointer p) {
        super(p);
    }

    private native void allocate();
    private native void allocateArray(int size);

    public native long GetAvailableEndDate();
    public native void SetAvailableEndDate(long val);

    public native long GetAvailableStartDate();
    public native void SetAvailableStartDate(long val);

    public native @SmartPtr(retType = "BBMobileSDK::Course") Course GetCourse();
    public native void SetCourse(@SmartPtr(paramType = "BBMobileSDK::Course") Course val);

    public native int GetCourseOutLineType();
    public native void SetCourseOutLineType(int val);

    public native long GetCreatedDate();
    public native void SetCreatedDate(long val);

    public native @StdString String GetDescription();
    public native void SetDescription(@StdString String val);

    // The due date is a raw 64-bit value, while GetNextDueDay reports a separate int computed
    // natively.
    public native long GetDueDate();
    public native void SetDueDate(long val);

    public native @SmartPtr(retType = "BBMobileSDK::Grade") Grade GetGrade();
    public native void SetGrade(@SmartPtr(paramType = "BBMobileSDK::Grade") Grade val);

    // The adapter converts between the native vector and a GradeScale Pointer whose capacity is
    // the element count; the list helpers above are built on these two calls.
    public native @Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale GetGradeScales();
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale val);

    public native @StdString String GetId();
    public native void SetId(@StdString String val);

    public native boolean GetIsAvailable();
    public native void SetIsAvailable(boolean val);

    public native boolean GetIsExempt();
    public native void SetIsExempt(boolean val);

    public native boolean GetIsGraded();
    public native void SetIsGraded(boolean val);

    public native int GetLocalObjectState();
    public native void SetLocalObjectState(int val);

    public native boolean GetNeedLoadDetail();
    public native void SetNeedLoadDetail(boolean val);

    public native @StdString String GetLaunchUrl();
    public native void SetLaunchUrl(@StdString String val);

    public native @SmartPtr(retType = "BBMobileSDK::GradeCategory") GradeCategory GetGradeCategory();
    public native void SetGradeCategory(@SmartPtr(paramType = "BBMobileSDK::GradeCategory") GradeCategory val);

    public native int GetNextDueDay();
    public native void SetNextDueDay(int val);

    public native @StdString String GetTitle();
    public native void SetTitle(@StdString String val);

    public native @StdString String GetViewUrl();
    public native void SetViewUrl(@StdString String val);

    public native int GetVisibleState();
    public native void SetVisibleState(int val);

}
