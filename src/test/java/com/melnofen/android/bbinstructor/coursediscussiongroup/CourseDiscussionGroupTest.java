package com.melnofen.android.bbinstructor.coursediscussiongroup;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.bbinstructor.testing.TalkTestApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A discussion group (course_discussion_group), opened from the course's discussions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TalkTestApplication.class, qualifiers = "h1600dp")
public class CourseDiscussionGroupTest {

    @Before
    public void signIn() throws Exception {
        SignedInSession.signIn();
    }

    @Test
    public void aGroupShowsItsThreads() {
        Activity discussions = Screens.open(ComponentURI.createComponentUri("course_discussions", Screens.params("course_id", "_1201_1")));
        Screens.waitForText(discussions, "Lab questions");
        Screens.click(discussions, "Lab questions");

        Activity group = Screens.start(Screens.nextStarted(discussions));
        Screens.waitForText(group, "Microscope settings");
        List<String> texts = Screens.texts(group);
        assertTrue(texts.toString(), texts.contains("Ask about the lab work here."));
        assertTrue(texts.toString(), texts.contains("Started by James Chen"));
        assertTrue(texts.toString(), texts.contains("1 reply"));
    }
}
