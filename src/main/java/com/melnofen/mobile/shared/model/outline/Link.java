/*
 * Exposes a native Link outline item to Java, forwarding each accessor to the C++ object at this
 * Pointer's address. Strings cross as std::string copies, the course as a shared smart pointer,
 * and dates and flags as plain values.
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
 * Link is a wrapper class of BBMobileSDK::Link cpp class.
 */
@Name("Link")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/outline/Link.h", link = "BlackboardMobile")
public class Link extends CourseOutlineObject {

    /**
     * Creates one new native Link owned by this wrapper.
     */
    public Link() {
        allocate();
    }

    public Link(int size) {
        allocateArray(size);
    }

    /**
     * Wraps an existing native Link address, such as one taken from a module's child list, without
     * allocating.
     */
    public Link(Pointer p) {
        super(p);
    }

    private native void allocate();
    private native void allocateArray(int size);

    /**
     * The last view date is a raw 64-bit value whose unit is set by the native class.
     */
    public native long GetLastViewDate();
    public native void SetLastViewDate(long val);

    public native boolean GetFresh();
    public native void SetFresh(boolean val);

    public native @StdString String GetId();
    public native void SetId(@StdString String val);

    /**
     * Each get returns a new Java copy of the native URL string; changing it does not alter the
     * native field.
     */
    public native @StdString String GetUrl();
    public native void SetUrl(@StdString String val);

    public native boolean GetNeedLoadDetail();
    public native void SetNeedLoadDetail(boolean val);

    public native long GetCreatedDate();
    public native void SetCreatedDate(long val);

    public native @StdString String GetTitle();
    public native void SetTitle(@StdString String val);

    /**
     * The course is shared through a smart pointer, so this link and the Course wrapper refer to
     * one native Course.
     */
    public native @SmartPtr(retType = "BBMobileSDK::Course") Course GetCourse();
    public native void SetCourse(@SmartPtr(paramType = "BBMobileSDK::Course") Course val);

    public native @StdString String GetViewUrl();
    public native void SetViewUrl(@StdString String val);

    public native int GetCourseOutLineType();
    public native void SetCourseOutLineType(int val);
}
