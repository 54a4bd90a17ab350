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
 * The details of the sample's quiz, as the overview opens them: its settings (attempts, maximum grade,
 * visibility). A tall screen, so that all rows are laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AssessmentDetailTest {

    @Before
    public void signIn() throws Exception {
        Session.signIn();
    }

    @Test
    public void theDetailShowsTheQuizSettings() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("only_view_detail", "true");
        params.put("course_id", "_1201_1");
        params.put("coursework_id", "_5104_1");
        params.put("coursework_name", "Quiz 1: Cell biology");
        params.put("is_organization", "false");
        Activity screen = Session.open(ComponentURI.createComponentUri("assessment_detail", params));

        Session.waitForTexts(screen, "Quiz 1: Cell biology", "1 attempt left", "Maximum grade: 10 points", "Visible to students");
    }
}
