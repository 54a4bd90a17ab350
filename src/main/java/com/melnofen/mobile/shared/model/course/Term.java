/*
 * Binds a native Term through JavaCPP as getters and setters for a description, name, id,
 * course-term accessibility flag, and start and end dates, all stored on the native object.
 */
package com.melnofen.mobile.shared.model.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "shared/model/course/Term.h", link={"BlackboardMobile"})
@Namespace("BBMobileSDK") @Name("Term")
public class Term extends Pointer {
    // Allocates one native Term. The int form allocates an array of size terms, and the Pointer
    // form wraps existing memory.
    public Term() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);
    public Term(int size) { allocateArray(size); }
    public Term(Pointer p) { super(p); }

    public native @StdString String GetDescription();
    public native void SetDescription(@StdString String description);
    
    public native @StdString String GetName();
    public native void SetName(@StdString String name);
    
    public native @StdString String GetId();
    public native void SetId(@StdString String id);
    
    public native boolean GetCourseTermAccessible();
    public native void SetCourseTermAccessible(boolean couresetermAccessible);
    
    // Dates cross as long values. No conversion is applied here, and nothing checks that the start
    // date precedes the end date.
    public native long GetEndDate();
    public native void SetEndDate(long endDate);
    
    public native long GetStartDate();
    public native void SetStartDate(long startDate);
    
}
