/*
 * Presenter for the landing flow that runs each startup step as an Observable on the io scheduler.
 * Except for the init-error and certificate steps, results are delivered on the main thread. The
 * work lives in OnSubscribe and subscriber classes that receive this presenter, and the static
 * accessors expose launchDataProvider and mViewer from outside the class. routeAfterLogin is the
 * branch point: a logged-in user reaches navigation, directly or after launch data loads, while
 * anyone else triggers init-error handling and is sent to login.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bblaunch.LaunchDataProvider;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TosAgreementStore extends RxPresenter<LandingView> {
    public static final String TAG = "gh";

    @NonNull
    public LaunchDataProvider launchDataProvider;

    /**
     * Set when the launch data could not be loaded because the app is offline.
     */
    public boolean offlineMode;

    public TosAgreementStore(@NonNull LandingView landingView, @NonNull LaunchDataProvider launchDataProvider) {
        super(landingView);
        this.launchDataProvider = launchDataProvider;
    }

    public static String getTag() {
        return TAG;
    }

    public static LaunchDataProvider launchDataProviderOf(TosAgreementStore store) {
        return store.launchDataProvider;
    }

    /**
     * viewerOf, getViewerOf and attachedViewerOf all return the same mViewer field.
     */
    public static Viewer viewerOf(TosAgreementStore store) {
        return store.mViewer;
    }

    public static Viewer getViewerOf(TosAgreementStore store) {
        return store.mViewer;
    }

    public static Viewer attachedViewerOf(TosAgreementStore store) {
        return store.mViewer;
    }

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    /**
     * launchCodeIfExists is handed to LaunchDataOnSubscribe unchanged; routeToNavigation always
     * passes false.
     */
    public void continueAfterLogin(boolean launchCodeIfExists) {
        subscribe(Observable.create(new LaunchDataOnSubscribe(this, launchCodeIfExists)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NavigationSubscriber(this)));
    }

    public void loadSetupData() {
        subscribe(Observable.create(new SetupDataOnSubscribe(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SetupDataSubscriber(this)));
    }

    public void startRoute() {
        subscribe(Observable.create(new UserInfoOnSubscribe(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserInfoAction(this), new UserInfoErrorAction(this)));
    }

    @VisibleForTesting
    public void handleInitError() {
        // This Subscription is not passed to the presenter's subscribe, and failures are observed
        // only through ErrorLoggingAction in doOnError.
        Observable.create(new InitErrorOnSubscribe(this)).subscribeOn(Schedulers.io()).doOnError(new ErrorLoggingAction(this)).subscribe();
    }

    @VisibleForTesting
    public void checkCertificates() {
        // There is no observeOn here, so CertificateCheckAction and CertificateCheckErrorAction
        // run on an io thread rather than the main thread.
        subscribe(Observable.create(new CertificateCheckOnSubscribe(this)).subscribeOn(Schedulers.io()).subscribe(new CertificateCheckAction(this), new CertificateCheckErrorAction(this)));
    }

    @VisibleForTesting
    public void registerCertFile(@NonNull File file) {
        this.launchDataProvider.registerCaCertFile(file);
        // Routing happens right after registration, on the caller's thread.
        mViewer.route();
    }

    public void registerCaFile(@NonNull File file) {
        // An existing file is registered synchronously. Otherwise CaCertFileOnSubscribe works with
        // the file on io, and CaCertFileSubscriber handles the outcome on the main thread.
        if (file.exists()) {
            registerCertFile(file);
        } else {
            subscribe(Observable.create(new CaCertFileOnSubscribe(this, file)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CaCertFileSubscriber(this, file)));
        }
    }

    public void routeAfterLogin(boolean loggedIn) {
        if (loggedIn) {
            routeToNavigation();
            return;
        }
        // Init-error handling only starts in the background; toLogin follows at once without
        // waiting for it.
        handleInitError();
        getViewer().toLogin();
    }

    public void routeToNavigation() {
        // Instructors, and users whose viewer does not need the landing page API, go straight to
        // navigation with null; all others first load launch data through
        // continueAfterLogin(false).
        if (getViewer().isInstructor() || !getViewer().isNeedLandingPageApi()) {
            getViewer().toNavigation(null);
        } else {
            continueAfterLogin(false);
        }
    }
}
