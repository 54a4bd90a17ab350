/*
 * Binds a native response that adds a single force-logout flag to the shared base response fields.
 * The inherited accessors for cache time, codes, error message, cache validity, server-message
 * preference and original HTTP status are redeclared as natives, so JNI resolves them on this
 * native type; its header is included together with the base header. Nothing is computed in Java,
 * and each call reads or writes the native field directly.
 */
package com.melnofen.mobile.shared.model.credential;

import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("RegistrationCacheResponse")
@Platform(include = {"shared/model/SharedBaseResponse.h", "shared/model/credential/RegistrationCacheResponse.h"}, link = "BlackboardMobile")
public class RegistrationCacheResponse extends SharedBaseResponse {
    public RegistrationCacheResponse() { allocate(); }
    public RegistrationCacheResponse(int size) { allocateArray(size); }
    // Wraps an existing native object, so flags read here reflect whatever native code already
    // set.
    public RegistrationCacheResponse(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    // Only stores the flag; any effect it has depends on the callers that read GetIsForceLogout.
    public native void SetIsForceLogout(boolean isForceLogout);

    public native boolean GetIsForceLogout();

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
