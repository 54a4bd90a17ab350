/*
 * Holds the password reset URL as a plain Java value and copies it to and from the native
 * ResetPasswordUrl object.
 */
package com.melnofen.mobile.shared.model.credential.bean;

import com.melnofen.mobile.shared.model.credential.ResetPasswordUrl;

public class ResetPasswordUrlBean {
    private String passwordResetUrl;

    public ResetPasswordUrlBean(){

    }

    public ResetPasswordUrlBean(ResetPasswordUrl nativeObject){
        // A null reference or a native object at address zero leaves the field null instead of
        // failing.
        if (nativeObject != null && !nativeObject.isNull()){
            passwordResetUrl = nativeObject.GetPasswordResetUrl();
        }
    }

    public void convertToNativeObject(ResetPasswordUrl nativeObject){
        // Skips the setter when the URL is null, so the native object keeps whatever value it
        // already held.
        if (getPasswordResetUrl() != null){ nativeObject.SetPasswordResetUrl(getPasswordResetUrl()); }
    }

    public String getPasswordResetUrl() {
        return passwordResetUrl;
    }

    public void setPasswordResetUrl(String passwordResetUrl) {
        this.passwordResetUrl = passwordResetUrl;
    }

    public ResetPasswordUrl toNativeObject(){
        ResetPasswordUrl nativeObject = new ResetPasswordUrl();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
