/*
 * Binds a native response object through JavaCPP that exposes the privacy policy URL alongside the
 * status, error and cache fields it shares with its base response. A Java instance either owns a
 * freshly allocated native object, owns an array of them, or only wraps an address that native
 * code already created. Every getter and setter then reads or writes that native object directly.
 */
package com.melnofen.mobile.shared.model.utility;

import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * This model object stores the response for getting the Privacy URL from the backend.
 *
 */
@Platform(include = {"shared/model/SharedBaseResponse.h", "shared/model/utility/SharedPrivacyPolicyResponse.h"}, link = "BlackboardMobile")
@Name("SharedPrivacyPolicyResponse")
@Namespace("BBMobileSDK")
public class SharedPrivacyPolicyResponse extends SharedBaseResponse {

    /* CONSTRUCTORS - START */
    public SharedPrivacyPolicyResponse() {
        // Allocates a new native object for this instance to point to.
        allocate();
    }

    public SharedPrivacyPolicyResponse(int arraySize) {
        // Allocates a native array of arraySize objects instead of a single one.
        allocateArray(arraySize);
    }

    public SharedPrivacyPolicyResponse(Pointer p) {
        // Only takes over the address held by p; nothing new is allocated here.
        super(p);
    }
    /* CONSTRUCTORS - END */

    /* NATIVE METHODS - START */
    @Override
    public native long GetCacheUpdateTime();
    @Override
    public native int GetCode();
    @Override
    public native int GetErrorCode();
    @Override
    @StdString
    public native String GetErrorMessage();
    @Override
    public native boolean GetIsCacheValid();
    @Override
    public native boolean GetIsUseErrorMessageFromServer();
    @Override
    public native int GetOriginalHttpStatusCode();
    // @StdString converts the native std::string to a Java String on return, and SetPolicyUrl
    // below converts the other way.
    @StdString
    public native String GetPolicyUrl();
    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);
    @Override
    public native void SetCode(int code);
    @Override
    public native void SetErrorCode(int errorCode);
    @Override
    public native void SetErrorMessage(@StdString String errorMessage);
    @Override
    public native void SetIsCacheValid(boolean isCacheValid);
    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);
    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);
    public native void SetPolicyUrl(@StdString String urlPath);
    /* NATIVE METHODS - END */

    /* PRIVATE NATIVE METHODS - START */
    private native void allocate();
    private native void allocateArray(int size);
    /* PRIVATE NATIVE METHODS - END */
}
