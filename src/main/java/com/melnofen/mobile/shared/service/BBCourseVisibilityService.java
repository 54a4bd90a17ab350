/*
 * Binds the native course visibility service. It copies each CourseBean into one native Course
 * vector and sends the whole list in a single native call, returning that call's
 * SharedBaseResponse.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK") @Name("CourseVisibilityService") @Platform(include = "shared/service/CourseVisibilityService.h", link = "BlackboardMobile")
public class BBCourseVisibilityService extends Pointer {
    public BBCourseVisibilityService() {
       allocate();
    }

    public BBCourseVisibilityService(Pointer p) {
        super(p);
    }

    public native void allocate();

    /**
     * The VectorAdapter converts the sized Course pointer into a std::vector of Course on the
     * native side.
     */
    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") private native SharedBaseResponse ChangeCoursesVisibility(@Adapter("VectorAdapter<BBMobileSDK::Course>") Course courses);

    public SharedBaseResponse changeCoursesVisibility(ArrayList<CourseBean> courses) {
        // A null list returns null without a native call; an empty list still calls native code
        // with a zero-length vector.
        if (courses == null) {
            return null;
        }
        ArrayList<Pointer> coursesBeans = new ArrayList<Pointer>();
        // One slot per bean is reserved before AddList fills them, in the list's order.
        Course courseList = new Course(courses.size());
        for(CourseBean c : courses) {
            coursesBeans.add(c.toNativeObject());
        }
        courseList.AddList(coursesBeans);
        return ChangeCoursesVisibility(courseList);
    }
}
