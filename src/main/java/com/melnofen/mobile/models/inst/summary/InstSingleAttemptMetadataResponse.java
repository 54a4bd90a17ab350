/*
 * JavaCPP binding for a native response holding a single attempt plus the shared error, HTTP
 * status, code and cache fields. The native attempt accessors are private, so the only public way
 * to read or write the attempt is through InstAttemptBean. The getter wraps the native object in a
 * new bean, and the setter converts a bean back with toNativeObject.
 */
package com.melnofen.mobile.models.inst.summary;

import com.melnofen.mobile.models.inst.summary.bean.InstAttemptBean;
import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "deviceapis/models/inst/summary/InstSingleAttemptMetadataResponse.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("InstSingleAttemptMetadataResponse")
public class InstSingleAttemptMetadataResponse extends SharedBaseResponse {
    /**
     * The no-argument form allocates one native object, the int form a native array of size
     * objects, and the Pointer form wraps existing memory.
     */
    public InstSingleAttemptMetadataResponse() { allocate(); }
    public InstSingleAttemptMetadataResponse(int size) { allocateArray(size); }
    public InstSingleAttemptMetadataResponse(Pointer p) { super(p); }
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
    @SmartPtr(retType = "BBMobileSDK::InstAttempt") private native InstAttempt GetSubmission();
    @SmartPtr(paramType = "BBMobileSDK::InstAttempt") private native void SetSubmission(InstAttempt submissionInfo);
    public InstAttemptBean getSubmissionBean(){
        return new InstAttemptBean(GetSubmission());
    }
    /**
     * A null bean throws NullPointerException before the native setter is reached.
     */
    public void setSubmissionBean(InstAttemptBean bean){
        SetSubmission(bean.toNativeObject());
    }
    private native void allocate();
    private native void allocateArray(int size);
}
