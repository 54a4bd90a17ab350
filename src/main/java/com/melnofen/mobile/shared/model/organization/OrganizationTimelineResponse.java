/*
 * JavaCPP binding to a native response object that adds organization timelines, an instructor
 * organization count and a prompt flag to the shared response fields. Native methods act on the
 * C++ object this pointer addresses. organizationTimelineBeans is a plain Java list kept beside
 * that object, and this class never fills it from the native timelines.
 */
package com.melnofen.mobile.shared.model.organization;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.CourseTimeline;
import com.melnofen.mobile.shared.model.course.bean.CourseTimelineBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("OrganizationTimelineResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/SharedBaseResponse.h", "shared/model/course/CourseTimeline.h", "shared/model/organization/OrganizationTimelineResponse.h"},link = "BlackboardMobile")
public class OrganizationTimelineResponse extends SharedBaseResponse{

   // Wraps the native object already at the address held by p instead of allocating a new one.
   public OrganizationTimelineResponse(Pointer p) {
       super(p);
   }
    
   // Allocates a native array of size objects, and this wrapper points at its first element.
   public OrganizationTimelineResponse(int size) {
        allocateArray(size);
    }

    public OrganizationTimelineResponse() {
        this.allocate();
    }
    
    private native void allocate();
    private native void allocateArray(int size);

    // Accessors
    public ArrayList<CourseTimelineBean> organizationTimelineBeans;

    // Returns the stored list itself, not a copy, and null until the setter has been called.
    public ArrayList<CourseTimelineBean> getOrganizationTimelineBeans() {
        return organizationTimelineBeans;
    }

    public void setOrganizationTimelineBeans(ArrayList<CourseTimelineBean> organizationTimelineBeans) {
        this.organizationTimelineBeans = organizationTimelineBeans;
    }

    // VectorAdapter turns the native vector into one CourseTimeline pointer over its elements, so
    // the single returned object stands for the whole list.
    public native @Adapter("VectorAdapter<BBMobileSDK::CourseTimeline>") CourseTimeline GetOrganizationTimelines();                               

    // The same adapter runs the other way, building the native vector from the elements that
    // timelines points at.
    public native void SetOrganizationTimelines(@Adapter("VectorAdapter<BBMobileSDK::CourseTimeline>") CourseTimeline timelines);

    public native int GetNumberOfInstructorOrganization();

    public native void SetNumberOfInstructorOrganization(int numberOfInstructorOrganization);

    public native boolean GetIsPromptAvailable();

    public native void SetIsPromptAvailable(boolean isPromptAvailable);

    // The inherited response accessors are declared again so that their native calls bind to this
    // C++ class.
    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override
    public native int GetCode();

    @Override
    public native void SetCode(int code);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);
}
