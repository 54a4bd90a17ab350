/*
 * Drives the login screen: it searches institutions, keeps the chosen one, fetches its policy and
 * banner, and runs native, cookie and biometric login. It also uses the TOS agreement to pick
 * which next step the LoginView gets. Each data-provider call runs on an RxJava io thread, and
 * most results return on the main thread. queryInstitutions() fills the list that
 * selectSearchOption() indexes, so a search must come first. institution and institutionalPolicy
 * are the shared state that the TOS, policy and login checks read.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.DownloadException;
import com.melnofen.android.appkit.model.BannerImageBean;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.FileDownloadCallback;
import com.melnofen.android.base.util.BiometricUtils;
import com.melnofen.android.base.util.biometricManagerUtils.BiometricBuilder;
import com.melnofen.android.base.util.biometricManagerUtils.BiometricCallback;
import com.melnofen.android.base.util.biometricManagerUtils.BiometricHandler;
import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.biometricUtil.BiometricDialogView;
import com.melnofen.android.bblogin.data.LoginDataProvider;
import com.melnofen.android.bblogin.data.pojo.Institution;
import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.android.bblogin.exception.LoginErrorCode;
import com.melnofen.android.bblogin.exception.LoginException;
import com.melnofen.android.bblogin.util.PerformanceLogger;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BaseAutoCompleteOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class InstitutionSearchPresenter extends BbPresenter<LoginView, LoginDataProvider> {
    /**
     * Set by loadData() and restoreState(); getSkipLoginFrom() returns it unchanged.
     */
    public String keyword;
    /**
     * The selected institution. selectSearchOption() and restoreState() set it, and
     * handleKeywordChange() sets it to null when the keyword no longer equals its name.
     */
    @VisibleForTesting
    public Institution institution;
    /**
     * Last search result from queryInstitutions(); it is null before the first search, which
     * getInstitutions() turns into an empty list.
     */
    @VisibleForTesting
    public List<? extends Institution> institutions;
    /**
     * Set on the main thread when fetchInstitutionPolicy() succeeds and set to null when it fails;
     * restoreState() may also set it.
     */
    public InstitutionalPolicy institutionalPolicy;

    public String institutionId;
    /**
     * Set by attachActivity() and passed as the telemetry context in logTosEvent().
     */
    public AppCompatActivity hostActivity;
    /**
     * Starts at 1, so the first onInstitutionShown() releases every waiter. Later countDown()
     * calls have no effect.
     */
    public CountDownLatch initLatch = new CountDownLatch(1);

    /**
     * Built anew by each startBiometricAuth() call; showBiometricDialog() and
     * cancelBiometricAuth() read it, so that call must come first.
     */
    public BiometricHandler biometricManager;
    /**
     * Fallback dialog for when the biometric prompt is not enabled. It is null until
     * showBiometricDialog() first runs, and dismissing it does not reset the field.
     */
    public BiometricDialogView biometricDialog;

    /**
     * Once this is true, canBiometricAuth() always returns false.
     */
    public boolean biometricShown = false;

    /**
     * Set by the view while a native login is under way.
     */
    public boolean loggingIn;

    public InstitutionSearchPresenter(LoginView viewer, LoginDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    /**
     * Looked up from the application singleton on each call; this presenter keeps no preferences
     * object of its own.
     */
    public AndroidPrefs getLoginPreferences() {
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }

    public Institution getInstitution() {
        return institution;
    }

    public String getInstitutionId() {
        return this.institutionId;
    }

    @VisibleForTesting
    @NonNull
    public List<? extends Institution> getInstitutions() {
        // Before any search this returns a new empty list, so callers such as selectSearchOption()
        // need no null check.
        return null == institutions ? new ArrayList<Institution>() : institutions;
    }

    public InstitutionalPolicy getInstitutionalPolicy() {
        return institutionalPolicy;
    }

    public String getSkipLoginFrom() {
        return keyword;
    }

    /**
     * Builds a script that defines four helper functions and then calls appendInstitutionPolicy
     * with the policy title and URL. In the page, it clones the last child of the first element
     * with class WordSection1 twice. checkClonedElement strips the extra spans, or the non-span
     * elements holding them, from each copy. The first copy gets the title as bold text in its
     * first span, and the second gets its first span replaced by a link whose href and text are
     * the URL. institutionalPolicy must be non-null here, which hasInstitutionalPolicy() checks.
     */
    public String getPolicyInjectionScript() {
        StringBuilder sb = new StringBuilder();
        sb.append("function appendInstitutionPolicy(title, url) {\n" +
                "            var root = document.getElementsByClassName('WordSection1').item(0);\n" +
                "            var lastChild = root.lastElementChild;\n" +
                "            var titleChild = lastChild.cloneNode(true);\n" +
                "            checkClonedElement(titleChild);\n" +
                "            appendTitleElement(root, titleChild, title);\n" +
                "            var linkChild = lastChild.cloneNode(true);\n" +
                "            checkClonedElement(linkChild);\n" +
                "            appendLinkElement(root, linkChild, url);\n" +
                "        }\n" +
                "\n" +
                "        function appendTitleElement(root, titleElement, title) {\n" +
                "            var spanElement = titleElement.getElementsByTagName('span')[0];\n" +
                "            spanElement.innerText = title;\n" +
                "            var oriInnerHTML = titleElement.innerHTML;\n" +
                "            titleElement.innerHTML = '<b>' + oriInnerHTML + '</b>';\n" +
                "            root.appendChild(titleElement);\n" +
                "        }\n" +
                "\n" +
                "        function appendLinkElement(root, linkElement, url) {\n" +
                "            var spanElementToRemove = linkElement.getElementsByTagName('span')[0];\n" +
                "            var linkParent = spanElementToRemove.parentElement;\n" +
                "            var aElement = document.createElement('a');\n" +
                "            aElement.style = spanElementToRemove.style;\n" +
                "            aElement.href = url;\n" +
                "            aElement.text = url;\n" +
                "            linkParent.replaceChild(aElement, spanElementToRemove);\n" +
                "            root.appendChild(linkElement);\n" +
                "        }\n" +
                "\n" +
                "        function checkClonedElement(clonedElement) {\n" +
                "            var spanElementArray = clonedElement.getElementsByTagName('span');\n" +
                "            var elementToRemoveArray = [];\n" +
                "            if (spanElementArray.length > 1) {\n" +
                "                for (var i = 1; i < spanElementArray.length; i++) {\n" +
                "                    var elementToRemove = spanElementArray[i];\n" +
                "                    var elementParentToRemove = elementToRemove.parentElement;\n" +
                "                    if (elementParentToRemove == null || elementParentToRemove == clonedElement) {\n" +
                "                        elementToRemoveArray.push(elementToRemove);\n" +
                "                    } else {\n" +
                "                        if (elementParentToRemove.tagName.toLowerCase() === 'span') {\n" +
                "                            continue;\n" +
                "                        }\n" +
                "                        elementToRemoveArray.push(elementParentToRemove);\n" +
                "                    }\n" +
                "                }\n" +
                "                for (var i = 0; i < elementToRemoveArray.length; i++) {\n" +
                "                    clonedElement.removeChild(elementToRemoveArray[i]);\n" +
                "                }\n" +
                "            }\n" +
                "        }");
        sb.append("appendInstitutionPolicy('");
        // Each value is escaped so that a quote, backslash or line break cannot end the
        // single-quoted literal. A null value comes back as null, and StringBuilder appends it as
        // the text null.
        sb.append(escapeJsString(institutionalPolicy.getTitle())).append("', '").append(escapeJsString(institutionalPolicy.getInstitutionalPolicyUrl())).append("');");
        return sb.toString();
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again. Example: it's becomes it\'s, and a line break becomes a backslash
        // followed by n.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    public String getTosFileKey() {
        // The embedded TOS version serves as the key; logTosEvent() logs the same value as Result.
        return getDataProvider().getEmbeddedTosVersion();
    }

    /**
     * Fetches the policy for institutionId with the locale en-us. subscribeOn puts the provider
     * call on an io thread wherever it sits in the chain, and observeOn delivers the result on the
     * main thread. Only institutionalPolicy changes; the view is told neither the result nor a
     * failure.
     */
    public void fetchInstitutionPolicy(final String institutionId) {
        Subscription subscription = Observable.create(new Observable.OnSubscribe<InstitutionalPolicy>() {
            @Override
            public void call(Subscriber<? super InstitutionalPolicy> subscriber) {
                try {
                    InstitutionalPolicy policy = getDataProvider().getInstitutionPolicy(institutionId, "en-us");
                    subscriber.onNext(policy);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<InstitutionalPolicy>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed fetch drops any earlier policy, so hasInstitutionalPolicy() and
                // isPolicyUrl() become false.
                InstitutionSearchPresenter.this.institutionalPolicy = null;
            }

            @Override
            public void onNext(InstitutionalPolicy institutionalPolicy) {
                InstitutionSearchPresenter.this.institutionalPolicy = institutionalPolicy;
            }
        });
        subscribe(subscription);
    }

    public boolean hasInstitutionalPolicy() {
        // A policy counts only if its URL is non-empty; a title alone is not enough.
        return null != institutionalPolicy && !StringUtil.isEmpty(institutionalPolicy.getInstitutionalPolicyUrl());
    }

    public boolean handleKeywordChange(String keyword) {
        // Keeps the selection and returns false while the keyword equals the selected
        // institution's name.
        if ((institution != null) && (StringUtil.equals(keyword, institution.getName()))) {
            return false;
        }
        // Any other keyword drops the selection and clears the typed credentials; true tells the
        // caller that the keyword changed.
        institution = null;
        getViewer().clearCredentialInput();
        Logr.debug("LoginFragmentPresenter", "clear mInstitution and credential input since keyword changed: " + keyword);
        return true;
    }

    /**
     * Returns true only when every condition holds, besides the biometricShown check: API 23 (M)
     * or later, touch_id_authenticate set in preferences, BbBaseApplication.canShowBioMetricDialog
     * true, and saved school credentials whose user_name equals userName ignoring case. Example: a
     * saved ABC and a userName of abc pass the name test. A user_name entry mapped to null makes
     * requireNonNull throw NullPointerException.
     */
    public boolean canBiometricAuth(String userName) {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                getLoginPreferences().getBoolean("touch_id_authenticate")) &&
                !biometricShown && BbBaseApplication.canShowBioMetricDialog && getLoginPreferences().getSchoolCredentials() != null && getLoginPreferences().getSchoolCredentials().containsKey("user_name") &&
                Objects.requireNonNull(getLoginPreferences().getSchoolCredentials().get("user_name")).equalsIgnoreCase(userName);
    }

    @VisibleForTesting
    public boolean hasValidInstitution() {
        // Valid means selected and with a non-empty id; refreshInstitution(), selectSearchOption()
        // and the TOS steps check it before using the institution.
        return (institution != null) && !StringUtil.isEmpty(institution.getId());
    }


    /**
     * The read runs on an io thread; LoginInfoCallback and LoginInfoErrorLogger receive the result
     * or the failure on the main thread.
     */
    @VisibleForTesting
    public void loadLoginData() {
        // The saved institution and username of the last session are put back into the form.
        Subscription subscription = Observable.create(new LoginInfoOnSubscribe(this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginInfoCallback(this), new LoginInfoErrorLogger(this));
        subscribe(subscription);
    }

    /**
     * Logs in on an io thread. The institutional policy the provider returns goes on the main
     * thread to CredentialSaveAction, which also holds the username, password and
     * keep-me-logged-in flag. Any failure goes to NativeLoginErrorAction along with
     * isCredentialContained.
     */
    public void nativeLogin(final String username, final String password, final boolean keepMeLoggedIn, final boolean isCredentialContained) {
        PerformanceLogger.loginStart();
        Subscription subscription = Observable.create(new Observable.OnSubscribe<InstitutionalPolicy>() {
            @Override
            public void call(Subscriber<? super InstitutionalPolicy> subscriber) {
                try {
                    InstitutionalPolicy policy = getDataProvider().login(username, password, keepMeLoggedIn, isCredentialContained);
                    subscriber.onNext(policy);
                    subscriber.onCompleted();

                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(new Action1<Throwable>() {
            // This doOnError hook runs before the error subscriber and does not consume the error,
            // so NativeLoginErrorAction still receives it after the reset-password offer.
            @Override
            public void call(Throwable throwable) {
                // A wrong password offers the password reset for that username.
                if (throwable instanceof LoginException && ((LoginException) throwable).getCode() == LoginErrorCode.CREDENTIAL_ERROR
                        && null != getViewer()) {
                    getViewer().onResetPassword(username);
                }
            }
        }).subscribe(new CredentialSaveAction(this, username, password, keepMeLoggedIn), new NativeLoginErrorAction(this, isCredentialContained));
        subscribe(subscription);
    }

    /**
     * Refreshes the institutional policy on an io thread and tells the view nothing. The
     * Observable only completes or fails. A failure is logged in doOnError, and the empty error
     * action then consumes it, since RxJava 1 throws OnErrorNotImplementedException when a
     * subscriber has no error action.
     */
    public final void loadTos() {
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                try {
                    getDataProvider().freshInstitutionalPolicy();
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logr.debug(throwable.getMessage(), throwable);
            }
        }).subscribe(new Action1<Void>() {
            @Override
            public void call(Void ignored) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Already logged in doOnError.
            }
        });
    }

    @VisibleForTesting
    public void refreshInstitution() {
        // Restored state may lack an institution or its id; in that case the view is not touched
        // and nothing waits.
        if (!hasValidInstitution()) {
            return;
        }
        // The view is told at once; the selection callback follows only after the wait below.
        getViewer().onInstitutionLoaded(institution);

        // Waits on an io thread until the search input is shown (at most two seconds). The view
        // callback then runs on the main thread.
        Subscription subscription = Observable.just(institution).observeOn(Schedulers.io())
                .doOnNext(new InstitutionAwaitAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InstitutionSelectedAction(this), new InstitutionLoadErrorAction(this));
        subscribe(subscription);
    }

    /**
     * The keyword is stored before the saved login data is read, so getSkipLoginFrom() already
     * returns it during that load.
     */
    public void loadData(String keyword) {
        this.keyword = keyword;
        loadLoginData();
    }

    /**
     * Notifies the data provider on an io thread. Catching Throwable routes even Errors to
     * ErrorLoggingSubscriber, and no result reaches the view.
     */
    public void onLoginSuccessAnimationEnd() {
        Subscription subscription = Observable.create(new Observable.OnSubscribe<Void>() {
            @Override public void call(Subscriber<? super Void> subscriber) {
                try {
                    getDataProvider().loginSuccessAnimationDidFinished();
                    subscriber.onCompleted();
                } catch (Throwable e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe(new ErrorLoggingSubscriber("failed to notify login success animation end"));
        subscribe(subscription);
    }

    /**
     * Reads whether the user agreed to the TOS and calls onTosCheckResult() with it, which shows
     * the TOS dialog when not. If the check fails, the error is only logged and no dialog appears.
     */
    public final void refreshTos(boolean agreement) {
        // TosAgreementOnSubscribe reads the agreement on an io thread; onTosCheckResult() then
        // runs on the main thread.
        Subscription subscription = Observable.create(new TosAgreementOnSubscribe(this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean tosAgreed) {
                onTosCheckResult(tosAgreed);
            }
        }, new LoginErrorLogger(this));
        subscribe(subscription);
    }

    public void selectSearchOption(final int index) {
        // index refers to the last search result. An index outside it, or any index before a
        // search, throws IndexOutOfBoundsException.
        institution = getInstitutions().get(index);
        // Saved as the school of the coming login, before its settings and policy are read.
        getDataProvider().setInstitution(institution);
        // Banner loading depends only on mobile support, so it starts even when the validity check
        // below fails.
        if (institution.isMobileSupported()) {
            loadBannerImage();
        }
        if (hasValidInstitution()) {
            getViewer().onInstitutionSelected(institution);
            // Institutions with forced web login skip the policy fetch.
            if (!institution.isForceWebLogin()) {
                fetchInstitutionPolicy(institution.getId());
            }
            if (BbBaseApplication.getInstance() != null) {
                String savedPeopleSoftId = getLoginPreferences().getString("people_soft_institution_id");
                // A different or missing saved institution id turns biometric login off by
                // removing touch_id_authenticate, so canBiometricAuth() returns false until it is
                // set again. The match ignores case, so a saved ABC and a new abc keep the
                // setting.
                if (savedPeopleSoftId == null || !savedPeopleSoftId.equalsIgnoreCase(institution.getPeopleSoftInstitutionId())) {
                    getLoginPreferences().remove("touch_id_authenticate");
                }
                // Saved after the comparison, so the next selection is compared with this one.
                getLoginPreferences().saveString("people_soft_institution_id", institution.getPeopleSoftInstitutionId());
            }
        } else {
            Logr.error("Institution is not valid");
        }
    }

    /**
     * Stores the choice and logs TOS_AGREED or TOS_DISAGREED before the view is told. Agreeing
     * leads to onVerifyCookiesSuccess() for a valid institution with forced web login and to
     * onNativeLoginSuccess() otherwise, the same choice onTosCheckResult() makes.
     */
    public void onTosResult(boolean agreed) {
        getDataProvider().setTosAgreement(agreed);
        logTosEvent(agreed ? "TOS_AGREED" : "TOS_DISAGREED");

        if (agreed) {
            boolean forceWebLogin = hasValidInstitution() && institution.isForceWebLogin();
            if (forceWebLogin) {
                getViewer().onVerifyCookiesSuccess();
            } else {
                getViewer().onNativeLoginSuccess();
            }
        } else {
            // The institutional policy shown with the TOS is refreshed after a refusal, and the view
            // reset is told whether web login is forced.
            loadTos();
            getViewer().resetLoginViewWhenTosDisagree(hasValidInstitution() && institution.isForceWebLogin());
        }
    }

    /**
     * Puts back the state saved with the view; refreshInstitution() shows the institution again.
     */
    public void restoreState(String schoolCode, Institution institution, InstitutionalPolicy institutionPolicy) {
        this.keyword = schoolCode;
        this.institution = institution;
        this.institutionalPolicy = institutionPolicy;
        refreshInstitution();
    }

    /**
     * Stores the path under banner_image_path. downloadBanner() calls it with the downloaded
     * file's path, or with an empty path when there is no alternate banner.
     */
    public final void saveBannerImagePath(String imagePath) {
        getLoginPreferences().saveString("banner_image_path", imagePath);
    }

    @VisibleForTesting
    public void loadBannerImage() {
        // Reads the banner settings on an io thread and starts the download from that thread for a
        // non-null result. With no observeOn, no step here moves to the main thread.
        Subscription subscription = Observable.create(new Observable.OnSubscribe<BannerImageBean>() {
            @Override
            public void call(Subscriber<? super BannerImageBean> subscriber) {
                try {
                    subscriber.onNext(getDataProvider().getBannerImage());
                    subscriber.onCompleted();
                } catch (Throwable e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe(
                new Observer<BannerImageBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logr.debug("failed to load login settings", e);
                    }

                    @Override
                    public void onNext(BannerImageBean bean) {
                        if (null != bean) {
                            downloadBanner(bean);
                        }
                    }
                });
        subscribe(subscription);
    }

    /**
     * Searches synchronously on the caller's thread and returns one option per result, in result
     * order, labelled with the institution name. A null keyword returns an empty list and leaves
     * the cache alone.
     */
    public List<BaseAutoCompleteOption> queryInstitutions(CharSequence keyword) {
        List<? extends Institution> searchResult;
        List<BaseAutoCompleteOption> options = new ArrayList<BaseAutoCompleteOption>();
        if (null == keyword) {
            return options;
        }
        try {
            PerformanceLogger.institutionSearchStarted();
            searchResult = getDataProvider().institutions(keyword.toString());
            // Replaces the cached list that selectSearchOption() indexes into.
            institutions = searchResult;
            for (Institution institution : searchResult) {
                options.add(new BaseAutoCompleteOption(institution.getName()));
            }

            // The end timing is logged only on success.
            PerformanceLogger.institutionSearchEnd();
            return options;
        } catch (Exception e) {
            // On failure the error is logged and the options gathered so far are returned; the
            // list is empty when the provider call itself failed.
            Logr.debug("Failed during searching " + keyword, e);
            // The failure reaches the view through InstitutionSearchFailureAction on the main
            // thread, whichever thread ran the search.
            subscribe(Observable.just(e).observeOn(AndroidSchedulers.mainThread()).subscribe(new InstitutionSearchFailureAction(this, keyword)));
        }
        return options;
    }

    public void onInstitutionShown() {
        initLatch.countDown();
    }

    public boolean isPolicyUrl(String url) {
        // Prefix match: with a policy URL P, both P and P followed by a query string count. url
        // must be non-null when a policy exists.
        return hasInstitutionalPolicy() && url.startsWith(institutionalPolicy.getInstitutionalPolicyUrl());
    }

    public final void onTosCheckResult(boolean tosAgreed) {
        // Agreement leads to the same next step as in onTosResult(); a TOS event is logged here
        // only when the dialog is shown.
        if (tosAgreed) {
            if (hasValidInstitution() && institution.isForceWebLogin()) {
                getViewer().onVerifyCookiesSuccess();
            } else {
                getViewer().onNativeLoginSuccess();
            }
        } else {
            this.getViewer().showTosDialog();
            logTosEvent("TOS_SHOWN");
        }
    }

    /**
     * Sends the event name as Type and the embedded TOS version as Result to the login telemetry
     * log.
     */
    public final void logTosEvent(String eventName) {
        HashMap<String, String> event = new HashMap<>();
        event.put("Type", eventName);
        event.put("Result", getDataProvider().getEmbeddedTosVersion());
        // hostActivity is null until attachActivity() is called.
        TelemetryLogUtil.logHasMapTelemetry(hostActivity, "login", event);
    }

    public void showBiometricMessage(String status) {
        // Does nothing until showBiometricDialog() has created a dialog, as is the case when the
        // biometric prompt is enabled.
        if (biometricDialog != null) {
            biometricDialog.updateStatus(status);
        }
    }

    /**
     * Starts the timing, then runs InstitutionalPolicyOnSubscribe with eid and institutionId on an
     * io thread; CookieVerifyAction or VerifyCookiesErrorAction gets the outcome on the main
     * thread.
     */
    public void verifyCookies(String eid, String institutionId) {
        PerformanceLogger.verifyCookiesStart();
        Subscription subscription = Observable.create(new InstitutionalPolicyOnSubscribe(this, eid, institutionId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CookieVerifyAction(this), new VerifyCookiesErrorAction(this));
        subscribe(subscription);
    }

    public void attachActivity(AppCompatActivity activity) {
        this.hostActivity = activity;
    }

    /**
     * Replaces any earlier handler with one built from string resources for the title, description
     * and cancel text, then starts authentication; the fallback dialog copies these texts from the
     * handler.
     */
    public void startBiometricAuth(AppCompatActivity activity, BiometricCallback biometricCallback) {
        biometricManager = new BiometricBuilder(activity)
                .setTitle(activity.getString(R.string.bblogin_touch_id_alert_title))
                .setDescription(activity.getString(R.string.bblogin_unlock_alert_message))
                .setNegativeButtonText(activity.getString(R.string.bblogin_btn_alert_cancel))
                .build();

        biometricManager.authenticate(biometricCallback, true);

        //Biometric dialog occurs only if Biometric prompt was not able to invoke
        if (!BiometricUtils.isBiometricPromptEnabled()) {
            showBiometricDialog(activity, biometricCallback);
        }
    }

    public void dismissBiometricDialog() {
        if (biometricDialog != null) {
            biometricDialog.dismiss();
        }
    }

    public final void showBiometricDialog(AppCompatActivity activity, BiometricCallback biometricCallback) {
        // Any earlier dialog is dismissed first, so at most one is shown. biometricManager must
        // already be set, as startBiometricAuth() does.
        dismissBiometricDialog();
        biometricDialog = new BiometricDialogView(activity, biometricCallback);
        biometricDialog.setTitle(biometricManager.title);
        biometricDialog.setDescription(biometricManager.description);
        biometricDialog.setButtonText(biometricManager.negativeButtonText);
        biometricDialog.setCanceledOnTouchOutside(false);
        biometricDialog.show();
    }

    public final void downloadBanner(final BannerImageBean bean) {
        if (!StringUtil.isEmpty(bean.getAltbannerimage())) {
            String imageUrl = "https://" + getLoginPreferences().getString("school_domain_name") + bean.getAltbannerimage();
            getDataProvider().downloadBannerImage("0000",
                    "", imageUrl, "bannerImage", new FileDownloadCallback() {
                        @Override
                        public void onError(DownloadException cause) {
                            Logr.debug("failed to download banner image", cause);
                        }

                        @Override
                        public void onProgress(double progress) {
                        }

                        @Override
                        public void onComplete(String fileAbsolutePath) {
                            saveBannerImagePath(fileAbsolutePath);
                        }
                    });
        } else {
            saveBannerImagePath("");
        }
    }

    /**
     * Needs startBiometricAuth() to have run, since biometricManager is assigned only there.
     */
    public void cancelBiometricAuth() {
        biometricManager.cancelAuthentication();
    }

    public String getPasswordResetUrl(String username) {
        return getDataProvider().getResetPasswordUrl(username);
    }

}
