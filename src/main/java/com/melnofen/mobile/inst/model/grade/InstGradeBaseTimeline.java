/*
 * Binds a native timeline entry that holds a term id, a title, a landing-term flag and a course
 * vector. getCourses and setCourses convert that vector to and from a Java list of Course
 * wrappers, one element at a time.
 */
package com.melnofen.mobile.inst.model.grade;

import com.melnofen.mobile.shared.model.course.Course;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name({"InstGradeBaseTimeline"})
@Platform(include = {"shared/model/course/Course.h", "inst/model/grade/InstGradeBaseTimeline.h"}, link = {"BlackboardMobile"})
public class InstGradeBaseTimeline extends Pointer {
    private native void allocate();

    private native void allocateArray(int size);

    @Adapter("VectorAdapter<BBMobileSDK::Course>")
    public native Course GetCourses();

    public native boolean GetIsLandingTerm();

    @StdString
    public native String GetTermId();

    @StdString
    public native String GetTitle();

    public native void SetCourses(@Adapter("VectorAdapter<BBMobileSDK::Course>") Course course);

    public native void SetIsLandingTerm(boolean isLandingTerm);

    public native void SetTermId(@StdString String termId);

    public native void SetTitle(@StdString String title);

    public InstGradeBaseTimeline(Pointer p) {
        super(p);
    }

    public InstGradeBaseTimeline(int size) {
        allocateArray(size);
    }

    public InstGradeBaseTimeline() {
        allocate();
    }

    // Wraps each index below capacity() after moving the vector's position to it, so capacity 2
    // gives two Course entries. A null vector gives an empty list.
    public ArrayList<Course> getCourses() {
        Course courseVector = GetCourses();
        ArrayList<Course> retVal = new ArrayList<>();
        if (courseVector == null) {
            return retVal;
        }
        for (int i = 0; i < courseVector.capacity(); i++) {
            retVal.add(new Course(courseVector.position(i)));
        }
        return retVal;
    }

    // A null list throws NullPointerException, because size() is read first. Otherwise a native
    // array of that size is given the list through AddList and passed to SetCourses.
    public void setCourses(ArrayList<Course> courses) {
        Course courseVector = new Course(courses.size());
        courseVector.AddList(courses);
        SetCourses(courseVector);
    }
}
