/*
 * Copies the native session's cookies into the WebView for the saved school's domain and records
 * the school id, user id and domain in app preferences. A single instance, created by the nested
 * holder, supplies the credential service to the static methods. registerAutoSyncCookie hooks
 * syncNativeCookieToWebView to the SDK's cookie-refresh callback so that later refreshes are
 * mirrored too. Login success also calls the sync directly.
 */
package com.melnofen.android.bbinstructor.login;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

/**
 * A util used to sync the session cookies from native to the WebView
 */
public class SyncCookieUtil {

    @NonNull
    public static AndroidPrefs getPrefs() {
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }

    /**
     * Called by SyncCookieHolder when it builds the shared instance.
     */
    public SyncCookieUtil() {
        credentialService = ServiceManager.getInstance().get(BBSharedCredentialService.class);
    }

    public static void registerAutoSyncCookie() {
        SyncCookieHolder.getInstance().credentialService.registerCookieUpdateCallback(new BBSharedCredentialService.IBBUserCookieRefreshedCallback() {
            @Override
            public void invoked() {
                Logr.debug("SyncCookie-->>invoked from sdk");
                SyncCookieUtil.syncNativeCookieToWebView();
            }
        });
    }

    public static void syncNativeCookieToWebView() {
        Logr.debug("SyncCookie-->>Start");
        SharedInstitutionBean schoolBean = SyncCookieHolder.getInstance().credentialService.getMySchool();
        SharedCredentialsBean bean = SyncCookieHolder.getInstance().credentialService.getMyCredentials();
        AndroidPrefs prefs = getPrefs();
        // Starts empty, so when no one is logged in the saved domain preference is overwritten
        // with an empty string, while the id preferences keep their last values.
        String domainName = "";
        if (schoolBean != null && bean != null) {
            if (bean.isLoggedIn()) {
                Logr.debug("SyncCookie-->>isLoggedIn: true");
                domainName = schoolBean.getDomain();
                // An empty domain skips the cookie copy, but the school and user ids are still
                // saved.
                if (!TextUtils.isEmpty(domainName)) {
                    Logr.debug("SyncCookie-->>domain: " + domainName);
                    BbKitWebViewHelper.setCookiesForWebView(BbBaseApplication.getInstance(), domainName);
                }
                prefs.saveString("school_register_id", bean.getSchoolId());
                prefs.saveString("school_user_id", bean.getUserId());
            }
        }
        prefs.saveString("school_domain_name", domainName);
        Logr.debug("SyncCookie-->>End");
    }


    /**
     * Its static initializer runs on first use of the class, and JVM class initialization builds
     * the instance exactly once. Marking it abstract keeps it from being instantiated.
     */
    public static abstract class SyncCookieHolder {
        @NonNull
        public static final SyncCookieUtil instance;

        static {
            instance = new SyncCookieUtil();
        }

        public static SyncCookieUtil getInstance() {
            return instance;
        }

    }

    @NonNull
    public final BBSharedCredentialService credentialService;
}
