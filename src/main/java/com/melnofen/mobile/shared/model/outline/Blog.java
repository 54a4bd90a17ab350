/*
 * Binds the native BBMobileSDK::Blog class to Java through JavaCPP as a
 * GradableCourseOutlineObject. Scalar and string fields cross the boundary directly, and Course
 * and Grade travel through smart pointers. Grade scales use the same vector-adapter pairing as
 * Assignment: a native method moves the whole std::vector as one Pointer, and a Java method
 * converts it to or from an ArrayList.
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

@Name("Blog")
@Namespace("BBMobileSDK")
@Platform(include={
		"shared/model/outline/Blog.h"}, link="BlackboardMobile")
public class Blog extends GradableCourseOutlineObject{
	 // Creates and binds one native Blog; the Pointer constructor below instead views an existing
	 // one without allocating.
	 public Blog() { allocate();} 
	 public Blog(int size) { allocateArray(size); }
	 public Blog(Pointer p) { super(p); }
	 private native void allocate();
	 private native void allocateArray(int size);
	 @Override @SmartPtr(retType = "BBMobileSDK::Course") public native Course GetCourse();
	 @Override public native int GetCourseOutLineType();
	 @Override public native long GetCreatedDate();
	 public native long GetDueDate();
	 @Override @SmartPtr(retType = "BBMobileSDK::Grade") public native Grade GetGrade();
	    @Override @Adapter("VectorAdapter<BBMobileSDK::GradeScale>") public native GradeScale GetGradeScales();

    // Wraps each element of the native vector in a Java list
    @Override
    public ArrayList<GradeScale> getGradeScales() {
        // A null adapted pointer returns an empty list, so callers never get null.
        Pointer pointer = GetGradeScales();
        ArrayList<GradeScale> list = new ArrayList<>();
        if (pointer == null) {
            return list;
        }
        for (int i = 0; i < pointer.capacity(); i++) {
            // position(i) moves the shared pointer and the copy constructor records that position,
            // so a vector of 2 scales yields wrappers at positions 0 and 1.
            list.add(new GradeScale(pointer.position(i)));
        }
        return list;
    }

	 @Override public native @StdString String GetId();
	 @Override public native boolean GetIsExempt();
	 @Override public native boolean GetIsGraded();
	 public native int GetNextDueDay();
	 @Override public native @StdString String GetTitle();
	 @Override public native @StdString String GetViewUrl();
	 @Override @SmartPtr(paramType = "BBMobileSDK::Course") public native void SetCourse(Course course);
	 @Override public native void SetCourseOutLineType(int Type);
	 @Override public native void SetCreatedDate(long createdDate);
	 public native void SetDueDate(long dueDate);
	 @Override @SmartPtr(paramType = "BBMobileSDK::Grade") public native void SetGrade(Grade grade);
	 @Override public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>")GradeScale gradeScale);

    @Override
    public void setGradeScales(ArrayList<GradeScale> gradeScales) {
        // Builds a native array the size of the list and passes it through AddList before the
        // native setter reads it; passing null throws NullPointerException at size().
        GradeScale scale = new GradeScale(gradeScales.size());
        scale.AddList(gradeScales);
        SetGradeScales(scale);
    }

	 @Override public native void SetId(@StdString String id);
	 @Override public native void SetIsExempt(boolean isExempt);
	 @Override public native void SetIsGraded(boolean isGraded);
	 public native void SetNextDueDay(int nextDueDay);
	 @Override public native void SetTitle(@StdString String title);
	 @Override public native void SetViewUrl(@StdString String url);
}
