/*
 * Binds a native token response through JavaCPP, so callers can read or replace the OAuth token it
 * carries as a smart pointer. A private SharedOAuthTokenBean field sits beside the native object
 * on the Java side only. That field is reached through getTokenBean and setTokenBean.
 */
package com.melnofen.mobile.shared.model.credential;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedOAuthTokenBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * This class defines a response containing oauth token information.
 */
@Name("SharedOAuthTokenResponse")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/credential/SharedOAuthTokenResponse.h", link = "BlackboardMobile")
public class SharedOAuthTokenResponse extends SharedBaseResponse {
    /**
     * Kept separate from the native token: GetOAuthToken and SetOAuthToken neither read nor update
     * it.
     */
    private SharedOAuthTokenBean tokenBean;
    public SharedOAuthTokenResponse() {
        allocate();
    }

    public SharedOAuthTokenBean getTokenBean() {
        return tokenBean;
    }

    public void setTokenBean(SharedOAuthTokenBean tokenBean) {
        this.tokenBean = tokenBean;
    }

    private native void allocate();
    public SharedOAuthTokenResponse(Pointer p) { super(p); }
    public SharedOAuthTokenResponse(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    @SmartPtr(retType = "BBMobileSDK::SharedOAuthToken")
    public native SharedOAuthToken GetOAuthToken();

    @SmartPtr(paramType = "BBMobileSDK::SharedOAuthToken")
    public native void SetOAuthToken(SharedOAuthToken token);
}
