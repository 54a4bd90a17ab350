/*
 * Exposes a native credential service to Java through JavaCPP, where each public lower-camel
 * method forwards to a native method bound to BBMobileSDK::SharedCredentialService and receives
 * smart-pointer results as Java Pointer subclasses. The login-style calls (first-time, guest,
 * plain login and saved cookies) check the returned response and, when it holds credentials,
 * attach a SharedCredentialsBean built from them so callers can read credentials from the
 * response. The school and credential getters wrap native objects in beans or return null. Native
 * code reports cookie refreshes and authorization failures to Java through two FunctionPointer
 * subclasses.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.credential.SharedCredentials;
import com.melnofen.mobile.shared.model.credential.SharedInstitution;
import com.melnofen.mobile.shared.model.credential.SharedLicenseResp;
import com.melnofen.mobile.shared.model.credential.SharedLoginResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;

import org.bytedeco.javacpp.FunctionPointer;
import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByVal;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * JavaCPP generates the JNI glue from these annotations: the Java class maps to the C++ type
 * SharedCredentialService in namespace BBMobileSDK, declared in the listed header and linked
 * against the named native library.
 */
@Name("SharedCredentialService")
@Platform(include = {"shared/service/SharedCredentialService.h"}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class BBSharedCredentialService extends Pointer {
    // Constructs a fresh native service instance and stores its address in this Pointer.
    public BBSharedCredentialService() { allocate(); }
    // Reuses the address held by p, so no new native object is created.
    public BBSharedCredentialService(Pointer p) { super(p); }
    public native void allocate();

    // The license and role checks return the native response unchanged, with no bean attached and
    // no null check.
    public SharedLicenseResp checkUserLicense(String uniqueUserId) { return CheckUserLicense(uniqueUserId); }
    public SharedLicenseResp checkUserRole(String uniqueUserId, String courseId) { return CheckUserRole(uniqueUserId, courseId); }
    public SharedLoginResponse ftwLogin(String username, String password, boolean isLiveTileLogin,
                                        boolean forceLogin)
    {
        // The native call may return a Java null or a Pointer whose address is 0, so both cases
        // are tested through isNull before GetCredentials is called.
        SharedLoginResponse response = FTWLogin(username, password, isLiveTileLogin, forceLogin);
        // The credentials are fetched once and reused, so the same native object is both tested
        // and wrapped.
        SharedCredentials credentials = (response != null && !response.isNull()) ? response.GetCredentials() : null;
        if (response != null && !response.isNull()
            && credentials != null && !credentials.isNull()) {
                response.setCredentialsBean(new SharedCredentialsBean(credentials));
        }
        // The response is returned even when no bean was attached, so callers must still check it
        // for null and isNull.
        return response;
    }
    public String getCookies() { return GetCookies(); }
    public String getEncodedCookiesForMbaas() { return GetEncodedCookiesForMbaas(); }
    // Yields null both when the native side returns nothing and when it returns an empty smart
    // pointer.
    public SharedCredentialsBean getMyCredentials() {
        SharedCredentials credentials = GetMyCredentials();
        return (credentials == null || credentials.isNull()) ?
                null : new SharedCredentialsBean(credentials);
    }
    public SharedInstitutionBean getMySchool() {
        SharedInstitution institution = GetMySchool();
        return (institution == null || institution.isNull()) ?
                null : new SharedInstitutionBean(institution);
    }
    // Same wrapping as getMySchool, applied to the institution that the native service keeps for
    // notifications.
    public SharedInstitutionBean getMySchoolForNotification() {
        SharedInstitution institution = GetMySchoolForNotification();
        return (institution == null || institution.isNull()) ?
                null : new SharedInstitutionBean(institution);
    }
    public SharedLoginResponse guestLogin() {
        SharedLoginResponse response = GuestLogin();
        // Only a Java null from GetCredentials skips the bean here, and GetCredentials is called a
        // second time to build it.
        if (response != null && !response.isNull() && response.GetCredentials() != null) {
            response.setCredentialsBean(new SharedCredentialsBean(response.GetCredentials()));
        }
        return response;
    }
    public SharedLoginResponse login(String username, String password, boolean isRemember) {
        SharedLoginResponse response = Login(username, password, isRemember);
        if (response != null && !response.isNull() && response.GetCredentials() != null) {
            response.setCredentialsBean(new SharedCredentialsBean(response.GetCredentials()));
        }
        return response;
    }
    public void logout() { Logout(); }
    public boolean refreshCookies() { return RefreshCookies(); }

    public void registerCookieUpdateCallback(IBBUserCookieRefreshedCallback callback) {
        RegisterCookieUpdateCallback(callback);
    }
    // Follows the same steps as ftwLogin: it builds a response from a stored user id and cookie
    // string and attaches the credentials bean only when both native objects are non-empty.
    public SharedLoginResponse saveUserIdAndCookies(String uniqueUserId, String cookies) {
        SharedLoginResponse response = SaveUserIdAndCookies(uniqueUserId, cookies);
        SharedCredentials credentials = (response != null && !response.isNull()) ? response.GetCredentials() : null;
        if (response != null && !response.isNull()
                && credentials != null && !credentials.isNull()) {
            response.setCredentialsBean(new SharedCredentialsBean(credentials));
        }
        return response;
    }

    // institutionBean must be non-null because it is dereferenced without a check; if it converts
    // to an empty native object, false is returned and the native setter is never called.
    public boolean setMySchool(SharedInstitutionBean institutionBean) {
        SharedInstitution institution = institutionBean.toNativeObject();
        return (institution != null && !institution.isNull()) ? SetMySchool(institution): false;
    }
    public void unRegisterCookieUpdateCallback() { UnRegisterCookieUpdateCallback(); }
    public void unRegisterRequestAuthorizationFailedCallback() {
        UnRegisterRequestAuthorizationFailedCallback();
    }
    // Public, so callers can reach the native license check directly as well as through
    // checkUserLicense.
    public native @SmartPtr(retType = "BBMobileSDK::SharedLicenseResp") SharedLicenseResp CheckUserLicense(
            String uniqueUserId);
    private native @SmartPtr(retType = "BBMobileSDK::SharedLicenseResp") SharedLicenseResp CheckUserRole(
            String uniqueUserId, String courseId);
    private native @SmartPtr(retType = "BBMobileSDK::SharedLoginResponse") SharedLoginResponse FTWLogin(
            String username, String password, boolean isLiveTileLogin, boolean forceLogin);
    private native @StdString String GetCookies();
    private native @StdString String GetEncodedCookiesForMbaas();
    private native @SmartPtr(retType = "BBMobileSDK::SharedCredentials") SharedCredentials GetMyCredentials();

    private native @SmartPtr(retType = "BBMobileSDK::SharedInstitution") SharedInstitution GetMySchool();
    private native @SmartPtr(retType = "BBMobileSDK::SharedInstitution") SharedInstitution GetMySchoolForNotification();
    private native @SmartPtr(retType = "BBMobileSDK::SharedLoginResponse") SharedLoginResponse GuestLogin();
    private native @SmartPtr(retType = "BBMobileSDK::SharedLoginResponse") SharedLoginResponse Login(String username,
                                                                                                     String password,
                                                                                                     boolean isRemember);
    private native void Logout();
    private native boolean RefreshCookies();
    private native void RegisterCookieUpdateCallback(@ByVal IBBUserCookieRefreshedCallback callback);
    // Public with no lower-camel wrapper; @ByVal passes the function pointer to C++ by value.
    public native void RegisterRequestAuthorizationFailedCallback(@ByVal IBBAuthorizationFailedCallback callback);

    private native @SmartPtr(retType = "BBMobileSDK::SharedLoginResponse") SharedLoginResponse SaveUserIdAndCookies(String uniqueUserId, String cookies);

    // paramType makes JavaCPP pass the institution argument as a BBMobileSDK::SharedInstitution
    // smart pointer, while the result comes back as a plain boolean.
    private native @SmartPtr(paramType="BBMobileSDK::SharedInstitution") boolean SetMySchool(
            SharedInstitution school);
    private native void UnRegisterCookieUpdateCallback();
    private native void UnRegisterRequestAuthorizationFailedCallback();

    // Native code fires this callback through call(), which delegates to invoked(); the
    // constructor's allocate creates the native thunk that makes the Java object callable from
    // C++.
    public static abstract class IBBUserCookieRefreshedCallback extends FunctionPointer {
        public IBBUserCookieRefreshedCallback(){ allocate(); }
        public void call() { invoked(); }
        public abstract void invoked();
        private native void allocate();
    }

    // Has the same shape as the cookie callback and is meant for the authorization-failure
    // registration.
    public static abstract class IBBAuthorizationFailedCallback extends FunctionPointer {
        public IBBAuthorizationFailedCallback(){ allocate(); }
        public void call() { invoked(); }
        public abstract void invoked();
        private native void allocate();
    }
}
