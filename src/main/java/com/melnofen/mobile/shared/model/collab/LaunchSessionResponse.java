/*
 * Binds a native response that holds one launch session alongside the status, error and cache
 * fields inherited from SharedBaseResponse. Each of those inherited fields is redeclared here as a
 * native method of this class. The launch session crosses the boundary through a smart pointer in
 * both directions. The two lower-case wrappers convert it to and from a LaunchSessionBean so that
 * callers work with plain Java fields.
 */
package com.melnofen.mobile.shared.model.collab;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.collab.bean.LaunchSessionBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/** Launch Session Response object. */
@Namespace("BBMobileSDK") @Name("LaunchSessionResponse")
@Platform(include = {
    "shared/model/collab/LaunchSession.h",
    "shared/model/SharedBaseResponse.h",
    "shared/model/collab/LaunchSessionResponse.h"
}, link = "BlackboardMobile")
public class LaunchSessionResponse extends SharedBaseResponse {

    public LaunchSessionResponse() {
        allocate();
    }

    public LaunchSessionResponse(int size) {
        allocateArray(size);
    }

    public LaunchSessionResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    /**
     * Getters
     */

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native int GetCode();

    @Override
    public native int GetErrorCode();

    @Override
    public native @StdString String GetErrorMessage();

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    // The native side keeps the launch session behind a smart pointer, so the result can be null
    // or can wrap a null address when no session is set.
    public native @SmartPtr(retType = "BBMobileSDK::LaunchSession")LaunchSession GetLaunchSession();

    @Override
    public native int GetOriginalHttpStatusCode();

    /**
     * Setters
     */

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

    // The wrapped object is handed to native code as the target of the response's smart pointer.
    @SmartPtr(paramType = "BBMobileSDK::LaunchSession")
    public native void SetLaunchSession(LaunchSession launchSession);

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    /* Getter/Setter wrappers */

    public LaunchSessionBean getLaunchSessionBean(){
        // A null result, or a wrapper holding a null address, means there is no launch session and
        // yields null; otherwise the native getter runs again and its fields are copied into a new
        // bean.
        if (GetLaunchSession() == null || GetLaunchSession().isNull()) return null;
        return new LaunchSessionBean(GetLaunchSession());
    }

    public void setLaunchSessionBean(LaunchSessionBean launchSessionBean){
        // Converts the bean into a newly allocated native session; the bean must not be null,
        // because toNativeObject is called on it directly.
        SetLaunchSession(launchSessionBean.toNativeObject());
    }


}
