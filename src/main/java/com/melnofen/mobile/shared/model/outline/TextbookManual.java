/*
 * Binds a native C++ TextbookManual class through JavaCPP with exactly the same accessor set as
 * Textbook. That set is the overridden outline fields plus an author name, and every call reads or
 * writes the native object this wrapper points to. The two classes stay separate Java types
 * because each one is tied by its annotations to its own native class.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

// Targeting TextbookManual (shared\\model\\outline\\TextbookManual.h)


@Name("TextbookManual") @Namespace("BBMobileSDK") @Platform(include="shared/model/outline/TextbookManual.h", link="BlackboardMobile")
public class TextbookManual extends CourseOutlineObject {
    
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
     * Allocates one new native TextbookManual through allocate.
     */
    public TextbookManual() { allocate(); }

    /**
     * Wraps existing native memory without allocating, so a native object created elsewhere can be
     * used from Java.
     */
    public TextbookManual (Pointer p) { super(p); }
    /**
     * Allocates a native array of size TextbookManual objects through allocateArray.
     */
    public TextbookManual(int size) { allocateArray(size); }
}
