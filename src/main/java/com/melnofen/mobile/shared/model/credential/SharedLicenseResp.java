/*
 * Binds a native license-check response that adds nothing beyond the shared base response fields.
 * Each inherited accessor is redeclared native so JNI calls land on this native class. This lets
 * callers read codes, the error message, cache validity and the original HTTP status from a
 * license result.
 */
package com.melnofen.mobile.shared.model.credential;

import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("SharedLicenseResp")
@Platform(include = "shared/model/credential/SharedLicenseResp.h", link = "BlackboardMobile")
public class SharedLicenseResp extends SharedBaseResponse {
    public SharedLicenseResp() { allocate(); }
    public SharedLicenseResp(int size) { allocateArray(size); }
    /**
     * Wraps an existing native response without allocating, so results produced by native code can
     * be read through the accessors that follow.
     */
    public SharedLicenseResp(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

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
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);
}
