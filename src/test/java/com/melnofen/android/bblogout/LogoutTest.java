/*
 * Runs the whole logout flow under Robolectric: sign in, open the logout component by its URI,
 * confirm in its dialog, then follow the chain of started activities. The steps must run in this
 * order. The dialog exists only once the screen is open. The session check and the launch screen
 * are only meaningful after the logout screen is finishing. The test ends by checking that the
 * launch screen started the login activity, or a subclass of it, for a result.
 */
package com.melnofen.android.bblogout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.R;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.bbinstructor.util.AuthUtil;
import com.melnofen.android.bblaunch.LaunchConstant;
import com.melnofen.android.bblogin.activity.LoginActivity;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Logging out (logout): once confirmed, the session ends and the launch opens the login again. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutReturnsToTheLogin() throws Exception {
        SignedInSession.signIn();
        LogoutActivity logout = (LogoutActivity) Screens.open(ComponentURI.createComponentUri(LogoutComponent.COMPONENT_NAME));
        // The confirmation is taken as the first fragment in the screen's fragment manager. The
        // cast fails if another fragment comes before the dialog.
        BbKitAlertDialog confirm = (BbKitAlertDialog) logout.getSupportFragmentManager().getFragments().get(0);
        confirm.getDialog().findViewById(R.id.btn_dialog_primary).performClick();
        Screens.waitFor("the logout", logout::isFinishing);
        assertFalse(AuthUtil.isUserLoggedIn());

        Activity launch = Screens.next(logout);
        // The launch screen is reached from the logout screen. It must carry the logout marker in
        // its platform extra before its started-for-result intent is inspected.
        assertEquals(LaunchConstant.FROM_LOG_OUT, launch.getIntent().getStringExtra(LaunchConstant.EXTRA_FROM_PLATFORM));
        ShadowActivity.IntentForResult login = Screens.startedForResult(launch);
        assertTrue(LoginActivity.class.isAssignableFrom(Class.forName(login.intent.getComponent().getClassName())));
    }
}
