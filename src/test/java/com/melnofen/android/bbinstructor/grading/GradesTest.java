/*
 * Opens the grades screen and checks its courses and grade columns. It also checks that back
 * pressed in edit mode returns the screen to its normal toolbar, with the show/hide icon shown
 * again.
 */
package com.melnofen.android.bbinstructor.grading;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.R;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The instructor's gradebook (grades): the courses taught with their grade columns. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class GradesTest {

    @Test
    public void theGradebookListsTheCoursesAndTheirColumns() throws Exception {
        SignedInSession.signIn();
        Activity screen = Screens.open(ComponentURI.createComponentUri("grades", true));

        Screens.waitForText(screen, "Introduction to Biology", "Quiz 1: Cell biology", "Lab report: Osmosis", "Discussion: Is a virus alive?");
    }

    @Test
    public void backInEditModeLeavesEditMode() throws Exception {
        SignedInSession.signIn();
        Activity screen = Screens.open(ComponentURI.createComponentUri("grades", true));
        Screens.waitForText(screen, "Introduction to Biology");
        // The toolbar action icon enters edit mode and is hidden while that mode lasts, so its
        // visibility tells which mode the screen is in.
        View showHide = screen.findViewById(R.id.bb_toolbar_action_iv);
        showHide.performClick();
        Screens.waitFor("edit mode", () -> !showHide.isShown());

        // Back is sent straight to the activity. It must leave edit mode rather than close the
        // screen.
        screen.onBackPressed();
        // Runs pending main-thread work so the toolbar is updated before its icon is checked.
        Screens.idle();
        assertTrue(showHide.isShown());
    }
}
