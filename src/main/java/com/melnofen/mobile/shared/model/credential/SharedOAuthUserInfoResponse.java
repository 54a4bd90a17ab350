/*
 * Binds a native user-info response through JavaCPP, letting callers read or replace the
 * SharedOAuthUserInfo it holds as a smart pointer. It also keeps a public Java-only bean field
 * beside the native object, and only that field's getter and setter use it.
 */
package com.melnofen.mobile.shared.model.credential;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedOAuthUserInfoBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * This class defines a response containing user information information.
 */
@Name("SharedOAuthUserInfoResponse")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/credential/SharedOAuthUserInfoResponse.h", link = "BlackboardMobile")
public class SharedOAuthUserInfoResponse extends SharedBaseResponse {
    /**
     * Public and also reachable through its accessors; it is null on construction and is not
     * derived from GetUserInfo.
     */
    public SharedOAuthUserInfoBean oAuthUserInfoBean;
    public SharedOAuthUserInfoResponse() {
        allocate();
    }

    public SharedOAuthUserInfoBean getoAuthUserInfoBean() {
        return oAuthUserInfoBean;
    }

    public void setoAuthUserInfoBean(SharedOAuthUserInfoBean oAuthUserInfoBean) {
        this.oAuthUserInfoBean = oAuthUserInfoBean;
    }

    private native void allocate();
    public SharedOAuthUserInfoResponse(Pointer p) { super(p); }
    public SharedOAuthUserInfoResponse(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    @SmartPtr(retType = "BBMobileSDK::SharedOAuthUserInfo")
    public native SharedOAuthUserInfo GetUserInfo();

    /**
     * The argument is handed to native code as a shared smart pointer of the named native type.
     */
    @SmartPtr(paramType = "BBMobileSDK::SharedOAuthUserInfo")
    public native void SetUserInfo(SharedOAuthUserInfo userInfo);
}
