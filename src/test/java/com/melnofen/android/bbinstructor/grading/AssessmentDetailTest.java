/*
 * Opens assessment_detail in view-only mode for two items of the sample course and waits for the
 * texts each one must show. Each test signs in, builds a component URI from alternating key and
 * value strings, and opens it. The class runs on a 1600dp-high screen, which fits more of each
 * detail on screen at once.
 */
package com.melnofen.android.bbinstructor.grading;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The details of the sample's quiz (assessment_detail), as the overview opens them: attempts, maximum grade, visibility;
 * the lab report's instruction and rubric.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AssessmentDetailTest {

    @Test
    public void theDetailShowsTheQuizSettings() throws Exception {
        SignedInSession.signIn();
        // coursework_id picks the quiz, _5104_1. The coursework_name passed in is also the title
        // the test expects to see back.
        Activity screen = Screens.open(ComponentURI.createComponentUri("assessment_detail", Screens.params("only_view_detail", "true",
                "course_id", "_1201_1", "coursework_id", "_5104_1", "coursework_name", "Quiz 1: Cell biology", "is_organization", "false")));

        // All four strings must appear: the title, then the attempts, maximum grade and visibility
        // lines from the quiz's settings in the sample data.
        Screens.waitForText(screen, "Quiz 1: Cell biology", "1 attempt left", "Maximum grade: 10 points", "Visible to students");
    }

    @Test
    public void theLabReportDetailShowsItsInstructionAndOpensItsRubric() throws Exception {
        SignedInSession.signIn();
        Activity screen = Screens.open(ComponentURI.createComponentUri("assessment_detail", Screens.params("only_view_detail", "true",
                "course_id", "_1201_1", "coursework_id", "_5105_1", "coursework_name", "Lab report: Osmosis", "is_organization", "false")));
        // The lab report's instruction text must show before its rubric entry is clicked.
        Screens.waitForText(screen, "Write up the potato osmosis lab (max. 4 pages).", "Grading criteria");

        // Clicking the text opens the rubric as a new screen. Screens.next picks it up from this
        // one, and the rubric's criterion names are checked there.
        Screens.click(screen, "Grading criteria");
        Screens.waitForText(Screens.next(screen), "Method", "Analysis");
    }
}
