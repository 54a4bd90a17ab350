package com.melnofen.android.bbinstructor.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.bbinstructor.testing.SignedIn;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.bblaunch.LaunchConstant;
import com.melnofen.android.bblogin.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SessionExpireHandlerImplTest {

    @Test
    public void anExpiredSessionOpensTheLoginAgain() throws Exception {
        SignedInSession.signIn();
        LaunchActivityImpl launch = Robolectric.buildActivity(LaunchActivityImpl.class).setup().get();
        SignedIn.waitFor("the navigation", () -> shadowOf(launch).getNextStartedActivity() != null);

        // The server no longer knows the session, and refuses the app's next request.
        SignedInSession.freshData();
        AppKit.getInstance().getMenuProvider().getDrawerMenuList();

        Intent[] relaunch = new Intent[1];
        SignedIn.waitFor("the launch", () -> (relaunch[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LaunchConstant.FROM_SESSION_EXPIRED, relaunch[0].getStringExtra(LaunchConstant.EXTRA_FROM_PLATFORM));
        LaunchActivityImpl again = Robolectric.buildActivity(LaunchActivityImpl.class, relaunch[0]).setup().get();
        ShadowActivity.IntentForResult[] login = new ShadowActivity.IntentForResult[1];
        SignedIn.waitFor("the login", () -> (login[0] = shadowOf(again).getNextStartedActivityForResult()) != null);
        assertTrue(LoginActivity.class.isAssignableFrom(Class.forName(login[0].intent.getComponent().getClassName())));
        assertEquals(8956, login[0].requestCode);
    }
}
