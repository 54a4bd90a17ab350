/*
 * Carries out login against the shared credential, institution and terms-of-service services.
 * institutions() searches and caches the results, and setInstitution matches the chosen
 * institution against that cache, saves it and clears the cache, so a search must come before a
 * selection. login and verifyCookies both pass the service response to handleLoginResponse. On
 * success it syncs cookies into the WebView, logs telemetry, blocks while the profile, feature
 * list and server-driven parameters refresh, records the user-changed flag and registers FCM. On
 * failure it maps the response to a LoginException or a CommonException.
 */
package com.melnofen.android.bbinstructor.login;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.model.BannerImageBean;
import com.melnofen.android.base.FileDownloadCallback;
import com.melnofen.android.bbinstructor.application.TosConfiguration;
import com.melnofen.android.bbinstructor.featurelist.BbFeatureListManager;
import com.melnofen.android.bbinstructor.login.pojo.InstitutionImpl;
import com.melnofen.android.bbinstructor.login.pojo.LoginInfoImpl;
import com.melnofen.android.bbinstructor.notification.FcmDataProviderImpl;
import com.melnofen.android.bbinstructor.util.AuthUtil;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.FileDownloadUtil;
import com.melnofen.android.bbinstructor.util.InstitutionalPolicySdkUtil;
import com.melnofen.android.bbinstructor.util.ResponseUtil;
import com.melnofen.android.bblogin.data.LoginDataProvider;
import com.melnofen.android.bblogin.data.pojo.Institution;
import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.android.bblogin.data.pojo.LoginInfo;
import com.melnofen.android.bblogin.exception.LoginErrorCode;
import com.melnofen.android.bblogin.exception.LoginException;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.model.credential.SharedInstitutionResponse;
import com.melnofen.mobile.shared.model.credential.SharedLoginResponse;
import com.melnofen.mobile.shared.model.credential.TOSAgreementStateResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;
import com.melnofen.mobile.shared.model.utility.BannerImageResponse;
import com.melnofen.mobile.shared.service.BBBannerImageService;
import com.melnofen.mobile.shared.service.BBProfileService;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;
import com.melnofen.mobile.shared.service.BBSharedInstitutionService;
import com.melnofen.mobile.shared.service.BBTOSService;
import com.melnofen.mobile.shared.service.BBUtilityService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

import unnamed.LoginErrorMapper;

public class LoginDataProviderImpl extends LoginDataProvider {

    private static final String TAG = "LoginDataProviderImpl";

    /**
     * Shared across the process: updateUserChanged writes it after each successful login, and the
     * static isUserChanged reads it without needing an instance.
     */
    public static final AtomicBoolean userChanged = new AtomicBoolean();

    public final BBSharedInstitutionService sharedInstitutionService = ServiceManager.getInstance().get(BBSharedInstitutionService.class);

    public final BBSharedCredentialService sharedCredentialService = ServiceManager.getInstance().get(BBSharedCredentialService.class);

    public static boolean isUserChanged() {
        return userChanged.get();
    }

    /**
     * Filled by institutions() and emptied by setInstitution, so results from several searches
     * accumulate until an institution is chosen.
     */
    public List<InstitutionImpl> institutionCache = new ArrayList<>();

    public final BBTOSService tosService = ServiceManager.getInstance().get(BBTOSService.class);

    @WorkerThread
    @Override
    public LoginInfo loginInfo() {
        // With no credential service, the result is a LoginInfoImpl built from two nulls.
        if (sharedCredentialService != null) {
            return new LoginInfoImpl(sharedCredentialService.getMySchool(), sharedCredentialService.getMyCredentials());
        }

        return new LoginInfoImpl(null, null);
    }

    @NonNull
    @WorkerThread
    @Override
    public List<? extends Institution> institutions(String query) throws CommonException {
        // A missing institution service yields a null response, which goes through the same isOk
        // check as a real one.
        SharedInstitutionResponse response = sharedInstitutionService != null
                ? sharedInstitutionService.searchInstitutions(query)
                : null;
        if (!ResponseUtil.isOk(response)) {
            CommonError error = CommonExceptionUtil.convert2CommonError(response, false);
            throw CommonExceptionUtil.buildCommonException(error);
        }

        List<InstitutionImpl> institutions = new ArrayList<>();
        // A null bean list gives an empty result, and beans that InstitutionImpl.from maps to null
        // are left out of both the result and the cache.
        List<SharedInstitutionBean> institutionBeans = response.getInstitutionBeans();
        if (institutionBeans != null) {
            for (SharedInstitutionBean bean : institutionBeans) {
                InstitutionImpl impl = InstitutionImpl.from(bean);
                if (impl != null) {
                    institutionCache.add(impl);
                    institutions.add(impl);
                }
            }
        }
        return institutions;
    }

    @Override
    @WorkerThread
    public void setInstitution(Institution institution) {
        if (sharedCredentialService != null && institutionCache != null) {
            boolean notFound = true;
            // The loop does not stop at the first match, so if repeated searches cached equal
            // entries, setMySchool runs once for each and the last one is saved.
            for (InstitutionImpl institutionImpl : institutionCache) {
                if (institutionImpl != null && institutionImpl.equals(institution)) {
                    sharedCredentialService.setMySchool(institutionImpl);
                    notFound = false;
                }
            }
            if (notFound) {
                Logr.error(TAG, "save institution failed. can not find institution from cache. current institution= "
                        + institution + ", cachedInstitutions: " + institutionCache);
            }

            // Cleared whether or not a match was found, so a second setInstitution without a new
            // search finds nothing and logs the not-found error.
            institutionCache.clear();
        } else {
            Logr.error(TAG, "mCredentialService or mInstitutionCache is null");
        }
    }

    @WorkerThread
    @Override
    public InstitutionalPolicy verifyCookies(String userId, String sessionToken) throws LoginException, CommonException {
        // The policy is captured before the login call, so the returned value is what the SDK held
        // beforehand.
        InstitutionalPolicy institutionalPolicy = InstitutionalPolicySdkUtil.getInstitutionalPolicy();
        SharedInstitutionBean institutionBean = sharedCredentialService != null ? sharedCredentialService.getMySchool() : null;
        // With no service or no saved school the response stays null and is still passed to
        // handleLoginResponse.
        SharedLoginResponse response = sharedCredentialService != null && institutionBean != null
                ? sharedCredentialService.ftwLogin(userId, sessionToken, institutionBean.isNeedCheckUserLicense(), true)
                : null;
        handleLoginResponse(response, false);
        return institutionalPolicy;
    }

    @WorkerThread
    @Override
    public InstitutionalPolicy login(String username, String password, boolean trustDevice, boolean isTouchIdLogin) throws LoginException, CommonException {
        InstitutionalPolicy institutionalPolicy = InstitutionalPolicySdkUtil.getInstitutionalPolicy();
        SharedLoginResponse response = sharedInstitutionService != null
                ? sharedCredentialService.login(username, password, trustDevice)
                : null;
        handleLoginResponse(response, isTouchIdLogin);
        return institutionalPolicy;
    }

    /**
     * Turns a login response into side effects or an exception, and is shared by both login and
     * verifyCookies.
     */
    public final void handleLoginResponse(SharedLoginResponse response, boolean isTouchIdLogin) throws CommonException, LoginException {
        if (ResponseUtil.isOk(response)) {
            SharedCredentialsBean credentialsBean = response.getCredentialsBean();
            // An OK response without logged-in credentials still fails with GENERAL, before any
            // cookie sync or telemetry runs.
            if (credentialsBean == null || !credentialsBean.isLoggedIn()) {
                throw new CommonException(CommonError.GENERAL);
            }

            SyncCookieUtil.syncNativeCookieToWebView();
            HashMap<String, String> params = new HashMap<>();
            params.put("Type", isTouchIdLogin ? "TOUCHID_LOGIN" : "LOGIN");
            params.put("Result", "Success");
            TelemetryLogUtil.logHasMapTelemetry(BbAppKitApplication.getInstance(), "login", params);

            Logr.debug(TAG, "login successfully: userId=" + credentialsBean.getUserId() + ", username=" + credentialsBean.getUserName());

            // Blocks until all three refreshes finish, so the user-changed flag and FCM
            // registration happen only after them.
            syncRequiredInformation();
            updateUserChanged(response.GetIsUserChanged());

            FcmDataProviderImpl.register();
        } else {
            // A login-specific code is checked first. Otherwise a converted common error other
            // than GENERAL is built through buildCommonException, and GENERAL becomes a plain
            // CommonException.
            LoginErrorCode loginErrorCode = LoginErrorMapper.toLoginErrorCode(response);
            if (loginErrorCode != null) {
                throw new LoginException(loginErrorCode);
            } else {
                CommonError commonError = CommonExceptionUtil.convert2CommonError(response, false);
                if (commonError != CommonError.GENERAL) {
                    throw CommonExceptionUtil.buildCommonException(commonError);
                } else {
                    throw new CommonException(CommonError.GENERAL);
                }
            }
        }
    }

    public final void updateUserChanged(boolean changed) {
        userChanged.set(changed);
        Logr.debug(TAG, "user changed: " + changed);
    }

    /**
     * Zips three single-value sources, each moved onto an io-scheduler worker, so the profile,
     * feature-list and server-parameter refreshes may run at the same time. zip emits once after
     * all three have emitted, and toBlocking makes the calling thread wait for that. Each refresh
     * catches its own exception, so one failure still lets the others finish and the zip complete.
     * Outer errors are only logged, so a failed refresh never makes login fail.
     */
    public final void syncRequiredInformation() {
        Logr.debug(TAG, "syncRequiredInformation start.");
        try {
            Observable.zip(
                    Observable.just(0)
                            .observeOn(Schedulers.io())
                            .doOnNext(new Action1<Integer>() {
                                @Override
                                public void call(Integer i) {
                                    try {
                                        Logr.debug(TAG, "Refresh MyProfile start.");
                                        ServiceManager.getInstance().get(BBProfileService.class).refreshMyProfile(false);
                                    } catch (Exception e) {
                                        Logr.error(TAG, "Refresh MyProfile failed.", e);
                                    }
                                }
                            }),

                    Observable.just(1)
                            .observeOn(Schedulers.io())
                            .doOnNext(new Action1<Integer>() {
                                @Override
                                public void call(Integer i) {
                                    try {
                                        Logr.debug(TAG, "Refresh feature list start.");
                                        BbFeatureListManager.getFeatureList(false);
                                    } catch (Exception e) {
                                        Logr.error(TAG, "Refresh feature list failed.", e);
                                    }
                                }
                            }),

                    Observable.just(1)
                            .observeOn(Schedulers.io())
                            .doOnNext(new Action1<Integer>() {
                                @Override
                                public void call(Integer i) {
                                    try {
                                        Logr.debug(TAG, "Refresh RefreshServerDrivenParameters list start.");
                                        ServiceManager.getInstance().get(BBUtilityService.class).RefreshServerDrivenParameters();
                                    } catch (Exception e) {
                                        Logr.error(TAG, "Refresh RefreshServerDrivenParameters failed.", e);
                                    }
                                }
                            }),

                    new Func3<Integer, Integer, Integer, Boolean>() {
                        @Override
                        public Boolean call(Integer integer, Integer integer2, Integer integer3) {
                            return true;
                        }
                    }
            )
                    .toBlocking()
                    .subscribe(
                            new Action1<Object>() {
                                @Override
                                public void call(Object o) {
                                    Logr.debug(TAG, "Refresh feature list and profile finished.");
                                }
                            },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    Logr.error(TAG, "Refresh feature list and profile failed with an unexpected exception.", throwable);
                                }
                            }
                    );
        } catch (Exception e) {
            Logr.error(TAG, e);
        }
        Logr.debug(TAG, "syncRequiredInformation finished.");
    }


    @WorkerThread
    @Override
    public void loginSuccessAnimationDidFinished() {
    }

    @Override
    public void logout() {
        try {
            // Failures during logout are logged and swallowed, so callers never see an exception
            // from this method.
            AuthUtil.logout();
        } catch (Exception e) {
            Logr.error(TAG, "Clear cookies failed.", e);
        }
    }


    @Override
    public void setTosAgreement(boolean agreement) {
        // Without a service the agreement is silently not recorded.
        if (tosService == null) {
            return;
        }

        tosService.setTOSAgreementState(TosConfiguration.getEmbeddedTosVersion(), agreement);
    }

    @Override
    public boolean checkTosAgreement() throws CommonException {
        // A missing service or a null response both count as not agreed.
        if (tosService == null) {
            return false;
        }

        TOSAgreementStateResponse agreementStateResponse = tosService.getTOSAgreeementState(TosConfiguration.getEmbeddedTosVersion());
        if (agreementStateResponse == null) {
            return false;
        }

        int state = agreementStateResponse.GetState();
        // Agreement is accepted if the state shows either the embedded version or a newer one was
        // agreed to.
        return TosConfiguration.isCurrentVersionAgreed(state) || TosConfiguration.isNewerVersionAgreed(state);
    }

    @Override
    public String getResetPasswordUrl(String domain) {
        return AuthUtil.getResetPasswordUrl(domain);
    }

    @Override
    public String getEmbeddedTosVersion() {
        return String.valueOf(TosConfiguration.getEmbeddedTosVersion());
    }

    @Override
    public void downloadBannerImage(String imageName, String subDirectory, String lightName, String darkName, FileDownloadCallback callback) {
        FileDownloadUtil.downloadFile(imageName, subDirectory, lightName, darkName,callback);
    }

    @Override
    public BannerImageBean getBannerImage() {
        BannerImageResponse bannerImageResponse = ServiceManager.getInstance().get(BBBannerImageService.class).refreshBannerImage();
        BannerImageBean bannerImageBean = new BannerImageBean();
        // Only the alternate banner image is copied from the refreshed response into the new bean.
        bannerImageBean.setAltbannerimage(bannerImageResponse.GetAltBannerImage());
        return bannerImageBean;
    }

    /**
     * The SDK holds the policy of the institution saved by setInstitution, in the device's locale.
     */
    @Override
    public InstitutionalPolicy getInstitutionPolicy(String institutionId, String locale) {
        // institutionId and locale are not used; the result is whatever policy the SDK currently
        // holds.
        return InstitutionalPolicySdkUtil.getInstitutionalPolicy();
    }

    @Override
    public void freshInstitutionalPolicy() {
        // Only asks the utility service to refresh, and the updated policy is read afterwards
        // through getInstitutionPolicy.
        InstitutionalPolicySdkUtil.getUtilityService().RefreshPrivacyPolicy();
    }
}
