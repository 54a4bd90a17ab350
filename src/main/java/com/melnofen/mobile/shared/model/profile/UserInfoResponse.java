/*
 * Wraps a native response that carries a user record behind a smart pointer, along with a Java
 * bean held separately.
 */
package com.melnofen.mobile.shared.model.profile;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.profile.bean.UserInfoBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK")
@Name("UserInfoResponse")
@Platform(include = {"shared/model/profile/UserInfoResponse.h"}, link = "BlackboardMobile")
public class UserInfoResponse extends SharedBaseResponse {
    // The bean lives only in the Java object, starts as null, and is neither read nor written by
    // GetUserInfo or SetUserInfo.
    public UserInfoBean userInfoBean;

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public UserInfoResponse(int size) {
        allocateArray(size);
    }

    public UserInfoResponse(Pointer p) {
        super(p);
    }

    public UserInfoResponse() {
        allocate();
    }

    private native void allocate();
    private native void allocateArray(int size);

    // @SmartPtr makes the native side pass a smart pointer to UserInfo, which JavaCPP wraps as a
    // UserInfo on return and unwraps from one on set.
    @SmartPtr(retType = "BBMobileSDK::UserInfo")
    public native UserInfo GetUserInfo();

    @SmartPtr(paramType = "BBMobileSDK::UserInfo")
    public native void SetUserInfo(UserInfo userInfo);
}
