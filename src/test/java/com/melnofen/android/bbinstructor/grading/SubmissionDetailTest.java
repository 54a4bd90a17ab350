package com.melnofen.android.bbinstructor.grading;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/**
 * The instructor's preview of the sample's quiz, as its detail opens it: the quiz's questions (a tall
 * screen, so that both are laid out).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SubmissionDetailTest {

    @Before
    public void signIn() throws Exception {
        Session.signIn();
    }

    @Test
    public void thePreviewShowsTheQuestions() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("is_organization", "false");
        params.put("course_id", "_1201_1");
        params.put("course_work_id", "_5104_1");
        params.put("outline_type", "1");
        params.put("submission_number", "1");
        params.put("coursework_name", "Quiz 1: Cell biology");
        params.put("mode", "preview");
        Activity screen = Session.open(ComponentURI.createComponentUri("submission_detail", params));

        Session.waitForTexts(screen, "Which organelle makes most of a cell's ATP?", "Describe the role of the cell membrane.");
    }
}
