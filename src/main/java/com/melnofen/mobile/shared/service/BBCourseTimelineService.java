/*
 * Wraps the native course timeline service and turns its native results into Java beans.
 * changeCoursesVisibility packs CourseBean objects into one native Course vector sent through a
 * VectorAdapter. The two timeline loaders fetch a CourseTimelineResponse, walk its native timeline
 * array element by element, and attach the resulting CourseTimelineBean list to that same response
 * before returning it. They share these steps and differ only in the native call and the cache
 * flag.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.CourseTimeline;
import com.melnofen.mobile.shared.model.course.CourseTimelineResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.course.bean.CourseTimelineBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK") @Name("CourseTimelineService") @Platform(include = "shared/service/CourseTimelineService.h", link = "BlackboardMobile")
public class BBCourseTimelineService extends Pointer {
    public BBCourseTimelineService() {
       allocate();
    }

    public BBCourseTimelineService(Pointer p) {
        super(p);
    }

    /**
     * Because allocate is private, only the no-argument constructor can create a native instance.
     */
    private native void allocate();

    /**
     * The VectorAdapter turns the Course pointer, sized by its capacity, into a std::vector of
     * Course on the native side.
     */
    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") private native SharedBaseResponse ChangeCoursesVisibility(@Adapter("VectorAdapter<BBMobileSDK::Course>") Course courses);

    /**
     * A null list throws NullPointerException at courses.size(); an empty list produces a
     * zero-sized Course and still calls native code.
     */
    public SharedBaseResponse changeCoursesVisibility(ArrayList<CourseBean> courses) {
        ArrayList<Pointer> coursesBeans = new ArrayList<Pointer>();
        // Sized up front to one slot per bean; with three beans, Course(3) is filled by AddList
        // with three native pointers.
        Course courseList = new Course(courses.size());
        for(CourseBean c : courses) {
            coursesBeans.add(c.toNativeObject());
        }
        courseList.AddList(coursesBeans);
        return ChangeCoursesVisibility(courseList);
    }

    @SmartPtr(retType = "BBMobileSDK::CourseTimelineResponse") private native CourseTimelineResponse GetAllCourseTimelines();

    public CourseTimelineResponse getAllCoursesBean() {
        CourseTimelineResponse response = GetAllCourseTimelines();
        // A null response is returned as is, with no bean list attached.
        if(response != null) {
            ArrayList<CourseTimelineBean> beans = new ArrayList<CourseTimelineBean>();
            // When there is no native timeline array, beans stays empty but is still set, so
            // callers get an empty list instead of none.
            Pointer coursesList = response.GetCourseTimelines();
            if (coursesList != null) {
                // capacity gives the element count, and position(i) moves the same list pointer to
                // element i before it is wrapped; with capacity 2, beans are built for elements 0
                // and 1.
                for (Integer i = 0; i < coursesList.capacity(); i++) {
                    CourseTimeline course = new CourseTimeline(coursesList.position(i));
                    beans.add(new CourseTimelineBean(course));
                }
            }
            response.setCourseTimelineBeans(beans);
        }
        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::CourseTimelineResponse") private native CourseTimelineResponse RefreshAllCourseTimelines(boolean isFromCacheFirst);

    public CourseTimelineResponse refreshAllCoursesBean(boolean isFromCacheFirst) {
        // Same conversion as getAllCoursesBean, except the native refresh receives
        // isFromCacheFirst.
        CourseTimelineResponse response = RefreshAllCourseTimelines(isFromCacheFirst);
        if(response != null) {
            ArrayList<CourseTimelineBean> beans = new ArrayList<CourseTimelineBean>();
            Pointer coursesList = response.GetCourseTimelines();
            if (coursesList != null) {
                for (Integer i = 0; i < coursesList.capacity(); i++) {
                    CourseTimeline course = new CourseTimeline(coursesList.position(i));
                    beans.add(new CourseTimelineBean(course));
                }
            }
            response.setCourseTimelineBeans(beans);
        }
        return response;
    }
}
