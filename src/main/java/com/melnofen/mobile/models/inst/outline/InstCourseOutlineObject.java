/*
 * Binds the native base record shared by outline entries: id, title, an integer outline type, a
 * creation time as long, and a course held through a smart pointer. InstCourseWork extends this
 * class and redeclares each of these accessors natively.
 */
package com.melnofen.mobile.models.inst.outline;

import com.melnofen.mobile.models.inst.course.InstCourse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("InstCourseOutlineObject")
@Platform(include = { "deviceapis/models/inst/outline/InstCourseOutlineObject.h" }, link = "BlackboardMobile")
public class InstCourseOutlineObject extends Pointer
{
    private native void allocate();

    private native void allocateArray(int size);

    // Wraps an existing native address without allocating anything new.
    public InstCourseOutlineObject(Pointer p)
    {
        super(p);
    }

    public InstCourseOutlineObject(int size) {
        allocateArray(size);
    }
    public InstCourseOutlineObject() {
        allocate(); }

    @StdString
    public native String GetId();

    public native void SetId(@StdString String id);

    @StdString
    public native String GetTitle();

    public native void SetTitle(@StdString String title);

    public native int GetCourseOutLineType();

    public native void SetCourseOutLineType(int courseOutLineType);

    public native long GetCreatedDate();

    public native void SetCreatedDate(long createdDate);

    // The course is returned and accepted through a native smart pointer of the named C++ type,
    // not through a plain pointer or a value.
    @SmartPtr(retType = "BBMobileSDK::InstCourse")
    public native InstCourse GetCourse();

    @SmartPtr(paramType = "BBMobileSDK::InstCourse")
    public native void SetCourse(InstCourse course);
}
