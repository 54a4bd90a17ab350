/*
 * Binds Java to a native BBMobileSDK::DiscussionBoard outline item through JavaCPP, with no
 * Java-side fields. Each native method forwards to the C++ accessor of the same name: strings are
 * converted through std::string, the course is shared through a smart pointer, and dates and state
 * codes pass through as raw long and int values. Unlike CourseWork it has no vector-backed lists,
 * so there are no conversion helpers.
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
 * Interface for DiscussionBoard
 */
@Platform(include={"shared/model/outline/CourseOutlineObject.h",
        "shared/model/outline/DiscussionBoard.h"},
        link="BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("DiscussionBoard")
public class DiscussionBoard extends CourseOutlineObject {
    // Allocates a new native DiscussionBoard owned by this wrapper.
    public DiscussionBoard() {
        allocate();
    }

    // Allocates a native array of i boards for code that needs contiguous elements, such as a
    // vector setter.
    public DiscussionBoard(int i) {
        allocateArray(i);
    }

    // Wraps an existing native board without allocating, copying the address and position of p.
    public DiscussionBoard(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Each String getter returns a fresh copy of the native std::string, so changing it has no
    // effect until it is passed back through the matching setter.
    public native @StdString String GetId();

    public native void SetId(@StdString String id);

    public native @StdString String GetTitle();

    public native void SetTitle(@StdString String title);

    public native @StdString String GetViewUrl();

    public native void SetViewUrl(@StdString String viewUrl);

    public native int GetVisibleState();

    public native void SetVisibleState(int visibleState);

    public native boolean GetIsAvailable();

    public native void SetIsAvailable(boolean isAvailable);

    // Shares the native Course through a smart pointer, so the returned wrapper refers to the same
    // Course object rather than a copy.
    public native @SmartPtr(retType="BBMobileSDK::Course") Course GetCourse();

    public native @SmartPtr(paramType="BBMobileSDK::Course") void SetCourse(Course course);

    public native int GetCourseOutLineType();

    public native void SetCourseOutLineType(int courseOutLineType);

    public native long GetAvailableEndDate();

    public native void SetAvailableEndDate(long availableEndDate);

    public native long GetAvailableStartDate();

    public native void SetAvailableStartDate(long availableStartDate);

    public native long GetCreatedDate();

    public native void SetCreatedDate(long createdDate);
}
