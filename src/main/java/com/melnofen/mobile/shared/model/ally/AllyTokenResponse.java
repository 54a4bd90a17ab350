/*
 * Binds the native token response, which adds one authentication token string to the base response
 * fields. @StdString copies the token between Java String and std::string on each get or set, and
 * all state lives in the native object at this wrapper's address. The inherited accessors are
 * redeclared so JNI calls go through this class's native type.
 */
package com.melnofen.mobile.shared.model.ally;

import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("AllyTokenResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/SharedBaseResponse.h", "shared/model/ally/AllyTokenResponse.h"}, link = "BlackboardMobile")
public class AllyTokenResponse extends SharedBaseResponse {
    public AllyTokenResponse() { allocate(); }

    // Wraps an existing native address without allocating.
    public AllyTokenResponse(Pointer p) {
        super(p);
    }

    public AllyTokenResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    // Each call yields a new Java String copied from the native value.
    @StdString public native String GetAuthToken();

    public native void SetAuthToken(@StdString String authToken);

    // Redeclared so this class's generated bindings handle the base fields too.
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
