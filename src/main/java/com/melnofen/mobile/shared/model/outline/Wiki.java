/*
 * Binds a native wiki outline item to Java through JavaCPP, with each native method forwarding to
 * the C++ member of the same name for its id, title, course, grade, dates and flags. The
 * grade-scale list arrives from GetGradeScales as a native array pointer, and getGradeScales and
 * setGradeScales convert it to and from an ArrayList.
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
 * Maps the class to the C++ Wiki class in the given namespace; the generated JNI code includes
 * just Wiki.h.
 */
@Namespace("BBMobileSDK")
@Name("Wiki")
@Platform(include = {"shared/model/outline/Wiki.h"}, link = "BlackboardMobile")
public class Wiki extends GradableCourseOutlineObject {
    public Wiki() { allocate(); }
    public Wiki(int size) { allocateArray(size); }
    public Wiki(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    @Override
    public native
    void SetCourseOutLineType(int courseOutLineType);

    // The due-date and next-due-day accessors carry no @Override, so the compiler does not match
    // them against GradableCourseOutlineObject.
    public native
    void SetNextDueDay(int nextDueDay);

    @Override
    public native
    boolean GetIsExempt();

    public native
    void SetDueDate(long dueDate);

    @Override
    public native
    long GetCreatedDate();

    @Override
    public native
    @StdString String GetViewUrl();

    public native
    long GetDueDate();

    @Override
    public native
    void SetTitle(@StdString String title);

    @Override
    public native
    boolean GetIsGraded();

    @Override
    public @SmartPtr(retType="BBMobileSDK::Course") native
    Course GetCourse();

    public native
    int GetNextDueDay();

    @Override
    public @Adapter(value = "VectorAdapter<BBMobileSDK::GradeScale>") native
    GradeScale GetGradeScales();

    @Override
    public native
    void SetGradeScales(@Adapter(value = "VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gradeScales);

    // Wraps each element of the native array in a GradeScale view. A null pointer gives an empty
    // list, and a vector of 2 scales gives wrappers at elements 0 and 1.
    @Override
    public ArrayList<GradeScale> getGradeScales() {
        Pointer p = GetGradeScales();

        ArrayList<GradeScale> gradeScales = new ArrayList<GradeScale>();

        if(p == null) return gradeScales;

        // position(i) moves p and returns it; the new wrapper copies that position before the next
        // step.
        for (int i=0; i<p.capacity(); i++) {
            GradeScale val= new GradeScale(p.position(i));
            gradeScales.add(val);
        }
        return gradeScales;
    }

    @Override
    public void setGradeScales(ArrayList<GradeScale> gradeScales){
        // Sizes the native array to the list and fills it with AddList before the native setter
        // reads it. A null list throws at size() before any native call.
        GradeScale gs = new GradeScale(gradeScales.size());
        gs.AddList(gradeScales);
        SetGradeScales(gs);
    }

    @Override
    public @SmartPtr(paramType="BBMobileSDK::Course") native
    void SetCourse(Course course);

    @Override
    public native
    void SetIsGraded(boolean isGraded);

    @Override
    public @SmartPtr(retType="BBMobileSDK::Grade") native
    Grade GetGrade();

    @Override
    public @SmartPtr(paramType="BBMobileSDK::Grade") native
    void SetGrade(Grade grade);

    @Override
    public native
    void SetId(@StdString String id);

    @Override
    public native
    @StdString String GetTitle();

    @Override
    public native
    @StdString String GetId();

    @Override
    public native
    void SetIsExempt(boolean isExempt);

    @Override
    public native
    void SetViewUrl(@StdString String viewUrl);

    @Override
    public native
    void SetCreatedDate(long createdDate);

    @Override
    public native
    int GetCourseOutLineType();
}
