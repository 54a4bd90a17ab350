/*
 * Opens the settings component after sign-in and waits until all six entries are shown. It then
 * taps "Send Feedback" and checks that the next activity started is the feedback screen. The other
 * entries are only checked for their text.
 */
package com.melnofen.android.bbsettings;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.feedback.activity.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void listsTheEntriesAndOpensTheirScreens() throws Exception {
        SignedInSession.signIn();
        Activity settings = Screens.open(ComponentURI.createComponentUri(SettingsComponent.COMPONENT_NAME));
        Screens.waitForText(settings, "Sign Out", "Offline Content", "Help", "Send Feedback", "Terms of Use", "Privacy Policy");

        Screens.click(settings, "Send Feedback");
        assertTrue(Screens.next(settings) instanceof FeedbackActivity);
    }
}
