/*
 * Binds a native OfflineDownloadedSummaryResponse: the shared response status fields plus a single
 * size value. There is no Java-side state, and every accessor calls straight into the native
 * object.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include={"shared/model/SharedBaseResponse.h", "shared/model/course/OfflineDownloadedSummaryResponse.h"}, link={"BlackboardMobile"})
@Namespace("BBMobileSDK") @Name("OfflineDownloadedSummaryResponse")
public class OfflineDownloadedSummaryResponse extends SharedBaseResponse {
    // Allocates one native response. The int form allocates an array of size responses, and the
    // Pointer form wraps existing memory without allocating.
    public OfflineDownloadedSummaryResponse() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);
    public OfflineDownloadedSummaryResponse(int size) { allocateArray(size); }
    public OfflineDownloadedSummaryResponse(Pointer p) { super(p); }
    
    // Redeclared from SharedBaseResponse so the JNI bindings target this class's native type
    // instead of the base.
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
    
    // Size crosses as a 64-bit long, so values beyond the int range are not truncated on the Java
    // side.
    public native long GetSize();
    public native void SetSize(long size);
}
