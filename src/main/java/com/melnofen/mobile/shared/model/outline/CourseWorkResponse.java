/*
 * Wraps a native BBMobileSDK::CourseWorkResponse that holds one CourseWork behind a shared
 * pointer. Beside the raw native accessors it offers bean-based accessors that convert between the
 * native CourseWork and a CourseWorkBean.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Interface for CourseWorkResponse
 */
@Platform(include={"shared/model/outline/CourseWorkResponse.h",
        "shared/model/outline/CourseWork.h"},
        link="BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("CourseWorkResponse")
public class CourseWorkResponse extends SharedBaseResponse {
    public CourseWorkResponse() {
        allocate();
    }

    public CourseWorkResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    public native @SmartPtr(retType="BBMobileSDK::CourseWork") CourseWork GetCourseWork();

    public native @SmartPtr(paramType="BBMobileSDK::CourseWork") void SetCourseWork(CourseWork courseWork);

    // Builds a new bean from the native CourseWork on each call; it returns null when the response
    // holds no course work, so callers must check for null.
    public CourseWorkBean getCourseWorkBean() {
        CourseWork courseWork = GetCourseWork();
        if(courseWork != null) {
            return new CourseWorkBean(courseWork);
        } else {
            return null;
        }
    }

    // A null bean is ignored and leaves any existing native CourseWork in place, so this method
    // cannot clear the field; only a non-null bean is converted with toNativeObject and stored.
    public void setCourseWorkBean(CourseWorkBean courseWorkBean) {
        if(courseWorkBean != null) {
            SetCourseWork(courseWorkBean.toNativeObject());
        }
    }
}
