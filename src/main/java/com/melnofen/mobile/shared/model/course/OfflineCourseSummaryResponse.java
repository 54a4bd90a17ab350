/*
 * Binds a native OfflineCourseSummaryResponse: the shared response status fields plus one
 * OfflineCourseSummary held through a smart pointer. The native accessors pass the summary across
 * as a smart pointer. The bean accessors convert between that native object and an
 * OfflineCourseSummaryBean, so callers can read and write the summary without handling native
 * wrappers.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.bean.OfflineCourseSummaryBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include={"shared/model/course/OfflineCourseSummary.h", "shared/model/SharedBaseResponse.h", "shared/model/course/OfflineCourseSummaryResponse.h"}, link={"BlackboardMobile"})
@Namespace("BBMobileSDK") @Name("OfflineCourseSummaryResponse")
public class OfflineCourseSummaryResponse extends SharedBaseResponse {
    // Allocates one native response. The int and Pointer forms allocate an array or wrap existing
    // memory.
    public OfflineCourseSummaryResponse() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);
    public OfflineCourseSummaryResponse(int size) { allocateArray(size); }
    public OfflineCourseSummaryResponse(Pointer p) { super(p); }
    
    // Redeclared from the base class so JavaCPP binds these accessors on this native type; the
    // values live only in the native object.
    @Override public native long GetCacheUpdateTime();
    @Override public native void SetCacheUpdateTime(long cacheUpdateTime);
    
    @Override public native int GetCode();
    @Override public native void SetCode(int code);
    
    @Override public native int GetErrorCode();
    @Override public native void SetErrorCode(int errorCode);
    
    @Override public native @StdString String GetErrorMessage();
    @Override public native void SetErrorMessage(@StdString String errorMessage);
    
    @Override public native boolean GetIsCacheValid();
    @Override public native void SetIsCacheValid(boolean isCacheValid);
    
    @Override public native boolean GetIsUseErrorMessageFromServer();
    @Override public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);
    
    @Override public native int GetOriginalHttpStatusCode();
    @Override public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);
    
    // retType and paramType give JavaCPP the element type of the smart pointer crossing the
    // boundary in each direction.
    public native @SmartPtr(retType="BBMobileSDK::OfflineCourseSummary") OfflineCourseSummary GetOfflineCourseSummary();
    public native @SmartPtr(paramType="BBMobileSDK::OfflineCourseSummary") void SetOfflineCourseSummary(OfflineCourseSummary offlineCourseSummary);
    // Wraps whatever the native getter returns in a new bean on every call.
    public OfflineCourseSummaryBean getOfflineCourseSummaryBean() {
    	return new OfflineCourseSummaryBean(this.GetOfflineCourseSummary());
    }
    // The bean must be non-null, since toNativeObject is called on it before the native setter
    // runs.
    public void setOfflineCourseSummaryBean(OfflineCourseSummaryBean offlineCourseSummaryBean) {
    	this.SetOfflineCourseSummary(offlineCourseSummaryBean.toNativeObject());
    }
}
