package com.melnofen.android.bblogout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.R;
import com.melnofen.android.bbinstructor.testing.SignedIn;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.bbinstructor.util.AuthUtil;
import com.melnofen.android.bblaunch.LaunchConstant;
import com.melnofen.android.bblogin.activity.LoginActivity;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutReturnsToTheLogin() throws Exception {
        SignedInSession.signIn();
        Activity logout = SignedIn.open(ComponentURI.createComponentUri(LogoutComponent.COMPONENT_NAME));
        BbKitAlertDialog confirm = (BbKitAlertDialog) ((LogoutActivity) logout).getSupportFragmentManager().getFragments().get(0);
        confirm.getDialog().findViewById(R.id.btn_dialog_primary).performClick();
        SignedIn.waitFor("the logout", () -> logout.isFinishing());
        assertFalse(AuthUtil.isUserLoggedIn());

        Intent[] relaunch = new Intent[1];
        SignedIn.waitFor("the launch", () -> (relaunch[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LaunchConstant.FROM_LOG_OUT, relaunch[0].getStringExtra(LaunchConstant.EXTRA_FROM_PLATFORM));
        Activity launch = SignedIn.start(relaunch[0]);
        ShadowActivity.IntentForResult[] login = new ShadowActivity.IntentForResult[1];
        SignedIn.waitFor("the login", () -> (login[0] = shadowOf(launch).getNextStartedActivityForResult()) != null);
        assertTrue(LoginActivity.class.isAssignableFrom(Class.forName(login[0].intent.getComponent().getClassName())));
    }
}
