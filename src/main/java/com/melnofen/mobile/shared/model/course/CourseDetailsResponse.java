/*
 * Wraps a native course details response through JavaCPP and exposes the course it carries as a
 * CourseBean. The native object holds the data. The constructors either adopt an existing native
 * address or allocate a new native object or array.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK") @Name("CourseDetailsResponse")
@Platform(include = "shared/model/course/CourseDetailsResponse.h", link = "BlackboardMobile")
public class CourseDetailsResponse extends SharedBaseResponse {

    /**
     * Adopts the native object at the peer's address without allocating anything.
     */
    public CourseDetailsResponse(Pointer $peer) {
        super($peer);
    }

    public CourseDetailsResponse() {
        allocate();
    }

    public CourseDetailsResponse(int size) {
        allocateArray(size);
    }

    /**
     * Each call wraps the current native course in a new CourseBean, so the bean reflects the
     * native state at the time of the call.
     */
    public CourseBean getCourseBean() {
        return new CourseBean(GetCourseWithDetail());
    }

    /**
     * SmartPtr retType tells JavaCPP that the native getter returns a shared pointer to a Course,
     * which is handed back as a Java Course peer.
     */
    @SmartPtr(retType = "BBMobileSDK::Course")
    private native Course GetCourseWithDetail();

    @SmartPtr(paramType = "BBMobileSDK::Course")
    private native void SetCourseWithDetail(Course course);

    private native void allocate();

    private native void allocateArray(int size);
}
