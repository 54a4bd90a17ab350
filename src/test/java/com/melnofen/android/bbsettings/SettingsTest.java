package com.melnofen.android.bbsettings;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.SignedIn;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.feedback.activity.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void signIn() throws Exception {
        SignedInSession.signIn();
    }

    @Test
    public void listsTheEntriesAndOpensTheirScreens() throws Exception {
        final Activity settings = SignedIn.open(ComponentURI.createComponentUri(SettingsComponent.COMPONENT_NAME));
        SignedIn.waitFor("the entries", () -> SignedIn.texts(settings).contains("Sign Out"));
        assertTrue(SignedIn.texts(settings).containsAll(Arrays.asList(
                "Offline Content", "Help", "Send Feedback", "Terms of Use", "Privacy Policy")));

        SignedIn.clickableWithText(settings, "Send Feedback").performClick();
        assertTrue(SignedIn.next(settings) instanceof FeedbackActivity);
    }
}
