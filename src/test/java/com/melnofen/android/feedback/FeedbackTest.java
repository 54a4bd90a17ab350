package com.melnofen.android.feedback;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.SignedIn;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.feedback.activity.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void signIn() throws Exception {
        SignedInSession.signIn();
    }

    @Test
    public void sendsFilledFeedbackAndRefusesAnEmptyOne() throws Exception {
        final FeedbackActivity feedback = (FeedbackActivity) SignedIn.open(ComponentURI.createComponentUri(FeedbackComponent.COMPONENT_NAME));
        feedback.categoryPicker.setSelection(2);
        SignedIn.idle();
        feedback.emailInput.setText("mrivera@northvale.example.edu");
        assertFalse("send refused without a comment", feedback.sendButton.isEnabled());

        feedback.commentInput.setText("The grade pill is hard to read on small phones.");
        assertTrue(feedback.sendButton.isEnabled());
        feedback.sendButton.performClick();
        SignedIn.waitFor("the feedback sent", feedback::isFinishing);
    }
}
