/*
 * Binds a native C++ Textbook class through JavaCPP as a course outline object with an author
 * name. Id, course, title, view URL, creation date and outline type override the parent's
 * accessors, and each call reads or writes the native object this wrapper points to. Strings cross
 * as std::string and the course crosses as a smart pointer.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

// Targeting Textbook (shared\\model\\outline\\Textbook.h)


@Name("Textbook") @Namespace("BBMobileSDK") @Platform(include="shared/model/outline/Textbook.h", link="BlackboardMobile")
public class Textbook extends CourseOutlineObject {
    
    /* native methods */
    private native void allocate();
    private native void allocateArray(int size);

    @Override public native @StdString String GetId();
    @Override public native void SetId(@StdString String value);
    
    @Override public native @SmartPtr(retType="BBMobileSDK::Course") Course GetCourse();
    @Override @SmartPtr(paramType="BBMobileSDK::Course") public native void SetCourse(Course value);
    
    @Override public native @StdString String GetTitle(); 
    @Override public native void SetTitle(@StdString String value);
    @Override public native @StdString String GetViewUrl();
    @Override public native void SetViewUrl(@StdString String value);
    
    @Override public native void SetCreatedDate(long value);
    @Override public native long GetCreatedDate();
    
    public native @StdString String GetAuthorName();
    public native void SetAuthorName(@StdString String value);
    
    @Override public native int GetCourseOutLineType();
    @Override public native void SetCourseOutLineType(int value);

    /**
     * Allocates one new native Textbook through allocate.
     */
    public Textbook() { allocate(); }

    /**
     * Wraps an existing native object without allocating.
     */
    public Textbook (Pointer p) { super(p); }
    /**
     * Allocates a native array of size Textbook objects through allocateArray.
     */
    public Textbook(int size) { allocateArray(size); }
}
