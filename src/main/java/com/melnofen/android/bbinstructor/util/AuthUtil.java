/*
 * Static helpers around the shared credential service that ServiceManager supplies: building a
 * password-reset URL for a user name, checking whether the stored credentials are marked logged
 * in, and logging out. Logout clears local web state (cookies and WebView HTTP auth credentials),
 * calls FcmDataProviderImpl.unregister, and only then asks the credential service itself to log
 * out.
 */
package com.melnofen.android.bbinstructor.util;

import android.webkit.WebViewDatabase;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbinstructor.notification.FcmDataProviderImpl;
import com.melnofen.android.bblogin.util.LearnDataCallUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.service.BBResetPasswordService;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

public class AuthUtil {

    public static String getResetPasswordUrl(String userName) {

        // Asks the reset-password service for a response and reads the URL from it; the service is
        // looked up fresh on every call.
        return ServiceManager.getInstance().get(BBResetPasswordService.class).getResetPasswordUrl(userName)
                .GetPasswordResetUrl();
    }

    public static boolean isUserLoggedIn() {

        BBSharedCredentialService sharedCredentialService = ServiceManager.getInstance().get(BBSharedCredentialService.class);

        // A missing credential service counts as logged out rather than raising an error.
        if(sharedCredentialService == null) {
            return false;
        } else {
            SharedCredentialsBean sharedCredentialsBean = sharedCredentialService.getMyCredentials();
            // Null credentials also count as logged out, so both null cases return false.
            return sharedCredentialsBean != null && sharedCredentialsBean.isLoggedIn();
        }
    }

    public static void logout() {
        // The biometric dialog flag is turned off first, so it is already cleared while the rest
        // of the session state is torn down.
        BbBaseApplication.canShowBioMetricDialog = false;
        LearnDataCallUtil.clearCookies(BbBaseApplication.getInstance(), null);
        WebViewDatabase.getInstance(BbBaseApplication.getInstance()).clearHttpAuthUsernamePassword();
        FcmDataProviderImpl.unregister();
        // The credential service is told to log out last, after cookies and web auth data are
        // cleared.
        ServiceManager.getInstance().get(BBSharedCredentialService.class).logout();
    }
}
