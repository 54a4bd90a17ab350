/*
 * Binds the native base response type, which holds the status, error and cache fields. Every
 * response class in this document extends it. Each getter and setter is a JNI call on the native
 * object at this wrapper's address, so values live in native memory and the Java side keeps no
 * copies.
 */
package com.melnofen.mobile.shared.model;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("SharedBaseResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/SharedBaseResponse.h"}, link = "BlackboardMobile")
public class SharedBaseResponse extends Pointer {
    // Constructs a fresh native object and records its address in this wrapper.
    public SharedBaseResponse() { allocate(); }

    public SharedBaseResponse(Pointer p) {
        super(p);
    }

    // Allocates a native array of size elements, and the wrapper points at the first one.
    public SharedBaseResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    public native int GetOriginalHttpStatusCode();

    public native boolean GetIsCacheValid();

    public native long GetCacheUpdateTime();

    public native int GetErrorCode();

    public native int GetCode();

    @StdString public native String GetErrorMessage();

    public native boolean GetIsUseErrorMessageFromServer();

    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    public native void SetIsCacheValid(boolean isCacheValid);

    public native void SetCacheUpdateTime(long cacheUpdateTime);

    public native void SetErrorCode(int errorCode);

    public native void SetCode(int code);

    public native void SetErrorMessage(@StdString String errorMessage);

    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

}
