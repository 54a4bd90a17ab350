/*
 * Sets the feedback screen's fields directly: the category at index 2, then an email. Sending must
 * stay disabled while the comment is empty and become enabled once a comment is set. The click
 * must then finish the screen.
 */
package com.melnofen.android.feedback;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.feedback.activity.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void sendsFilledFeedbackAndRefusesAnEmptyOne() throws Exception {
        SignedInSession.signIn();
        FeedbackActivity feedback = (FeedbackActivity) Screens.open(ComponentURI.createComponentUri(FeedbackComponent.COMPONENT_NAME));
        feedback.categoryPicker.setSelection(2);
        // Runs pending work after the category selection, so it has been processed before the next
        // field is set.
        Screens.idle();
        feedback.emailInput.setText("mrivera@northvale.example.edu");
        assertFalse("send refused without a comment", feedback.sendButton.isEnabled());

        feedback.commentInput.setText("The grade pill is hard to read on small phones.");
        assertTrue(feedback.sendButton.isEnabled());
        feedback.sendButton.performClick();
        Screens.waitFor("the feedback sent", feedback::isFinishing);
    }
}
