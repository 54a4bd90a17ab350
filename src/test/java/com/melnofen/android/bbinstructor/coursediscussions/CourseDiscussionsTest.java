/*
 * Checks that the full text of a course's discussions screen matches the sample data, in order,
 * after signing in on a tall screen that lays out every row.
 */
package com.melnofen.android.bbinstructor.coursediscussions;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The discussions of a course (course_discussions), from the sample data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CourseDiscussionsTest {

    @Before
    public void signIn() throws Exception {
        SignedInSession.signIn();
    }

    @Test
    public void theListShowsTheCoursesDiscussionsWithTheirReplyCounts() throws Exception {
        Activity screen = Screens.open(ComponentURI.createComponentUri("course_discussions", Screens.params("course_id", "_1201_1")));
        // Waiting for one thread title means the list has loaded before its texts are read.
        Screens.waitForText(screen, "Introduce yourself");

        // Exact list equality fixes both order and count: the group row with its discussion count,
        // each thread with its starter or points and its replies, and the start-thread action
        // last. Any extra or missing text fails.
        assertEquals(Arrays.asList("Discussions",
                "Lab questions", "1 discussion",
                "Introduce yourself", "Started by you", "2 replies",
                "Discussion: Is a virus alive?", "10 points possible", "2 replies",
                "Start a thread"), Screens.texts(screen));
    }
}
