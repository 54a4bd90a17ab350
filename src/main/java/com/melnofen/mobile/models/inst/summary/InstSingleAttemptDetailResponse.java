/*
 * JavaCPP binding for a native response that carries one course-work object and one attempt, each
 * held by a smart pointer, next to the shared error, HTTP status, code and cache fields. The bean
 * methods convert between those native objects and their Java bean forms, so callers can read or
 * replace either object without touching the native types.
 */
package com.melnofen.mobile.models.inst.summary;

import com.melnofen.mobile.models.inst.outline.InstCourseWork;
import com.melnofen.mobile.models.inst.outline.bean.InstCourseWorkBean;
import com.melnofen.mobile.models.inst.summary.bean.InstAttemptBean;
import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "deviceapis/models/inst/summary/InstSingleAttemptDetailResponse.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("InstSingleAttemptDetailResponse")
public class InstSingleAttemptDetailResponse extends SharedBaseResponse {
    /**
     * There are three ways to get an instance: allocate a new native object, allocate a native
     * array of size objects, or wrap an existing native pointer.
     */
    public InstSingleAttemptDetailResponse() { allocate(); }
    public InstSingleAttemptDetailResponse(int size) { allocateArray(size); }
    public InstSingleAttemptDetailResponse(Pointer p) { super(p); }
    @StdString public native String GetErrorMessage();
    public native void SetErrorMessage(@StdString String errorMessage);
    public native int GetErrorCode();
    public native void SetErrorCode(int errorCode);
    public native int GetOriginalHttpStatusCode();
    public native void SetOriginalHttpStatusCode(int statusCode);
    public native int GetCode();
    public native void SetCode(int code);
    public native long GetCacheUpdateTime();
    public native void SetCacheUpdateTime(long cacheUpdateTime);
    public native boolean GetIsCacheValid();
    public native void SetIsCacheValid(boolean isCacheValid);
    /**
     * The SmartPtr annotations name the native element type held by the smart pointer, so these
     * accessors pass the course work and attempt across without callers handling the pointer
     * themselves.
     */
    @SmartPtr(retType = "BBMobileSDK::InstCourseWork") public native InstCourseWork GetCourseWork();
    @SmartPtr(paramType = "BBMobileSDK::InstCourseWork") public native void SetCourseWork(InstCourseWork courseWork);
    @SmartPtr(retType = "BBMobileSDK::InstAttempt") public native InstAttempt GetSubmission();
    @SmartPtr(paramType = "BBMobileSDK::InstAttempt") public native void SetSubmission(InstAttempt submissionInfo);

    /**
     * Each call wraps whatever GetCourseWork returns in a new bean, so two calls give two separate
     * beans.
     */
    public InstCourseWorkBean getCourseWorkBean(){
        return new InstCourseWorkBean(GetCourseWork());
    }

    public InstAttemptBean getSubmissionBean(){
        return new InstAttemptBean(GetSubmission());
    }
    
    /**
     * bean must not be null, since toNativeObject is called on it before the native setter runs.
     */
    public void setCourseWorkBean(InstCourseWorkBean bean){
        SetCourseWork(bean.toNativeObject());
    }

    public void setSubmissionBean(InstAttemptBean bean){
        SetSubmission(bean.toNativeObject());
    }
    private native void allocate();
    private native void allocateArray(int size);
}
