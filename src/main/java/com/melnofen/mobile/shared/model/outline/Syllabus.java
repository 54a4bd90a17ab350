/*
 * Binds a Java class to the native BBMobileSDK::Syllabus object through JavaCPP. Constructors
 * create a single instance, an array, or a wrapper around an existing pointer. Every accessor is a
 * direct native call, with strings converted to std::string.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include="shared/model/outline/Syllabus.h", link = "BlackboardMobile")
@Name("Syllabus")
@Namespace("BBMobileSDK")
public class Syllabus extends CourseOutlineObject {

    /**
     * super() runs before allocate(), so the native instance exists before any getter is called.
     */
    public Syllabus()
    {
        super();
        allocate();
    }

    private native void allocate();
    /**
     * Wraps an existing native address and does not allocate a new Syllabus.
     */
    public Syllabus(Pointer p)
    {
        super(p);
    }

    public Syllabus(int size) {
        super();
        allocateArray(size);
    }

    private native void allocateArray(int size);

    /**
     * Uses the same smart-pointer convention for the course reference as the other outline
     * classes.
     */
    @Override
    @SmartPtr(retType="BBMobileSDK::Course")
    public native Course GetCourse();

    @Override
    @SmartPtr(paramType="BBMobileSDK::Course")
    public native void SetCourse(Course course);

    @Override
    public native int GetCourseOutLineType();

    @Override
    public native void SetCourseOutLineType(int courseOutLineType);

    @Override
    @StdString
    public native String GetId();

    @Override
    public native void SetId(@StdString String id);

    @Override
    @StdString
    public native String GetTitle();

    @Override
    public native void SetTitle(@StdString String title);

    @Override
    @StdString
    public native String GetViewUrl();

    @Override
    public native void SetViewUrl(@StdString String viewUrl);

    /**
     * The created date crosses the native boundary as a raw long.
     */
    @Override
    public native long GetCreatedDate();

    @Override
    public native void SetCreatedDate(long createdDate);
}
