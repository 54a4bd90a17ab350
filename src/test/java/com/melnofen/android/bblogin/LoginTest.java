package com.melnofen.android.bblogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melnofen.android.bbinstructor.launch.LaunchActivityImpl;
import com.melnofen.android.bbinstructor.testing.SignedIn;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.bblogin.activity.LoginActivity;
import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.android.bblogin.view.BbLoginInstitutionSearchView;
import com.melnofen.mobile.android.bbkit.view.BaseAutoCompleteOption;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The login as the launch screen opens it: institution search, the errors of a login, and a login
 * that reaches the course timeline.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /** The sample's institution whose logins need the per-user licence check, and its instructor. */
    private static final String LICENCE_SCHOOL_NAME = "Harbor State University";
    private static final String LICENCE_USER = "tlindqvist";
    private static final String LICENCE_PASSWORD = "Harbor-Tide-9";

    private LaunchActivityImpl launch;
    private Intent loginIntent;
    private LoginActivity login;
    private LoginFragment fragment;

    @Before
    public void openTheLogin() throws Exception {
        SignedInSession.freshData();
        launch = Robolectric.buildActivity(LaunchActivityImpl.class).setup().get();
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        SignedIn.waitFor("the login", () -> (next[0] = shadowOf(launch).getNextStartedActivityForResult()) != null);
        loginIntent = next[0].intent;
        login = (LoginActivity) Robolectric.buildActivity(
                Class.forName(loginIntent.getComponent().getClassName()).asSubclass(Activity.class), loginIntent)
                .setup().windowFocusChanged(true).get();
        fragment = login.loginFragment;
        SignedIn.waitFor("the search", () -> fragment.institutionSearchView.isFocusable());
    }

    @Test
    public void searchFindsInstitutionsByAPartOfTheirName() {
        List<String> names = new ArrayList<>();
        for (BaseAutoCompleteOption option : fragment.performQuery("vale")) {
            names.add(option.getDisplayText().toString());
        }
        assertEquals(Collections.singletonList(SignedInSession.INSTITUTION), names);
    }

    @Test
    public void anEmptySearchSaysSo() throws Exception {
        BbLoginInstitutionSearchView search = fragment.institutionSearchView;
        search.requestFocus();
        search.setText("no such school");
        SignedIn.waitFor("the search's popup", () -> search.dropDownPopup.isShowing());
        assertEquals(search.emptyView, search.dropDownPopup.getContentView());
    }

    @Test
    public void aWrongPasswordShowsTheCredentialError() throws Exception {
        chooseInstitution(SignedInSession.INSTITUTION);
        fragment.onNativeLoginClick(SignedInSession.USERNAME, "not-the-password", false, false);
        waitForText(login.getString(R.string.bblogin_error_credential_incorrect));
    }

    @Test
    public void theInstitutionThatChecksLicencesEndsInTheLicenceError() throws Exception {
        chooseInstitution(LICENCE_SCHOOL_NAME);
        fragment.onNativeLoginClick(LICENCE_USER, LICENCE_PASSWORD, false, false);
        waitForText(login.getString(R.string.bblogin_error_license_invalid));
    }

    @Test
    public void aLoginReachesTheCourseTimeline() throws Exception {
        chooseInstitution(SignedInSession.INSTITUTION);
        fragment.onNativeLoginClick(SignedInSession.USERNAME, SignedInSession.PASSWORD, true, false);
        BbKitAlertDialog[] terms = new BbKitAlertDialog[1];
        SignedIn.waitFor("the terms of use", () -> (terms[0] = (BbKitAlertDialog) fragment.getParentFragmentManager()
                .findFragmentByTag(LoginFragment.TOS_AGREEMENT_DIALOG_TAG)) != null);
        terms[0].getDialog().findViewById(R.id.btn_dialog_primary).performClick();
        SignedIn.waitFor("the login's end", () -> login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        shadowOf(launch).receiveResult(loginIntent, Activity.RESULT_OK, null);
        Intent[] next = new Intent[1];
        SignedIn.waitFor("the navigation", () -> (next[0] = shadowOf(launch).getNextStartedActivity()) != null);
        assertEquals("course_timeline", next[0].getStringExtra("component_name"));
    }

    private void chooseInstitution(String name) throws Exception {
        fragment.performQuery(name);
        fragment.onSearchOptionItemClick(0);
        SignedIn.waitFor("the credentials form", () -> fragment.nativeLayout.isShown());
    }

    private void waitForText(String text) throws Exception {
        SignedIn.waitFor(text, () -> SignedIn.texts(login).contains(text));
    }
}
