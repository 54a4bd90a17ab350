/*
 * Signs in and lets the launch screen navigate onward. It then wipes the data so the session is no
 * longer known, and makes a request through the drawer menu provider. The refused request must
 * restart the launch screen, marked as coming from an expired session, and that screen then starts
 * the login for a result.
 */
package com.melnofen.android.bbinstructor.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.bblaunch.LaunchConstant;
import com.melnofen.android.bblogin.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A session the server no longer knows: the app's next request relaunches it into the login. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpireHandlerImplTest {

    @Test
    public void anExpiredSessionOpensTheLoginAgain() throws Exception {
        SignedInSession.signIn();
        LaunchActivityImpl launch = Robolectric.buildActivity(LaunchActivityImpl.class).setup().get();
        // getNextStartedActivity takes each started intent off Robolectric's list. This wait
        // therefore also consumes the first navigation, so the next activity seen from launch is
        // the relaunch.
        Screens.waitFor("the navigation", () -> shadowOf(launch).getNextStartedActivity() != null);

        // The server no longer knows the session, and refuses the app's next request.
        SignedInSession.freshData();
        // Fetching the drawer menu list is the request that runs into the expired session.
        AppKit.getInstance().getMenuProvider().getDrawerMenuList();

        Activity again = Screens.next(launch);
        // The relaunch carries the session-expired marker in its EXTRA_FROM_PLATFORM extra.
        assertEquals(LaunchConstant.FROM_SESSION_EXPIRED, again.getIntent().getStringExtra(LaunchConstant.EXTRA_FROM_PLATFORM));
        ShadowActivity.IntentForResult login = Screens.startedForResult(again);
        assertTrue(LoginActivity.class.isAssignableFrom(Class.forName(login.intent.getComponent().getClassName())));
        // The login's request code on this path differs from the 8955 of a plain launch.
        assertEquals(8956, login.requestCode);
    }
}
