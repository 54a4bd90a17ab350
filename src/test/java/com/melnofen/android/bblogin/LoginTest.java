package com.melnofen.android.bblogin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melnofen.android.bbinstructor.launch.LaunchActivityImpl;
import com.melnofen.android.bbinstructor.login.LoginDataProviderImpl;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.bblogin.activity.LoginActivity;
import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.android.bblogin.view.BbLoginInstitutionSearchView;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The login as the launch screen opens it: a login that reaches the course timeline, the errors of
 * a wrong password and of the institution that checks licences, and an institution search that
 * finds nothing.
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
