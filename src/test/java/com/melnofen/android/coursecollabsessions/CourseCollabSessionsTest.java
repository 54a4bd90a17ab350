/*
 * Opens the collaborate sessions list for course _1201_1 and checks the order of its shown texts.
 * The course room must be followed directly by its join label. The "Scheduled sessions" header
 * must come before the review session.
 */
package com.melnofen.android.coursecollabsessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseCollabSessionsTest {

    @Test
    public void listsTheCoursesSessions() throws Exception {
        SignedInSession.signIn();
        Activity sessions = Screens.open(ComponentURI.createComponentUri(CourseCollabSessionsComponent.COMPONENT_NAME,
                Screens.params("course_id", "_1201_1", "is_organization", "false")));
        Screens.waitForText(sessions, "Scheduled sessions", "Quiz 1 review");
        // The course room is open (it has no end); the review is a scheduled session.
        List<String> texts = Screens.texts(sessions);
        // Reading index + 1 relies on the join label being the very next text after the room's
        // name. If the name is missing, indexOf gives -1 and index 0 is read instead.
        assertEquals("Join now", texts.get(texts.indexOf("Course room") + 1));
        assertTrue(texts.indexOf("Scheduled sessions") < texts.indexOf("Quiz 1 review"));
    }
}
