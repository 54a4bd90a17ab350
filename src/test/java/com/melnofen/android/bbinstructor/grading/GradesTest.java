package com.melnofen.android.bbinstructor.grading;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The instructor's gradebook: the courses taught with their grade columns (a tall screen, so that all
 * of the course's columns are laid out).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class GradesTest {

    @Before
    public void signIn() throws Exception {
        Session.signIn();
    }

    @Test
    public void theGradebookListsTheCoursesAndTheirColumns() throws Exception {
        Activity screen = Session.open(ComponentURI.createComponentUri("grades", true));

        Session.waitForTexts(screen, "Introduction to Biology", "Quiz 1: Cell biology", "Lab report: Osmosis",
                "Discussion: Is a virus alive?");
    }
}
