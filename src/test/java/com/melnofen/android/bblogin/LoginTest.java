package com.melnofen.android.bblogin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.melnofen.android.bbinstructor.launch.LaunchActivityImpl;
import com.melnofen.android.bbinstructor.login.LoginDataProviderImpl;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.bblogin.activity.LoginActivity;
import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.android.bblogin.ftw.FtwLoginActivity;
import com.melnofen.android.bblogin.ftw.FtwLoginFragment;
import com.melnofen.android.bblogin.view.BbLoginInstitutionSearchView;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The login as the launch screen opens it: a login that reaches the course timeline, the errors of
 * a wrong password and of the institution that checks licences, the web login (to the timeline, or
 * the licence error), and an institution search that finds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LaunchActivityImpl launch;
    private Intent loginIntent;
    private LoginActivity login;
    private LoginFragment fragment;

    @Before
    public void openTheLogin() throws Exception {
        SignedInSession.freshData();
        launch = Robolectric.buildActivity(LaunchActivityImpl.class).setup().get();
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        Screens.waitFor("the login", () -> (next[0] = shadowOf(launch).getNextStartedActivityForResult()) != null);
        loginIntent = next[0].intent;
        login = (LoginActivity) Robolectric.buildActivity(
                Class.forName(loginIntent.getComponent().getClassName()).asSubclass(Activity.class), loginIntent)
                .setup().windowFocusChanged(true).get();
        fragment = login.loginFragment;
        Screens.waitFor("the search", () -> fragment.institutionSearchView.isFocusable());
    }

    private void logIn(String institution, String username, String password) throws Exception {
        fragment.performQuery(institution);
        fragment.onSearchOptionItemClick(0);
        Screens.waitFor("the credentials form", () -> fragment.nativeLayout.isShown());
        fragment.onNativeLoginClick(username, password, true, false);
    }

    @Test
    public void aLoginReachesTheCourseTimeline() throws Exception {
        logIn(SignedInSession.INSTITUTION, SignedInSession.USERNAME, SignedInSession.PASSWORD);
        BbKitAlertDialog[] terms = new BbKitAlertDialog[1];
        Screens.waitFor("the terms of use", () -> (terms[0] = (BbKitAlertDialog) fragment.getParentFragmentManager()
                .findFragmentByTag(LoginFragment.TOS_AGREEMENT_DIALOG_TAG)) != null);
        terms[0].getDialog().findViewById(R.id.btn_dialog_primary).performClick();
        Screens.waitFor("the login's end", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(SignedInSession.USERNAME, new LoginDataProviderImpl().loginInfo().getUsername());

        shadowOf(launch).receiveResult(loginIntent, Activity.RESULT_OK, null);
        assertEquals("course_timeline", Screens.next(launch).getIntent().getStringExtra("component_name"));
    }

    /**
     * The web login of an institution (all of them, on a copy of the data, ask for it): the school's
     * page signs in, sets its cookies, the session's token among them, and goes to the success page
     * that names the user; the web view hands that over to the login.
     */
    private void logInOnTheWeb(String institution, String host, String userId) throws Exception {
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
        ShadowActivity.IntentForResult[] web = new ShadowActivity.IntentForResult[1];
        Screens.waitFor("the school's page", () -> (web[0] = shadowOf(login).getNextStartedActivityForResult()) != null);
        FtwLoginActivity page = (FtwLoginActivity) Screens.start(web[0].intent);
        CookieManager.getInstance().setCookie(host, "JSESSIONID=8a1f0c2d");
        CookieManager.getInstance().setCookie(host, "s_session_id=tgc-7f3a9c");
        WebView view = ((FtwLoginFragment) page.getSupportFragmentManager().findFragmentByTag("FtwLoginActivity")).getWebView();
        shadowOf(view).getWebViewClient().onPageStarted(view, host + "/webapps/login/customAuthSuccess?user_id=" + userId, null);
        shadowOf(login).receiveResult(web[0].intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    @Test
    public void aWebLoginReachesTheCourseTimeline() throws Exception {
        logInOnTheWeb(SignedInSession.INSTITUTION, "https://learn.northvale.example.edu", "_u_10_1");
        BbKitAlertDialog[] terms = new BbKitAlertDialog[1];
        Screens.waitFor("the terms of use", () -> (terms[0] = (BbKitAlertDialog) fragment.getParentFragmentManager()
                .findFragmentByTag(LoginFragment.TOS_AGREEMENT_DIALOG_TAG)) != null);
        terms[0].getDialog().findViewById(R.id.btn_dialog_primary).performClick();
        Screens.waitFor("the login's end", login::isFinishing);

        shadowOf(launch).receiveResult(loginIntent, shadowOf(login).getResultCode(), null);
        assertEquals("course_timeline", Screens.next(launch).getIntent().getStringExtra("component_name"));
    }

    @Test
    public void aWebLoginAtTheInstitutionThatChecksLicencesEndsInTheLicenceError() throws Exception {
        logInOnTheWeb(SignedInSession.LICENCE_INSTITUTION, "https://courses.harbor.example.edu", "_u_30_1");
        Screens.waitForText(login, login.getString(R.string.bblogin_error_license_invalid));
    }

    @Test
    public void aWrongPasswordShowsTheCredentialError() throws Exception {
        logIn(SignedInSession.INSTITUTION, SignedInSession.USERNAME, "not-the-password");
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
        search.requestFocus();
        search.setText("no such school");
        Screens.waitFor("the search's popup", () -> search.dropDownPopup.isShowing());
        assertEquals(search.emptyView, search.dropDownPopup.getContentView());
    }
}
