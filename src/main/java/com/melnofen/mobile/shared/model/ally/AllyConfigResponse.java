/*
 * Binds the native configuration response, which adds service availability, a client id and two
 * URLs to the base response fields. Strings cross the boundary as std::string copies through
 * @StdString, so a returned Java String does not follow later native changes. The base accessors
 * are redeclared so JavaCPP generates bindings that call them through this class's native type.
 */
package com.melnofen.mobile.shared.model.ally;

import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("AllyConfigResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/SharedBaseResponse.h", "shared/model/ally/AllyConfigResponse.h"}, link = "BlackboardMobile")
public class AllyConfigResponse extends SharedBaseResponse {
    public AllyConfigResponse() { allocate(); }

    // Wraps an existing address without allocating, so no new native object is built.
    public AllyConfigResponse(Pointer p) {
        super(p);
    }

    public AllyConfigResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    // Reads the availability flag straight from the native object on each call.
    public native boolean GetServiceAvailable();

    @StdString public native String GetClientId();

    @StdString public native String GetJavascriptUrl();

    @StdString public native String GetLtiUrl();

    public native void SetServiceAvailable(boolean serviceAvailable);

    public native void SetClientId(@StdString String clientId);

    public native void SetJavascriptUrl(@StdString String javascriptUrl);

    public native void SetLtiUrl(@StdString String ltiUrl);

    // Redeclared so the call is bound against the native type named for this class rather than the
    // base wrapper.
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
