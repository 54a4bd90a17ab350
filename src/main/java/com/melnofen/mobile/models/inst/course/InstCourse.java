/*
 * Gives Java read and write access to a native course record holding its id, name, abbreviation,
 * description and color as std::string values converted to Java strings. Each getter and setter is
 * a native call on the wrapped object, so no data is held on the Java side.
 */
package com.melnofen.mobile.models.inst.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("InstCourse")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/inst/course/InstCourse.h",
        link="BlackboardMobile")
public class InstCourse extends Pointer {

    public InstCourse() { allocate(); }

    private native void allocate();

    public InstCourse(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size courses; single elements are reached by moving the
     * pointer's position.
     */
    public InstCourse(final int size) {
        allocateArray(size);
    }

    private native void allocateArray(final int size);

    /// Id of the course
    @StdString
    public native String GetId();
    public native void SetId(@StdString final String value);

    /// Name of the course
    @StdString
    public native String GetName();
    public native void SetName(@StdString final String value);

    /// Abbreviation name of the course
    @StdString
    public native String GetAbbreviationName();
    public native void SetAbbreviationName(@StdString final String value);

    /// Description of the course
    @StdString
    public native String GetDescription();
    public native void SetDescription(@StdString final String value);

    /// Color of the course
    @StdString
    public native String GetColor();
    public native void SetColor(@StdString final String value);

}
