/*
 * Each test starts on fresh data with the launch activity shown and the login activity built from
 * the intent the launch started for a result. The tests then call the login fragment's methods
 * directly and check the outcome through shadows and the texts on screen. The login's result
 * reaches the launch only through receiveResult, after which the launch's next start is read.
 * Every activity built through show is kept in the shown list, so the fingerprint test can pause
 * and stop them all and bring back only the newest one, as leaving and returning to the app does.
 */
package com.melnofen.android.bblogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.launch.LaunchActivityImpl;
import com.melnofen.android.bbinstructor.login.LoginDataProviderImpl;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.bbinstructor.util.AuthUtil;
import com.melnofen.android.bblogin.activity.LoginActivity;
import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.android.bblogin.ftw.FtwLoginActivity;
import com.melnofen.android.bblogin.ftw.FtwLoginFragment;
import com.melnofen.android.bblogin.view.BbLoginInstitutionSearchView;
import com.melnofen.android.bblogout.LogoutActivity;
import com.melnofen.android.bblogout.LogoutComponent;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The login as the launch screen opens it: a login that reaches the course timeline, the errors of
 * a wrong password and of the institution that checks licences, the web login (to the timeline, or
 * the licence error), an institution search that finds nothing, and the fingerprint unlock of the
 * saved login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /** The activities started so far, in order. */
    private final List<ActivityController<? extends Activity>> shown = new ArrayList<>();
    /**
     * Reassigned after the sign-out in the fingerprint test, together with loginIntent, login and
     * fragment.
     */
    private Activity launch;
    private Intent loginIntent;
    private LoginActivity login;
    private LoginFragment fragment;

    @Before
    public void openTheLogin() throws Exception {
        // Fresh data first, so the launch finds no session and asks for the login.
        SignedInSession.freshData();
        launch = show(new Intent(RuntimeEnvironment.getApplication(), LaunchActivityImpl.class));
        showTheLogin();
    }

    /** Starts the activity of an intent, set up and shown. */
    private Activity show(Intent intent) throws Exception {
        shown.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().windowFocusChanged(true));
        return shown.get(shown.size() - 1).get();
    }

    /** Starts the login that the launch asks for. */
    private void showTheLogin() throws Exception {
        // The intent is kept so the login's result can later be delivered to the launch against
        // the same request.
        loginIntent = Screens.startedForResult(launch).intent;
        login = (LoginActivity) show(loginIntent);
        fragment = login.loginFragment;
        // The form is used only after the search view has become focusable.
        Screens.waitFor("the search", () -> fragment.institutionSearchView.isFocusable());
    }

    private void logIn(String institution, String username, String password) throws Exception {
        // Index 0 is the first result of the query, so the query must list the wanted institution
        // first.
        fragment.performQuery(institution);
        fragment.onSearchOptionItemClick(0);
        // The credentials form is filled in only once it is shown.
        Screens.waitFor("the credentials form", () -> fragment.nativeLayout.isShown());
        fragment.onNativeLoginClick(username, password, true, false);
    }

    private void agreeToTheTerms() throws Exception {
        BbKitAlertDialog[] terms = new BbKitAlertDialog[1];
        // The terms dialog is a fragment found by its tag; the array carries it out of the lambda.
        Screens.waitFor("the terms of use", () -> (terms[0] = (BbKitAlertDialog) fragment.getParentFragmentManager()
                .findFragmentByTag(LoginFragment.TOS_AGREEMENT_DIALOG_TAG)) != null);
        // The primary button is the agreement; the login goes on only after it.
        terms[0].getDialog().findViewById(R.id.btn_dialog_primary).performClick();
    }

    @Test
    public void aLoginReachesTheCourseTimeline() throws Exception {
        logIn(SignedInSession.INSTITUTION, SignedInSession.USERNAME, SignedInSession.PASSWORD);
        agreeToTheTerms();
        Screens.waitFor("the login's end", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // A new provider reads the saved login, which proves the username was stored and not only
        // held by the activity.
        assertEquals(SignedInSession.USERNAME, new LoginDataProviderImpl().loginInfo().getUsername());

        // Hands the login's result to the launch, which then starts the next screen; its
        // component_name extra names the course timeline.
        shadowOf(launch).receiveResult(loginIntent, Activity.RESULT_OK, null);
        assertEquals("course_timeline", Screens.next(launch).getIntent().getStringExtra("component_name"));
    }

    /**
     * The web login of an institution (all of them, on a copy of the data, ask for it): the school's
     * page signs in, sets its cookies, the session's token among them, and goes to the success page
     * that names the user; the web view hands that over to the login.
     */
    private void logInOnTheWeb(String institution, String host, String userId) throws Exception {
        // Reads the copy that the property names, which is the fresh one from openTheLogin, and
        // sets isForceWebLogin on every institution. It writes the result to a second copy and
        // points the property at that; the SDK is not initialised again here.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("sdk.standin.data"))), "UTF-8"));
        for (int i = 0; i < data.getJSONArray("institutions").length(); i++) {
            data.getJSONArray("institutions").getJSONObject(i).put("isForceWebLogin", true);
        }
        File copy = File.createTempFile("sdk-standin-", ".json");
        copy.deleteOnExit();
        Files.write(copy.toPath(), data.toString().getBytes("UTF-8"));
        System.setProperty("sdk.standin.data", copy.getPath());

        fragment.performQuery(institution);
        fragment.onSearchOptionItemClick(0);
        Screens.waitFor("the web login", () -> fragment.ftwLayout.isShown());
        fragment.ftwLayout.findViewById(R.id.bblogin_ftw_web_login_btn).performClick();
        Intent web = Screens.startedForResult(login).intent;
        FtwLoginActivity page = (FtwLoginActivity) Screens.start(web);
        // The cookies are set for the school's host before the success page is reported, so the
        // web login finds them there.
        CookieManager.getInstance().setCookie(host, "JSESSIONID=8a1f0c2d");
        CookieManager.getInstance().setCookie(host, "s_session_id=tgc-7f3a9c");
        // The web view belongs to the fragment tagged "FtwLoginActivity" inside the page activity.
        WebView view = ((FtwLoginFragment) page.getSupportFragmentManager().findFragmentByTag("FtwLoginActivity")).getWebView();
        // Calling the client's onPageStarted with the success URL stands for the navigation; no
        // page is loaded.
        shadowOf(view).getWebViewClient().onPageStarted(view, host + "/webapps/login/customAuthSuccess?user_id=" + userId, null);
        // The page's own result code and intent are passed to the login, as the system would
        // deliver them.
        shadowOf(login).receiveResult(web, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    @Test
    public void aWebLoginReachesTheCourseTimeline() throws Exception {
        logInOnTheWeb(SignedInSession.INSTITUTION, "https://learn.northvale.example.edu", "_u_10_1");
        agreeToTheTerms();
        Screens.waitFor("the login's end", login::isFinishing);

        // The result code is the one the login set, not a fixed RESULT_OK.
        shadowOf(launch).receiveResult(loginIntent, shadowOf(login).getResultCode(), null);
        assertEquals("course_timeline", Screens.next(launch).getIntent().getStringExtra("component_name"));
    }

    @Test
    public void aWebLoginAtTheInstitutionThatChecksLicencesEndsInTheLicenceError() throws Exception {
        logInOnTheWeb(SignedInSession.LICENCE_INSTITUTION, "https://courses.harbor.example.edu", "_u_30_1");
        // At the licence-checking institution the web login stops on the login screen, which shows
        // the licence error.
        Screens.waitForText(login, login.getString(R.string.bblogin_error_license_invalid));
    }

    @Test
    public void aWrongPasswordShowsTheCredentialError() throws Exception {
        logIn(SignedInSession.INSTITUTION, SignedInSession.USERNAME, "not-the-password");
        // The wrong password leaves the login open, showing the credential error.
        Screens.waitForText(login, login.getString(R.string.bblogin_error_credential_incorrect));
    }

    @Test
    public void theInstitutionThatChecksLicencesEndsInTheLicenceError() throws Exception {
        logIn(SignedInSession.LICENCE_INSTITUTION, SignedInSession.LICENCE_USERNAME, SignedInSession.LICENCE_PASSWORD);
        Screens.waitForText(login, login.getString(R.string.bblogin_error_license_invalid));
    }

    @Test
    public void anEmptySearchSaysSo() throws Exception {
        BbLoginInstitutionSearchView search = fragment.institutionSearchView;
        // The field is focused before the text is set, as it would be when a user types.
        search.requestFocus();
        search.setText("no such school");
        Screens.waitFor("the search's popup", () -> search.dropDownPopup.isShowing());
        // A search without results puts the empty view, not a list, into the drop-down popup.
        assertEquals(search.emptyView, search.dropDownPopup.getContentView());
    }

    @Test
    public void aFingerprintUnlocksTheSavedLoginAfterASignOut() throws Exception {
        // A device with a fingerprint sensor and one fingerprint enrolled; after the login the
        // offer to log in with it next time is taken, and the credentials are saved encrypted.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        // USE_BIOMETRIC is granted so the biometric prompt can be shown later.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_BIOMETRIC);
        logIn(SignedInSession.INSTITUTION, SignedInSession.USERNAME, SignedInSession.PASSWORD);
        agreeToTheTerms();
        // The offer appears only after the terms are agreed; it is read from the login's
        // touchIdDialog field.
        Screens.waitFor("the fingerprint offer", () -> login.touchIdDialog != null && login.touchIdDialog.isShowing());
        // The positive button takes the offer; the login then finishes.
        login.touchIdDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor("the login's end", login::isFinishing);

        // Signed out (Sign Out, confirmed), the launch opens the login again; the user leaves the
        // app and comes back to it.
        AppCompatActivity host = (AppCompatActivity) show(new Intent(app, AppCompatActivity.class));
        // The logout component is opened by URI from a plain host activity, as the app's menu
        // would.
        AppKit.getInstance().getNavigator().open(host, ComponentURI.createComponentUri(LogoutComponent.COMPONENT_NAME));
        // The logout activity is built from the intent the host started.
        LogoutActivity logout = (LogoutActivity) show(Screens.nextStarted(host));
        ((BbKitAlertDialog) logout.getSupportFragmentManager().getFragments().get(0)).getDialog()
                .findViewById(R.id.btn_dialog_primary).performClick();
        // The array carries the launch intent that the confirmed logout starts out of the lambda.
        Intent[] relaunch = new Intent[1];
        Screens.waitFor("the launch", () -> (relaunch[0] = Screens.nextStarted(logout)) != null);
        // showTheLogin replaces login, fragment and loginIntent, so the checks below apply to the
        // new login.
        launch = show(relaunch[0]);
        showTheLogin();
        // Every activity built so far is paused and stopped, as leaving the app would do, and then
        // only the newest, the new login, is restarted and resumed.
        for (ActivityController<? extends Activity> controller : shown) {
            controller.pause().stop();
        }
        shown.get(shown.size() - 1).restart().resume();

        // The login asks for the fingerprint: a refused one leaves the form, an accepted one logs in.
        Screens.waitFor("the fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // One failed attempt; idle runs its callbacks, and the login must stay open with the form.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        Screens.idle();
        assertFalse(login.isFinishing());
        // A successful attempt finishes the login with RESULT_OK, and AuthUtil then reports a
        // logged-in user.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        Screens.waitFor("the login's end", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(AuthUtil.isUserLoggedIn());
    }
}
