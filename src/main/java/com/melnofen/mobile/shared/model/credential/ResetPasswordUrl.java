/*
 * Binds a native response that carries a password reset address as a std::string next to the
 * shared base response fields. Inherited accessors are redeclared native so each resolves against
 * this native class, whose header is included along with the base header. Error and cache details
 * therefore come from the same native object as the address. Reading the address converts the
 * native string into a new Java String on each call.
 */
package com.melnofen.mobile.shared.model.credential;

import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("ResetPasswordUrl")
@Platform(include = {"shared/model/SharedBaseResponse.h", "shared/model/credential/ResetPasswordUrl.h"}, link = "BlackboardMobile")
public class ResetPasswordUrl extends SharedBaseResponse {
    public ResetPasswordUrl() { allocate(); }
    public ResetPasswordUrl(int size) { allocateArray(size); }
    // Wraps a native object produced elsewhere without allocating, so the address read through it
    // comes from that object.
    public ResetPasswordUrl(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    @StdString
    public native String GetPasswordResetUrl();

    public native void SetPasswordResetUrl(@StdString String passwordResetUrl);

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
