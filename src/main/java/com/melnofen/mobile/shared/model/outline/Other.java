/*
 * Binds the C++ Other outline class to Java through JavaCPP as a gradable outline object. Each
 * accessor is a native call that redeclares a GradableCourseOutlineObject member so it binds to
 * this C++ type. getGradeScales and setGradeScales convert grade scale vectors to and from Java
 * ArrayLists in the same way as NonCalculatedItem does.
 */
package com.melnofen.mobile.shared.model.outline;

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
 * Only Other.h is included, so that header must itself declare the Grade, GradeScale and Course
 * types the methods pass across.
 */
@Namespace("BBMobileSDK")
@Name("Other")
@Platform(link="BlackboardMobile", include = "shared/model/outline/Other.h")
public class Other extends GradableCourseOutlineObject {
    public Other() {
        allocate();
    }

    private native void allocate();

    public Other(int i) {
        allocateArray(i);
    }

    private native void allocateArray(int size);

    /**
     * Wraps an existing native object, such as one element of a vector, without allocating.
     */
    public Other(Pointer p) {
        super(p);
    }

    @Override
    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetGrade();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetGrade(Grade grade);

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::GradeScale>")
    public native GradeScale GetGradeScales();
    @Override
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale GradeScales);

    /**
     * Returns a new Java list with one wrapper per element of the native vector, or an empty list
     * when the native side returns null.
     */
    @Override
    public ArrayList<GradeScale> getGradeScales() {
        Pointer p = GetGradeScales();
        ArrayList<GradeScale> list = new ArrayList<GradeScale>();

        if (p == null) {
            return list;
        }

        // p is reused: position(i) moves it to each element just before the wrapper is made, so
        // entry i addresses element i, and capacity bounds the loop.
        for (int i = 0; i < p.capacity(); i++) {
            list.add(new GradeScale(p.position(i)));
        }
        return list;
    }

    @Override
    public void setGradeScales(ArrayList<GradeScale> values) {
        GradeScale value = new GradeScale(values.size());
        value.AddList(values);
        SetGradeScales(value);
    }

    @Override
    public native int GetCourseOutLineType();
    @Override
    public native void SetCourseOutLineType(int CourseOutLineType);

    @Override
    @StdString
    public native String GetId();
    @Override
    public native void SetId(@StdString String Id);

    @Override
    @StdString
    public native String GetTitle();
    @Override
    public native void SetTitle(@StdString String Title);

    @Override
    @StdString
    public native String GetViewUrl();
    @Override
    public native void SetViewUrl(@StdString String ViewUrl);

    @Override
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course Course);

    @Override
    public native long GetCreatedDate();
    @Override
    public native void SetCreatedDate(long CreatedDate);

    @Override
    public native boolean GetIsGraded();
    @Override
    public native void SetIsGraded(boolean IsGraded);

    @Override
    public native boolean GetIsExempt();
    @Override
    public native void SetIsExempt(boolean IsExempt);
}
