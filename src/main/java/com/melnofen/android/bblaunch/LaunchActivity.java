/*
 * Entry activity that decides where the app goes at launch. It finishes duplicate copies, asks for
 * storage permission, and has the presenter register the CA file; route() then either opens login
 * or hands off to the presenter's startRoute. Static helpers build launch intents that mark their
 * origin under EXTRA_FROM_PLATFORM, and onCreate stores that marker in fromPlatform, which route,
 * toLogin and isDuplicateInstance all read. Login is opened for a result with request code 8955 or
 * 8956, and onActivityResult sends each code to its own handler. Subclasses supply the data
 * provider and the default root component segment.
 */
package com.melnofen.android.bblaunch;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BbCertificateUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import unnamed.LandingView;
import unnamed.TosAgreementStore;

public abstract class LaunchActivity extends BbActivity<TosAgreementStore> implements LandingView {

    /**
     * Passed to checkPermission in onCreate unless shouldRequestStoragePermission is overridden to
     * return false.
     */
    public static final String[] storagePermissions = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Set in onCreate from the intent extra; null when the intent has none, which toLogin treats
     * like the splash case.
     */
    public String fromPlatform;

    /**
     * Each helper below starts from the package's launcher intent and only adds a data URI, flags
     * and the origin extra.
     */
    public static Intent getLaunchIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    @NonNull
    public static Intent toLaunchIntentForSessionExpired(Context context) {
        Intent intent = getLaunchIntent(context);
        // A timestamped data URI makes each session-expired intent distinct from the last under
        // Intent.filterEquals.
        intent.setData(Uri.parse("sessionexpired:" + System.currentTimeMillis()));
        intent.putExtra(LaunchConstant.EXTRA_FROM_PLATFORM, LaunchConstant.FROM_SESSION_EXPIRED);
        return intent;
    }

    @NonNull
    public static Intent toLaunchIntentForLogOut(Context context) {
        Intent intent = getLaunchIntent(context);
        // With FROM_LOG_OUT, route skips the presenter and toLogin opens login without splash
        // under request code 8955.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(LaunchConstant.EXTRA_FROM_PLATFORM, LaunchConstant.FROM_LOG_OUT);
        return intent;
    }

    @NonNull
    public static Intent toLaunchIntentForNotification(Context context) {
        Intent intent = getLaunchIntent(context);
        // FROM_NOTIFICATION keeps isDuplicateInstance false even when the activity is brought to
        // front.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(LaunchConstant.EXTRA_FROM_PLATFORM, LaunchConstant.FROM_NOTIFICATION);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These codes are the ones toLogin passes when opening login; any other code is ignored
        // here.
        switch (requestCode) {
            case 8955:
                handleLoginResult(resultCode);
                break;
            case 8956:
                handleSessionExpiredResult(resultCode);
                break;
            default:
                break;
        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        // The orientation is locked before super.onCreate, and only on phones; tablets keep free
        // rotation.
        if(!DeviceUtil.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
        fromPlatform = getIntent().getStringExtra(LaunchConstant.EXTRA_FROM_PLATFORM);
        // This check reads fromPlatform, so it must run after the line above.
        if (isDuplicateInstance(getIntent())) {
            Logr.info("LaunchActivity", "Finish duplicate instances of " + getClass().getSimpleName());
            finish();
            return;
        }

        // Runs only on first creation, so a recreated activity does not repeat the permission
        // request or CA registration.
        if (savedInstanceState == null) {
            if (shouldRequestStoragePermission()) {
                // When the check fails the flow stops here; the granted callback below resumes
                // with registerCaFileAndRoute and the denied callback finishes the activity.
                if (!checkPermission(storagePermissions)) return;
            }

            registerCaFileAndRoute();
        }
    }

    @Override
    public void onRequestPermissionsDenied(@NonNull String[] permissions) {
        finish();
    }

    @Override
    public void onRequestPermissionsGranted(@NonNull String[] permissions) {
        registerCaFileAndRoute();
    }

    public boolean shouldRequestStoragePermission() {
        return true;
    }

    public abstract LaunchDataProvider createDataProvider();

    @Override
    public TosAgreementStore createPresenter() {
        return new TosAgreementStore(this, createDataProvider());
    }

    @Override
    public void onError() {
        finish();
    }

    @Override
    public void route() {
        if (isFromSessionExpired() || isFromLogOut()) {
            toLogin();
        } else {
            mPresenter.startRoute();
        }
    }

    @Override
    public boolean isNeedLandingPageApi() {
        // When the intent names a component segment, the landing-page API is not needed because
        // toNavigation opens that segment directly.
        return getComponentSegment() == null;
    }

    @Override
    public void toLogin() {
        // Trace: null or empty gives splash and 8955; FROM_LOG_OUT gives no splash and 8955;
        // FROM_SESSION_EXPIRED gives no splash and 8956, which later reaches
        // handleSessionExpiredResult.
        if (TextUtils.isEmpty(fromPlatform)) {
            openLoginWithSplash(true, 8955);
            return;
        }

        switch (fromPlatform) {
            case LaunchConstant.FROM_LOG_OUT:
                openLoginDefault(8955);
                break;
            case LaunchConstant.FROM_SESSION_EXPIRED:
                openLoginDefault(8956);
                break;
            case LaunchConstant.FROM_NOTIFICATION:
            case LaunchConstant.FROM_DEEP_LINKING:
            default:
                openLoginWithSplash(true, 8955);
                break;
        }
    }

    @Override
    public void toNavigation(Integer launchCode) {
        try {
            String componentSegment = getComponentSegment();
            // Without a segment extra, the subclass's default root segment is used with a
            // timestamp parameter added.
            if (componentSegment == null) {
                componentSegment = ComponentURI.PathSegment.obtain(getDefaultRootComponentSegment(launchCode))
                    .parameter("timestamp", String.valueOf(System.currentTimeMillis()))
                    .build().toString();
            }
            AppKit.getInstance().getNavigator().open(this, ComponentURI.createComponentUri(componentSegment, true));
        } catch (Exception e) {
            // Failures are only logged; finish below runs whether or not the navigator opened
            // anything.
            Logr.error("LaunchActivity", "illegal component uri segment: " + getDefaultRootComponentSegment(launchCode), e);
        }
        finish();
    }

    public abstract String getDefaultRootComponentSegment(Integer launchCode);

    @Override
    public String getRequestPermissionDialogTitle(@NonNull String[] permissions) {
        return getString(R.string.bblaunch_permission_hint_dialog_title);
    }

    @Override
    public String getRequestPermissionDialogMessage(@NonNull String[] permissions) {
        return getString(R.string.bblaunch_permission_hint_storage_msg,
            BbBaseApplication.getInstance().getAppName());
    }

    /**
     * The destination file comes from BbCertificateUtil; copyCaCertFile below fills such a file
     * from the app's CA asset.
     */
    public void registerCaFileAndRoute() {
        File caFile = BbCertificateUtil.getDestCaFile(BbBaseApplication.getInstance(),
            BbCertificateUtil.getCaAssetId());
        mPresenter.registerCaFile(caFile);
    }

    @Override
    public void copyCaCertFile(File caFile) throws IOException {
        BbCertificateUtil.copy(BbBaseApplication.getInstance(), BbCertificateUtil.getCaAssetId(), caFile);
    }

    @Override
    public boolean isInstructor() {
        return CommonUtil.isInstructor();
    }

    /**
     * With this default, an OK result for request 8956 just finishes, because
     * handleSessionExpiredResult only continues when the user changed.
     */
    public boolean isUserChanged() {
        return false;
    }

    public final String getComponentSegment() {
        return getIntent().getStringExtra(LaunchConstant.DEFAULT_COMPONENT_SEGMENT);
    }

    public final void openLoginDefault(int requestCode) {
        openLoginPage(false, null, requestCode);
    }

    public final void openLoginWithSplash(boolean shouldSplash, int requestCode) {
        openLoginPage(shouldSplash, null, requestCode);
    }

    /**
     * Opens the login component.
     *
     * @param skipLoginFrom where the login was opened from; left out of the parameters when empty.
     */
    public final void openLoginPage(boolean shouldSplash, String skipLoginFrom, int requestCode) {
        HashMap<String, String> loginParameters = new HashMap<>();
        loginParameters.put(LaunchConstant.LoginProtocol.KEY_SHOULD_SPLASH, String.valueOf(shouldSplash));
        // Both wrappers above pass null, so only direct callers can add the from key.
        if (!TextUtils.isEmpty(skipLoginFrom)) {
            loginParameters.put(LaunchConstant.LoginProtocol.KEY_SKIP_LOGIN_FROM, skipLoginFrom);
        }

        String loginUri = ComponentURI.createComponentUri(LaunchConstant.LoginProtocol.COMPONENT_NAME, loginParameters);
        AppKit.getInstance().getNavigator().open(this, loginUri, requestCode);
    }

    /**
     * Finishes when login did not succeed; otherwise continues with the presenter for non-instructors
     * or opens the navigation for instructors.
     */
    public final void handleLoginResult(int resultCode) {
        if (resultCode != RESULT_OK) {
            finish();
        } else if (!isInstructor()) {
            mPresenter.continueAfterLogin(false);
        } else {
            // Instructors skip the presenter; a null launch code makes toNavigation ask
            // getDefaultRootComponentSegment(null) when the intent has no segment.
            toNavigation(null);
        }
    }

    public void handleSessionExpiredResult(int resultCode) {
        // A cancelled login after session expiry finishes the whole task affinity, not only this
        // activity.
        if (resultCode != RESULT_OK) {
            finishAffinity();
        } else if (isUserChanged()) {
            if(!isInstructor()) {
                mPresenter.continueAfterLogin(false);
            } else {
                toNavigation(null);
            }
        } else {
            finish();
        }
    }

    public final boolean isFromLogOut() {
        return LaunchConstant.FROM_LOG_OUT.equals(fromPlatform);
    }

    public final boolean isFromSessionExpired() {
        return LaunchConstant.FROM_SESSION_EXPIRED.equals(fromPlatform);
    }

    public final boolean isDuplicateInstance(Intent intent) {
        // Example: a launcher tap on an app already running sets BROUGHT_TO_FRONT with
        // fromPlatform null, so this returns true and onCreate finishes the copy.
        return ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0)
            && (!LaunchConstant.FROM_DEEP_LINKING.equals(fromPlatform))
            && (!LaunchConstant.FROM_NOTIFICATION.equals(fromPlatform));
    }
}
