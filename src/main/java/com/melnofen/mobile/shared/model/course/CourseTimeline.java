/*
 * Wraps a native course timeline holding a local title, a local period number and a vector of
 * courses. getCourses copies that native vector into a Java list of Course peers, one per element.
 */
package com.melnofen.mobile.shared.model.course;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK") @Name("CourseTimeline")
@Platform(include = "shared/model/course/CourseTimeline.h", link = "BlackboardMobile")
public class CourseTimeline extends Pointer {

    public CourseTimeline(Pointer $peer) { super($peer); }

    @StdString public native String GetLocalTitle();
    public native void SetLocalTitle(String title);

    public native int GetLocalPeriod();
    public native void SetLocalPeriod(int size);

    /**
     * VectorAdapter exposes the native vector as an array whose capacity is the element count.
     */
    @Adapter("VectorAdapter<BBMobileSDK::Course>")
    public native Course GetCourses();
    public native void SetCourses(@Adapter("VectorAdapter<BBMobileSDK::Course>") Course course);

    public CourseTimeline() {
        allocate();
    }

    /**
     * Returns an empty list when there is no pointer. Otherwise, for each index, p is repositioned
     * and the new Course copies p's address and position, so a vector of 2 courses yields 2 peers
     * at positions 0 and 1.
     */
    public ArrayList<Course> getCourses() {
        Pointer p = GetCourses();
        ArrayList<Course> courses = new ArrayList<>();
        if (null == p) {
            return courses;
        }
        for (int i = 0; i < p.capacity(); ++i) {
            courses.add(new Course(p.position(i)));
        }
        return courses;
    }

    private native void allocate();
}
