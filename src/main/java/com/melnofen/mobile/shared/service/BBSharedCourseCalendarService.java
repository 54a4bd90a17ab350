/*
 * Exposes a native course-calendar service to Java through JavaCPP. Each public method forwards
 * its arguments unchanged to a private native method, which returns the native result wrapped as a
 * CourseCalendarResponse. The no-argument constructor creates a new native object, and the Pointer
 * constructor wraps one that already exists.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.course.CourseCalendarResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("SharedCourseCalendarService")
@Namespace("BBMobileSDK")
@Platform(
        include={"shared/service/SharedCourseCalendarService.h"},
        link="BlackboardMobile"
)
public class BBSharedCourseCalendarService extends Pointer {
    public BBSharedCourseCalendarService() {
        // allocate() builds the native service and stores its address in this Pointer, and both
        // native calls below act on that address.
        allocate();
    }

    public CourseCalendarResponse getCourseCalendarById(String courseId) {
        return GetCourseCalendarById(courseId);
    }

    public CourseCalendarResponse refreshCourseCalendarById(
        String courseId,
        boolean forceRefresh,
        boolean useCache) {
        return RefreshCourseCalendarById(courseId, forceRefresh, useCache);
    }

    public BBSharedCourseCalendarService(Pointer p) {
        super(p);
    }

    @SmartPtr(retType = "BBMobileSDK::CourseCalendarResponse")
    private native CourseCalendarResponse GetCourseCalendarById(
        String courseId);

    @SmartPtr(retType = "BBMobileSDK::CourseCalendarResponse")
    private native CourseCalendarResponse RefreshCourseCalendarById(
        String courseId,
        boolean forceRefresh,
        boolean useCache);

    private native void allocate();
}
