/*
 * Binds a native response that carries a mobile grading type as a plain int, next to the shared
 * cache, status and error fields. Every method here is a direct native accessor, with no list
 * conversion. The three constructors either wrap existing native memory, allocate one object, or
 * allocate an array of the given size.
 */
package com.melnofen.mobile.inst.model.grade;

import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name({"InstMobileGradingTypeResponse"})
@Platform(include = {"shared/model/SharedBaseResponse.h", "inst/model/grade/InstMobileGradingTypeResponse.h"}, link = {"BlackboardMobile"})
public class InstMobileGradingTypeResponse extends SharedBaseResponse {
    private native void allocate();

    private native void allocateArray(int size);

    public native long GetCacheUpdateTime();

    public native int GetCode();

    public native int GetErrorCode();

    @StdString
    public native String GetErrorMessage();

    public native boolean GetIsCacheValid();

    public native boolean GetIsUseErrorMessageFromServer();

    // Returns the raw int stored on the native side, and this class maps it to no named values.
    public native int GetMobileGradingType();

    public native int GetOriginalHttpStatusCode();

    public native void SetCacheUpdateTime(long cacheUpdateTime);

    public native void SetCode(int code);

    public native void SetErrorCode(int errorCode);

    public native void SetErrorMessage(@StdString String errorMessage);

    public native void SetIsCacheValid(boolean isCacheValid);

    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    public native void SetMobileGradingType(int mobileGradingType);

    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    public InstMobileGradingTypeResponse(Pointer p) {
        super(p);
    }

    public InstMobileGradingTypeResponse(int size) {
        allocateArray(size);
    }

    public InstMobileGradingTypeResponse() {
        allocate();
    }
}
