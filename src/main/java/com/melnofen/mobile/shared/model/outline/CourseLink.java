/*
 * Native binding for an outline entry that points at another outline item, identified by an
 * integer reference type and the referenced outline id. It extends CourseOutlineObject, so it can
 * be passed wherever the base type is expected. Several base accessors are declared again here so
 * that JavaCPP binds those calls against the CourseLink C++ class rather than the base one.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace(value = "BBMobileSDK")
@Name("CourseLink")
@Platform(include = "shared/model/outline/CourseLink.h",
        link = "BlackboardMobile")
public class CourseLink extends CourseOutlineObject {

    /**
     * Allocates a native CourseLink, not a plain base object, so the link fields exist.
     */
    public CourseLink() {
        allocate();
    }

    public CourseLink(int size) {
        allocateArray(size);
    }

    /**
     * Reinterprets an existing address as a CourseLink with no type check, so it must point at a
     * real link.
     */
    public CourseLink(Pointer pt) {
        super(pt);
    }

    private native void allocate();
    private native void allocateArray(int size);

    /**
     * Integer code whose meanings are defined on the native side.
     */
    public native int GetReferenceType();
    public native void SetReferenceType(int referenceType);
    public native @StdString String GetReferenceOutlineId();
    public native void SetReferenceOutlineId(@StdString String referenceOutlineId);

    // Override Methods from Base
    public native @StdString String GetId();
    public native void SetId(@StdString String id);

    public native @StdString String GetTitle();
    public native void SetTitle(@StdString String title);

    public native long GetCreatedDate();
    public native void SetCreatedDate(long date);

    public native int GetCourseOutLineType();
    public native void SetCourseOutLineType(int courseOutlineType);

    @StdString
    public native String GetViewUrl();
    public native void SetViewUrl(@StdString String viewUrl);

    /**
     * The course is exchanged as a C++ shared pointer, so the Java Course views the same native
     * object the link holds.
     */
    public native @SmartPtr(retType = "BBMobileSDK::Course") Course GetCourse();
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(
            Course courseObject);

}
