/*
 * JavaCPP binding to a native Announcements course outline item, re-declaring the
 * CourseOutlineObject accessors so that calls reach the C++ Announcements type. The fields cover
 * id, title, visibility state, availability window and flag, creation date, local object state,
 * view URL and the owning Course. Dates and states pass through as raw long and int values, whose
 * units and codes are set on the native side.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Announcements")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/CourseOutlineObject.h", "shared/model/course/Course.h", "shared/model/outline/Announcements.h"}, link = "BlackboardMobile")
public class Announcements extends CourseOutlineObject {

    /**
     * Constructor
     */
    public Announcements() {
        this.allocate();
    }

    // Wraps a native object that already exists at the address held by p, without allocating.
    public Announcements(Pointer p) {
        super(p);
    }

    // Allocates size native objects in one array, and this wrapper addresses the first of them.
    public Announcements(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @Override
    @StdString
    public native String GetId();

    @Override
    public native int GetVisibleState();

    @Override
    public native long GetAvailableStartDate();

    @Override
    public native long GetAvailableEndDate();

    @Override
    public native int GetCourseOutLineType();

    @Override
    @StdString
    public native String GetTitle();

    // The native setter takes the same std::string form that GetId returns.
    @Override
    public native void SetId(@StdString String paramaterID);

    @Override
    public native void SetVisibleState(int visibleState);

    @Override
    public native void SetAvailableStartDate(long availableStartDate);

    @Override
    public native void SetAvailableEndDate(long availableEndDate);

    @Override
    public native void SetCourseOutLineType(int outlineType);

    @Override
    public native void SetTitle(@StdString String title);

    @Override
    public native boolean GetIsAvailable();

    @Override
    public native void SetIsAvailable(boolean isAvailable);

    @Override
    public native long GetCreatedDate();

    @Override
    public native void SetCreatedDate(long date);

    @Override
    public native int GetLocalObjectState();

    @Override
    public native void SetLocalObjectState(int state);

    @Override
    @StdString
    public native String GetViewUrl();

    @Override
    public native void SetViewUrl(@StdString String viewUrl);

    // The Course is held through a native smart pointer rather than a raw one, and retType names
    // the C++ type the generated call uses for it.
    @Override
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();

    // paramType names the native Course type that the smart pointer parameter is built for before
    // the setter receives it.
    @Override
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);

}
