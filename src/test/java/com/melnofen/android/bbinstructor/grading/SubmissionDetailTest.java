package com.melnofen.android.bbinstructor.grading;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The instructor's preview of the sample's quiz (submission_detail), as its detail opens it: the quiz's questions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SubmissionDetailTest {

    @Test
    public void thePreviewShowsTheQuestions() throws Exception {
        SignedInSession.signIn();
        Activity screen = Screens.open(ComponentURI.createComponentUri("submission_detail", Screens.params("is_organization", "false",
                "course_id", "_1201_1", "course_work_id", "_5104_1", "outline_type", "1", "submission_number", "1",
                "coursework_name", "Quiz 1: Cell biology", "mode", "preview")));

        Screens.waitForText(screen, "Which organelle makes most of a cell's ATP?", "Describe the role of the cell membrane.");
    }
}
