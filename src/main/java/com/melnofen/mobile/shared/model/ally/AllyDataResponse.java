/*
 * Binds the native data response, which adds a single string payload to the base response fields.
 * @StdString copies the payload between Java String and std::string in each direction. The
 * inherited status and cache accessors are redeclared so the generated JNI code calls them on this
 * class's native type.
 */
package com.melnofen.mobile.shared.model.ally;

import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("AllyDataResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/SharedBaseResponse.h", "shared/model/ally/AllyDataResponse.h"}, link = "BlackboardMobile")
public class AllyDataResponse extends SharedBaseResponse {
    public AllyDataResponse() { allocate(); }

    // Wraps an existing native address without allocating a new object.
    public AllyDataResponse(Pointer p) {
        super(p);
    }

    public AllyDataResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    // Returns a fresh Java copy of the native string on every call.
    @StdString public native String GetData();

    public native void SetData(@StdString String data);

    // These overrides keep the base accessors bound to this native type when they are called
    // through this wrapper.
    @Override public native int GetOriginalHttpStatusCode();

    @Override public native boolean GetIsCacheValid();

    @Override public native long GetCacheUpdateTime();

    @Override public native int GetErrorCode();

    @Override public native int GetCode();

    @Override @StdString public native String GetErrorMessage();

    @Override public native boolean GetIsUseErrorMessageFromServer();

    @Override public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    @Override public native void SetIsCacheValid(boolean isCacheValid);

    @Override public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override public native void SetErrorCode(int errorCode);

    @Override public native void SetCode(int code);

    @Override public native void SetErrorMessage(@StdString String errorMessage);

    @Override public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

}
