/*
 * Looks up a password reset URL for a user name by calling the native C++ ResetPasswordService and
 * returning its ResetPasswordUrl result.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.credential.ResetPasswordUrl;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "shared/service/ResetPasswordService.h", link = "BlackboardMobile")
@Name("ResetPasswordService")
@Namespace("BBMobileSDK")
public class BBResetPasswordService extends Pointer {
    public BBResetPasswordService() {
        allocate();
    }

    public BBResetPasswordService(Pointer p) {
        super(p);
    }

    public native void allocate();

    /**
     * userName goes to native code without a null check, and the result is returned whether or not
     * its native address is zero.
     */
    public ResetPasswordUrl getResetPasswordUrl(String userName)
    {
        ResetPasswordUrl resetPassword = this.GetResetPasswordUrl(userName);
        if(resetPassword != null && !resetPassword.isNull())
        {
        }
        return  resetPassword;
    }

    private native @SmartPtr(retType = "BBMobileSDK::ResetPasswordUrl") ResetPasswordUrl GetResetPasswordUrl(String userName);
}
