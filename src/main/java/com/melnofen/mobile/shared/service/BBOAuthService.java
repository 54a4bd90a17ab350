/*
 * Exposes OAuth operations of a native C++ OAuthService object to Java through JavaCPP, each keyed
 * by an integer provider id. Each public method calls a private native counterpart of the same
 * name in upper case. Where that call returns a response object, the method checks that both the
 * response and the native payload inside it have a non-zero address, and only then wraps the
 * payload in a Java bean and attaches it to the response. Create the service with the no-argument
 * constructor, which allocates a native object, or wrap an existing native address.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.credential.SharedOAuthClientInfoResponse;
import com.melnofen.mobile.shared.model.credential.SharedOAuthToken;
import com.melnofen.mobile.shared.model.credential.SharedOAuthTokenResponse;
import com.melnofen.mobile.shared.model.credential.SharedOAuthUserInfoResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedOAuthClientInfoBean;
import com.melnofen.mobile.shared.model.credential.bean.SharedOAuthTokenBean;
import com.melnofen.mobile.shared.model.credential.bean.SharedOAuthUserInfoBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "shared/service/OAuthService.h", link = "BlackboardMobile")
@Name("OAuthService")
@Namespace("BBMobileSDK")
public class BBOAuthService extends Pointer {
    /**
     * Backs this Java object with a new C++ instance by calling allocate().
     */
    public BBOAuthService() {
        allocate();
    }
    
    /**
     * Wraps a native address that already exists; allocate() is not called, so no new C++ object
     * is created.
     */
    public BBOAuthService(Pointer p) {
        super(p);
    }
    
    /**
     * JavaCPP generates this to run the C++ default constructor and store the resulting address in
     * this Pointer.
     */
    public native void allocate();
    
    /**
     * Delegates straight to native code; the boolean is whatever the C++ side returns, with no
     * extra checks here.
     */
    public boolean deleteOAuthTokenUserInfo(int provider) {
        return DeleteOAuthTokenUserInfo(provider);
    }
    
    public SharedOAuthClientInfoResponse getOAuthClientInfo(int provider) {
        SharedOAuthClientInfoResponse response = this.GetOAuthClientInfo(provider);
        // isNull() catches a Java wrapper whose native address is zero, which a plain null test
        // would miss, so both tests guard the payload access below.
        if (response != null && !response.isNull()) {
            Pointer p = response.GetClientInfo();
            // The bean is attached only when the inner client-info address is also non-zero, so
            // for a response without a payload the setter is never called.
            if (p != null && !p.isNull()) {
                response.setoAuthClientInfoBean(new SharedOAuthClientInfoBean(response.GetClientInfo()));
            }
        }
        return response;
    }
    
    /**
     * Uses the same two-level check on the token payload: a non-null response whose token address
     * is zero is returned without a token bean.
     */
    public SharedOAuthTokenResponse getOAuthTokenByProvider(int provider) {
        SharedOAuthTokenResponse response = this.GetOAuthTokenByProvider(provider);
        if (response != null && !response.isNull()) {
            Pointer p = response.GetOAuthToken();
            if (p != null && !p.isNull()) {
                response.setTokenBean(new SharedOAuthTokenBean(response.GetOAuthToken()));
            }
        }
        return response;
    }
    
    /**
     * Uses the same wrapping, applied to the user-info payload of the response.
     */
    public SharedOAuthUserInfoResponse getOAuthUserInfoByProvider(int provider) {
        SharedOAuthUserInfoResponse response = this.GetOAuthUserInfoByProvider(provider);
        if (response != null && !response.isNull()) {
            Pointer p = response.GetUserInfo();
            if (p != null && !p.isNull()) {
                response.setoAuthUserInfoBean(new SharedOAuthUserInfoBean(response.GetUserInfo()));
            }
        }
        return response;
    }
    
    /**
     * This refresh variant of getOAuthTokenByProvider differs only in the native call; the token
     * bean wrapping is identical.
     */
    public SharedOAuthTokenResponse refreshOAuthTokenByProvider(int provider) {
        SharedOAuthTokenResponse response = this.RefreshOAuthTokenByProvider(provider);
        if (response != null && !response.isNull()) {
            Pointer p = response.GetOAuthToken();
            if (p != null && !p.isNull()) {
                response.setTokenBean(new SharedOAuthTokenBean(response.GetOAuthToken()));
            }
        }
        return response;    
    }
    
    /**
     * This refresh variant of getOAuthUserInfoByProvider differs only in the native call; the
     * user-info bean wrapping is identical.
     */
    public SharedOAuthUserInfoResponse refreshOAuthUserInfoByProvider(int provider) {
        SharedOAuthUserInfoResponse response = this.RefreshOAuthUserInfoByProvider(provider);
        if (response != null && !response.isNull()) {
            Pointer p = response.GetUserInfo();
            if (p != null && !p.isNull()) {
                response.setoAuthUserInfoBean(new SharedOAuthUserInfoBean(response.GetUserInfo()));
            }
        }
        return response;      
    }
    
    /**
     * Sends a token to native code and returns the user-info response it produces, wrapped the
     * same way as getOAuthUserInfoByProvider.
     */
    public SharedOAuthUserInfoResponse setOAuthToken(SharedOAuthTokenBean bean) {
        // A null bean returns null without reaching native code.
        if (bean == null) {
            return null;
        }
        // toNativeObject() turns the Java bean into the native token object, which SetOAuthToken
        // receives as a smart pointer parameter.
        SharedOAuthUserInfoResponse response = this.SetOAuthToken(bean.toNativeObject());
        if (response != null && !response.isNull()) {
            Pointer p = response.GetUserInfo();
            if (p != null && !p.isNull()) {
                response.setoAuthUserInfoBean(new SharedOAuthUserInfoBean(response.GetUserInfo()));
            }
        }
        return response;
    }
    
    private native boolean DeleteOAuthTokenUserInfo(int provider);
    
    private native @SmartPtr(retType = "BBMobileSDK::SharedOAuthClientInfoResponse") SharedOAuthClientInfoResponse GetOAuthClientInfo(int provider);
    
    private native @SmartPtr(retType = "BBMobileSDK::SharedOAuthTokenResponse") SharedOAuthTokenResponse GetOAuthTokenByProvider(int provider);
    
    private native @SmartPtr(retType = "BBMobileSDK::SharedOAuthUserInfoResponse") SharedOAuthUserInfoResponse GetOAuthUserInfoByProvider(int provider);
    
    private native @SmartPtr(retType = "BBMobileSDK::SharedOAuthTokenResponse") SharedOAuthTokenResponse RefreshOAuthTokenByProvider(int provider);
    
    private native @SmartPtr(retType = "BBMobileSDK::SharedOAuthUserInfoResponse") SharedOAuthUserInfoResponse RefreshOAuthUserInfoByProvider(int provider);
    
    /**
     * paramType makes the token argument cross to C++ as a smart pointer of the named type.
     */
    private native @SmartPtr(paramType = "BBMobileSDK::SharedOAuthToken", retType = "BBMobileSDK::SharedOAuthUserInfoResponse") SharedOAuthUserInfoResponse SetOAuthToken(SharedOAuthToken token);
}
