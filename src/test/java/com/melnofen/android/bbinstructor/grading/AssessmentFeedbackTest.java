/*
 * Tests feedback on one lab submission in two ways: directly through the data provider, and
 * through the modal feedback screen opened by component URI with Screens. Each test signs in
 * first, because the provider and the screen both read the signed-in session's data. The screen
 * tests type a comment into the comment box and tap the footer save button. They then wait until
 * both the saved text and the Close button show. The last test reads the comment back through a
 * new provider, to show that the recreated screen still saved to the submission from its
 * parameters.
 */
package com.melnofen.android.bbinstructor.grading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.assessmentfeedback.R;
import com.melnofen.android.assessmentfeedback.data.SubmissionFeedback;
import com.melnofen.android.bbinstructor.assessmentfeedback.AssessmentFeedbackDataProviderImpl;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Feedback on a submission (assessment_feedback), saved and read back through the feedback
 * screen's data provider, and saved from the screen with its saving dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AssessmentFeedbackTest {

    @Test
    public void savedFeedbackIsReadBackAsADraft() throws Exception {
        SignedInSession.signIn();
        AssessmentFeedbackDataProviderImpl feedback = new AssessmentFeedbackDataProviderImpl();
        // Saves under the same course, outline and submission ids that the fetch below names
        // again, so the read must return this exact comment.
        feedback.saveSubmissionFeedback("_1201_1", false, "_5105_1", "_s_904_1", "Good measurements.");

        // A comment that was only saved must come back editable, which the read-only flag being
        // false checks.
        SubmissionFeedback read = feedback.fetchSubmissionFeedback("_1201_1", "_5105_1", "_s_904_1", false, "_c_72_1", true);
        assertEquals("Good measurements.", read.getComment());
        assertFalse(read.getIsReadOnly());
    }

    @Test
    public void aSaveEndedBeforeItsDialogStartsShowsAsSaved() throws Exception {
        SignedInSession.signIn();
        // Screens.params pairs names with values, so is_organization goes in as the string
        // "false", like every other parameter.
        Activity screen = Screens.open(ComponentURI.createComponentUri("assessment_feedback", Component.Mode.MODAL, Screens.params(
                "course_id", "_1201_1", "outline_id", "_5105_1", "submission_id", "_s_904_1", "user_id", "_u_22_1", "is_organization", "false")));
        Screens.waitForText(screen, "Save");
        // The save button's title must use the medium font size from the resources; a delta of 0
        // demands exact pixel equality.
        assertEquals(screen.getResources().getDimensionPixelSize(R.dimen.bbkit_font_size_medium),
                ((BbKitButton) screen.findViewById(R.id.btn_save_footer)).mTitleView.getTextSize(), 0f);
        ((EditText) screen.findViewById(R.id.bket_feedback_comment)).setText("Good measurements.");

        // The save runs at once, so its answer reaches the screen before the saving dialog starts.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        // The finally block removes the IO hook even if the click throws, so later tests get the
        // normal IO scheduler again instead of immediate execution.
        try {
            screen.findViewById(R.id.btn_save_footer).performClick();
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        // Both texts must show, so the dialog has to reach its saved state even though the save's
        // answer arrived before the dialog started.
        Screens.waitForText(screen, "Feedback saved", "Close");
    }

    @Test
    public void aRecreatedScreenSavesToTheSameSubmission() throws Exception {
        SignedInSession.signIn();
        ActivityController<? extends Activity> screen = Screens.openControlled(ComponentURI.createComponentUri("assessment_feedback", Component.Mode.MODAL,
                Screens.params("course_id", "_1201_1", "outline_id", "_5105_1", "submission_id", "_s_904_1", "user_id", "_u_22_1", "is_organization", "false")));
        Screens.waitForText(screen.get(), "Save");

        // Recreating destroys and rebuilds the activity. The save button has to load again before
        // the comment box can be used.
        screen.recreate();
        Screens.waitForText(screen.get(), "Save");
        ((EditText) screen.get().findViewById(R.id.bket_feedback_comment)).setText("Clear method.");
        screen.get().findViewById(R.id.btn_save_footer).performClick();
        Screens.waitForText(screen.get(), "Feedback saved", "Close");
        // A fresh provider reads the stored data, so this passes only if the save used _s_904_1
        // from the component parameters after the recreate.
        assertEquals("Clear method.", new AssessmentFeedbackDataProviderImpl()
                .fetchSubmissionFeedback("_1201_1", "_5105_1", "_s_904_1", false, "_c_72_1", true).getComment());
    }
}
