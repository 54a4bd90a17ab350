package com.melnofen.android.bblogin.data;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.model.BannerImageBean;
import com.melnofen.android.base.FileDownloadCallback;
import com.melnofen.android.bblogin.data.pojo.Institution;
import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.android.bblogin.data.pojo.LoginInfo;
import com.melnofen.android.bblogin.exception.LoginException;

import java.util.List;

/**
 * The login data provider. It consists of login related logic.
 */
public abstract class LoginDataProvider extends BaseDataProviderImpl {

    // Only call this method when the login success animation has finished.
    @WorkerThread
    public abstract void loginSuccessAnimationDidFinished();

    /**
     * Unlike the other fetch calls this one is not marked as worker-thread only and returns
     * nothing, so callers cannot observe when or whether the policy was refreshed.
     */
    public abstract void freshInstitutionalPolicy();

    /**
     * login in a work thread
     *
     * @throws CommonException Base exception thrown when login failed.
     */
    @WorkerThread
    public abstract InstitutionalPolicy login(String username, String password, boolean keepMeLoggedIn, boolean isFTWEnabled) throws LoginException, CommonException;

    /**
     * verify cookies in a work thread
     *
     * @throws CommonException Base exception thrown when login failed.
     */
    @WorkerThread
    public abstract InstitutionalPolicy verifyCookies(String cookies, String institutionID) throws LoginException, CommonException;

    /**
     * get institutions based on the search key
     *
     * @throws CommonException Base exception thrown when this performed failed.
     */
    @WorkerThread
    @NonNull
    public abstract List<? extends Institution> institutions(String searchKey) throws CommonException;

    /**
     * get the reset password path
     *
     * @return return the path of the reset password page.
     */
    public abstract String getResetPasswordUrl(String institutionId);

    /**
     * save the institution you selected
     */
    @WorkerThread
    public abstract void setInstitution(Institution institution);

    /**
     * get the current logged in session's info
     */
    @WorkerThread
    public abstract LoginInfo loginInfo();

    /**
     * Not marked as worker-thread only, unlike the other session calls.
     */
    public abstract void logout();

    /**
     * Runs on a worker thread; returns the stored banner bean.
     */
    @WorkerThread
    public abstract BannerImageBean getBannerImage();

    /**
     * Runs on a worker thread; the outcome is reported through the callback rather than a return
     * value.
     */
    @WorkerThread
    public abstract void downloadBannerImage(String url, String fileName, String rootPath, String authData, FileDownloadCallback callback);

    /**
     * The institutional policy of the institution, in the given locale.
     */
    @WorkerThread
    public abstract InstitutionalPolicy getInstitutionPolicy(String institutionId, String locale) throws CommonException;

    /**
     * Throws CommonException when the agreement state cannot be read, so callers must handle
     * failure separately from a false answer.
     */
    public abstract boolean checkTosAgreement() throws CommonException;

    /**
     * Records whether the user accepted the terms of service.
     */
    public abstract void setTosAgreement(boolean isAgree);

    /**
     * Returns the terms version bundled with the app, which is compared against the agreement
     * state.
     */
    public abstract String getEmbeddedTosVersion();
}
