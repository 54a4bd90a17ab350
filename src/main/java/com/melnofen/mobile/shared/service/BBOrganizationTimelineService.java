/*
 * Moves organization timelines between Java beans and the native C++ OrganizationTimelineService.
 * Outbound, a list of course beans is converted into a native Course array, which is passed as a
 * vector to change visibility. Inbound, the get and refresh calls walk the native timeline array
 * in the response and attach a list of CourseTimelineBean objects to it. The get and refresh paths
 * share the same conversion and differ only in the native call.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.CourseTimeline;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.course.bean.CourseTimelineBean;
import com.melnofen.mobile.shared.model.organization.OrganizationTimelineResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "shared/service/OrganizationTimelineService.h", link = "BlackboardMobile")
@Name("OrganizationTimelineService")
@Namespace("BBMobileSDK")
public class BBOrganizationTimelineService extends Pointer {

    public BBOrganizationTimelineService() {
        allocate();
    }
    
    public BBOrganizationTimelineService(Pointer p) {
        super(p);
    }

    public native void allocate();
    
    public SharedBaseResponse changeOrganizationsVisibility(ArrayList<CourseBean> beans) {
        
        // beans must be non-null because its size is read first. Each bean becomes a native object
        // through toNativeObject(), and all of them are collected before AddList hands them to the
        // Course array.
        ArrayList nativeArray = new ArrayList<Pointer>();
        // The Course array is sized to the bean count, so three beans give an array of capacity
        // three.
        Course courses = new Course(beans.size());
        for(CourseBean item : beans ) {
            nativeArray.add(item.toNativeObject());
        }
        courses.AddList(nativeArray);
        // The @Adapter on the native method presents this array to C++ as a vector of Course.
        return this.ChangeOrganizationsVisibility(courses);
    }
    
    public OrganizationTimelineResponse getOrganizationTimeline() {
        OrganizationTimelineResponse response  = this.GetOrganizationTimeline();
        // Only a Java null is tested here, not isNull(), so the response is processed whenever the
        // wrapper object exists.
        if (response != null) {
            ArrayList<CourseTimelineBean> beans = new ArrayList<CourseTimelineBean>();
            Pointer courseTimelines = response.GetOrganizationTimelines();
            if (courseTimelines != null) {
                // capacity() is the element count of the native timeline array. For capacity 2 the
                // loop builds two beans, and position(i) moves the pointer to index 0 and then 1
                // before each wrapper is created.
                for(int i = 0; i < courseTimelines.capacity(); ++i) {
                    CourseTimeline timeline = new CourseTimeline(courseTimelines.position(i));
                    CourseTimelineBean bean = new CourseTimelineBean(timeline);
                    beans.add(bean);
                }   
            }
            // The list is set even when no timelines pointer exists, so callers then get an empty
            // list.
            response.setOrganizationTimelineBeans(beans);
        }
        
        return response;
    }
    
    
    /**
     * Uses the same conversion as getOrganizationTimeline; queueDownload is forwarded to the
     * native refresh.
     */
    public OrganizationTimelineResponse refreshOrganizationTimeline(boolean queueDownload) {
        OrganizationTimelineResponse response  = this.RefreshOrganizationTimeline(queueDownload);
        if (response != null) {
            ArrayList<CourseTimelineBean> beans = new ArrayList<CourseTimelineBean>();
            Pointer courseTimelines = response.GetOrganizationTimelines();
            if (courseTimelines != null) {
                for(int i = 0; i < courseTimelines.capacity(); ++i) {
                    CourseTimeline timeline = new CourseTimeline(courseTimelines.position(i));
                    CourseTimelineBean bean = new CourseTimelineBean(timeline);
                    beans.add(bean);
                }   
            }
            response.setOrganizationTimelineBeans(beans);
        }
        
        return response;
    }
    
    /**
     * VectorAdapter converts the Java-side Course array into the C++ vector this method takes.
     */
    private native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse ChangeOrganizationsVisibility(@Adapter("VectorAdapter<BBMobileSDK::Course>") Course courses);

    private native @SmartPtr(retType = "BBMobileSDK::OrganizationTimelineResponse") OrganizationTimelineResponse GetOrganizationTimeline();
    
    private native @SmartPtr(retType = "BBMobileSDK::OrganizationTimelineResponse") OrganizationTimelineResponse RefreshOrganizationTimeline(boolean queueDownload);

}
