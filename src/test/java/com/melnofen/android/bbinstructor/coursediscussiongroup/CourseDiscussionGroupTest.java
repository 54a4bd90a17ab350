/*
 * Opens a course's discussions, taps the group listed there, and checks that the group's screen
 * shows its thread with the description, the starter and the reply count. Setup signs in before
 * the test, and the tall-screen qualifier keeps every row laid out.
 */
package com.melnofen.android.bbinstructor.coursediscussiongroup;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A discussion group (course_discussion_group), opened from the course's discussions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CourseDiscussionGroupTest {

    @Before
    public void signIn() throws Exception {
        SignedInSession.signIn();
    }

    @Test
    public void aGroupShowsItsThreads() throws Exception {
        Activity discussions = Screens.open(ComponentURI.createComponentUri("course_discussions", Screens.params("course_id", "_1201_1")));
        // The group's title is waited for before tapping, so the tap lands on a loaded list.
        Screens.waitForText(discussions, "Lab questions");
        Screens.click(discussions, "Lab questions");

        Activity group = Screens.next(discussions);
        // All four texts are required on the group's screen together.
        Screens.waitForText(group, "Microscope settings", "Ask about the lab work here.", "Started by James Chen", "1 reply");
    }
}
