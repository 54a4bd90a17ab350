/*
 * Opens assessment_overview for the sample quiz's grade column on a wide, tall tablet
 * configuration. It then waits for the screen's submission and grading summary and for each
 * submission row with its grade.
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
 * The overview of the sample's quiz on a tablet (assessment_overview): how many students submitted
 * and how many submissions are graded, and the submissions with their grades.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp-w800dp-h1600dp")
public class AssessmentOverviewTest {

    @Test
    public void theOverviewCountsAndListsTheSubmissions() throws Exception {
        SignedInSession.signIn();
        Activity screen = Screens.open(ComponentURI.createComponentUri("assessment_overview", Screens.params("course_id", "_1201_1",
                "column_id", "_c_71_1", "title", "Quiz 1: Cell biology", "is_organization", "false")));

        // Two of two students submitted. With one of the two graded, the screen shows 50% graded,
        // the graded row shows 8 / 10 and the ungraded row a dash over 10.
        Screens.waitForText(screen, "2 of 2", "50% graded", "James Chen", "8 / 10", "Amara Okafor", "– / 10");
    }
}
