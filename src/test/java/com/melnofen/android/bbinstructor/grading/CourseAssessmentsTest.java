/*
 * Opens course_assessments for the sample course and waits for its two items, once after a plain
 * open and once again after the activity is recreated.
 */
package com.melnofen.android.bbinstructor.grading;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A course's assessments as its instructor sees them (course_assessments): the sample course's test and assignment. */
@RunWith(RobolectricTestRunner.class)
public class CourseAssessmentsTest {

    @Test
    public void theCourseAssessmentsListShowsTheTestAndTheAssignment() throws Exception {
        SignedInSession.signIn();
        Activity screen = Screens.open(ComponentURI.createComponentUri("course_assessments", Screens.params("course_id", "_1201_1",
                "title", "Introduction to Biology", "is_organization", "false")));

        Screens.waitForText(screen, "Quiz 1: Cell biology", "Lab report: Osmosis");
    }

    @Test
    public void aRecreatedListStillShowsTheCoursesAssessments() throws Exception {
        SignedInSession.signIn();
        // openControlled returns the ActivityController rather than the activity, so the test can
        // drive the lifecycle itself, which the recreate below needs.
        ActivityController<? extends Activity> screen = Screens.openControlled(ComponentURI.createComponentUri("course_assessments",
                Screens.params("course_id", "_1201_1", "title", "Introduction to Biology", "is_organization", "false")));
        // Waiting for the first item before recreating makes sure the list loaded once, so the
        // recreated screen has to show it again on its own.
        Screens.waitForText(screen.get(), "Quiz 1: Cell biology");

        // recreate tears the activity down and rebuilds it as a configuration change would.
        // screen.get() then returns the new instance, so the checks below look at the rebuilt
        // screen.
        screen.recreate();
        Screens.waitForText(screen.get(), "Quiz 1: Cell biology", "Lab report: Osmosis");
    }
}
