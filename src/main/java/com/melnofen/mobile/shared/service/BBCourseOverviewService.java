/*
 * Bridges the native course overview service into Java through JavaCPP, returning
 * CourseOverviewResponse objects held by smart pointer. Both public methods return null for a null
 * courseId without calling native code. Otherwise they marshal the id to a std::string and pass
 * the other arguments through unchanged.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.course.CourseOverviewResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK") @Name("CourseOverviewService") @Platform(include = "shared/service/CourseOverviewService.h", link = "BlackboardMobile")
public class BBCourseOverviewService extends Pointer {
    public BBCourseOverviewService() {
       allocate();
    }

    public BBCourseOverviewService(Pointer p) {
        super(p);
    }

    public native void allocate();

    @SmartPtr(retType = "BBMobileSDK::CourseOverviewResponse") private native CourseOverviewResponse GetCourseOverview( @StdString String courseId,  int ignore, boolean iqql);

    /**
     * The public parameter isArchivedCourse is passed into the native slot named iqql.
     */
    public CourseOverviewResponse getCourseOverview( @StdString String courseId,  int ignore, boolean isArchivedCourse) {
        // Returning early means a null id yields null and never reaches the std::string
        // conversion.
        if(courseId == null) {
            return null;
        }
        return GetCourseOverview(courseId, ignore, isArchivedCourse);
    }

    @SmartPtr(retType = "BBMobileSDK::CourseOverviewResponse") private native CourseOverviewResponse RefreshCourseOverview(@StdString String courseId, boolean forsysup, int ignore, boolean iqql);

    /**
     * Native order puts the boolean forsysup before the int ignore, unlike getCourseOverview,
     * where ignore comes right after the id.
     */
    public CourseOverviewResponse refreshCourseOverview(@StdString String courseId, boolean forsysup,  int ignore, boolean iqql) {
        if(courseId == null) {
            return null;
        }
        return RefreshCourseOverview(courseId, forsysup, ignore, iqql);
    }
}
