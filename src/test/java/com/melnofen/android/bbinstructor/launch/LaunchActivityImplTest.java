/*
 * Builds LaunchActivityImpl in three session states and checks where it goes. With fresh data it
 * starts the login for a result. When signed in, it starts course_timeline and finishes. When
 * signed in with the terms of use stored as not agreed, it goes to the login again. Each state is
 * set before the activity is built, because the routing has already happened once setup() returns.
 */
package com.melnofen.android.bbinstructor.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnofen.android.bbinstructor.login.LoginDataProviderImpl;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.bblogin.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start: the launch screen routes to the login, or with a saved session whose terms of use were
 * agreed to the course timeline.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityImplTest {

    @Test
    public void withoutSessionTheLaunchOpensTheLogin() throws Exception {
        // Starts from data with no saved session, unlike the signIn used by the other tests.
        SignedInSession.freshData();
        LaunchActivityImpl launch = Robolectric.buildActivity(LaunchActivityImpl.class).setup().get();

        ShadowActivity.IntentForResult login = Screens.startedForResult(launch);
        // The started component is checked by class assignability, so a subclass of LoginActivity
        // also passes.
        assertTrue(LoginActivity.class.isAssignableFrom(Class.forName(login.intent.getComponent().getClassName())));
        // This is the request code the launch uses for the login on this path. The session-expired
        // path in SessionExpireHandlerImplTest expects 8956 instead.
        assertEquals(8955, login.requestCode);
    }

    @Test
    public void withSessionTheLaunchOpensTheCourseTimeline() throws Exception {
        SignedInSession.signIn();
        LaunchActivityImpl launch = Robolectric.buildActivity(LaunchActivityImpl.class).setup().get();

        assertEquals("course_timeline", Screens.next(launch).getIntent().getStringExtra("component_name"));
        // The launch finishes after handing off, so it does not stay under the timeline.
        assertTrue(launch.isFinishing());
    }

    @Test
    public void aSessionWhoseTermsWereRefusedGoesBackToTheLogin() throws Exception {
        SignedInSession.signIn();
        // Disagree in the login's terms-of-use dialog, which leaves the session signed in.
        new LoginDataProviderImpl().setTosAgreement(false);
        // Built after the disagreement is stored, so the launch reads the refused terms when it
        // starts.
        LaunchActivityImpl launch = Robolectric.buildActivity(LaunchActivityImpl.class).setup().get();

        ShadowActivity.IntentForResult login = Screens.startedForResult(launch);
        // Only the login target is checked on this path, not its request code.
        assertTrue(LoginActivity.class.isAssignableFrom(Class.forName(login.intent.getComponent().getClassName())));
    }
}
