/*
 * Exposes a native MyGrades outline item to Java, forwarding each getter and setter to the C++
 * object at this Pointer's address. The object is created by allocate, allocated as an array by
 * allocateArray, or taken over from an existing address through the Pointer constructor. Strings
 * cross as std::string copies, the course as a shared smart pointer, and dates, states and flags
 * as plain values.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * MyGrades is a wrapper class of BBMobileSDK::MyGrades cpp class.
 */
@Name("MyGrades")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/course/Course.h", "shared/model/outline/CourseOutlineObject.h",
        "shared/model/outline/MyGrades.h"}, link = "BlackboardMobile")
public class MyGrades extends CourseOutlineObject {

    // Creates one new native MyGrades object owned by this wrapper.
    public MyGrades() {
        allocate();
    }

    // Allocates size native elements, reached one at a time by moving position from 0 to size
    // minus 1.
    public MyGrades(int size) {
        allocateArray(size);
    }

    // Wraps an existing native address without allocating, so edits reach every holder of that
    // address.
    public MyGrades(Pointer p) {
        super(p);
    }

    private native void allocate();
    private native void allocateArray(int size);

    // Each get converts std::string into a fresh Java String; only the setter changes the native
    // id.
    public native @StdString String GetId();
    public native void SetId(@StdString String val);

    public native long GetCreatedDate();
    public native void SetCreatedDate(long val);

    // After SetCourse, this item and the caller's Course wrapper share one native Course through
    // the smart pointer.
    public native @SmartPtr(retType = "BBMobileSDK::Course") Course GetCourse();
    public native void SetCourse(@SmartPtr(paramType = "BBMobileSDK::Course") Course val);

    public native boolean GetIsAvailable();
    public native void SetIsAvailable(boolean val);

    public native @StdString String GetTitle();
    public native void SetTitle(@StdString String val);

    // Availability dates cross as raw 64-bit values; the wrapper does not check that the start
    // precedes the end.
    public native long GetAvailableStartDate();
    public native void SetAvailableStartDate(long val);

    public native long GetAvailableEndDate();
    public native void SetAvailableEndDate(long val);

    public native int GetVisibleState();
    public native void SetVisibleState(int val);

    public native int GetLocalObjectState();
    public native void SetLocalObjectState(int val);

    public native int GetCourseOutLineType();
    public native void SetCourseOutLineType(int val);

    public native @StdString String GetViewUrl();
    public native void SetViewUrl(@StdString String val);
}
