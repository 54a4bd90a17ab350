/*
 * Binds the native BBID account service: login, registration, account verification and
 * password-reset calls each make one native call. login and register also unwrap the native
 * credentials of a usable response into a BBIDCredentialsBean and store it on that same response,
 * so callers can read the credentials as a Java bean. The other methods return the native
 * SharedBaseResponse untouched.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.BBIDLoginResponse;
import com.melnofen.mobile.shared.model.credential.BBIDRegisterResponse;
import com.melnofen.mobile.shared.model.credential.bean.BBIDCredentialsBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK") @Name("BBIDService") @Platform(include = "shared/service/BBIDService.h", link = "BlackboardMobile")
public class BBMBBIDService extends Pointer {
    public BBMBBIDService() {
       allocate();
    }

    public BBMBBIDService(Pointer p) {
        super(p);
    }

    public native void allocate();

    @SmartPtr(retType = "BBMobileSDK::BBIDLoginResponse") private native BBIDLoginResponse Login(String username, String password);

    public BBIDLoginResponse login(String username, String password) {
        BBIDLoginResponse loginResponse = Login(username, password);
        // Both checks are needed: one catches a Java null, and isNull catches a wrapper whose
        // native address is zero. Only a response that points at a real object gets a credentials
        // bean; otherwise it is returned without one.
        if(loginResponse != null && !loginResponse.isNull()) {
            loginResponse.setCredentialsBean(new BBIDCredentialsBean(loginResponse.GetBBIDCredentials()));
        }
        return loginResponse;
    }

    @SmartPtr(retType = "BBMobileSDK::BBIDRegisterResponse") private native BBIDRegisterResponse Register(String userFirstName, String userLastName, String userEmail, String userPassword);

    public BBIDRegisterResponse register(String userFirstName, String userLastName, String userEmail, String userPassword) {
        BBIDRegisterResponse registertResponse =  Register(userFirstName, userLastName, userEmail, userPassword);
        // Same guard as login: the credentials bean is attached only when the register response
        // addresses a native object.
        if(registertResponse != null && !registertResponse.isNull()) {
            registertResponse.setCredentialsBean(new BBIDCredentialsBean(registertResponse.GetBBIDCredentials()));
        }
        return registertResponse;
    }

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") private native SharedBaseResponse VerifyAccount(String userName, String code);

    /**
     * Forwards the user name and code in that order, with no Java-side checks.
     */
    public SharedBaseResponse verifyAccount(String userName, String code) {
        return VerifyAccount(userName,code);
    }

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") private native SharedBaseResponse SendVerifyEmailCode(String userName);

    public SharedBaseResponse sendVerifyEmailCode(String userName) {
        return SendVerifyEmailCode(userName);
    }

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") private native SharedBaseResponse SendResetPasswordCode(String userName);

    public SharedBaseResponse sendResetPasswordCode(String userName) {
        return SendResetPasswordCode(userName);
    }

    /**
     * This call is keyed by email, while the send-code calls take a user name; both are forwarded
     * exactly as given.
     */
    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") private native SharedBaseResponse VerifyResetPasswordCode(String email, String code);

    public SharedBaseResponse verifyResetPasswordCode(String email, String code) {
        return VerifyResetPasswordCode(email, code);
    }

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") private native SharedBaseResponse ResetMyPassword(String username, String code, String newPassword);

    /**
     * All three arguments are strings, so username, code and newPassword must stay in this order
     * to match native code.
     */
    public SharedBaseResponse resetMyPassword(String username, String code, String newPassword) {
        return ResetMyPassword(username, code, newPassword);
    }
}
