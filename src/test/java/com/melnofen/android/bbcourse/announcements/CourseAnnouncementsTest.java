/*
 * Opens the course announcements component for the sample course and checks on-screen order: the
 * Current header, then the newer announcement, then the older one.
 */
package com.melnofen.android.bbcourse.announcements;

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
public class CourseAnnouncementsTest {

    @Test
    public void listsTheCoursesAnnouncementsNewestFirst() throws Exception {
        SignedInSession.signIn();
        Activity announcements = Screens.open(ComponentURI.createComponentUri(CourseAnnouncementsComponent.COMPONENT_NAME,
                Screens.params("course_id", "_1201_1", "is_organization", "false")));
        Screens.waitForText(announcements, "Current", "Lab moved to room B204", "Welcome to BIO-110");

        List<String> texts = Screens.texts(announcements);
        // indexOf gives -1 for a missing text, but the wait above ensures all three are shown, so
        // these comparisons test order only.
        assertTrue(texts.indexOf("Current") < texts.indexOf("Lab moved to room B204"));
        assertTrue(texts.indexOf("Lab moved to room B204") < texts.indexOf("Welcome to BIO-110"));
    }
}
