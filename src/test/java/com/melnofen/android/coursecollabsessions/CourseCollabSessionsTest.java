package com.melnofen.android.coursecollabsessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.CoursesJobsApplication;
import com.melnofen.android.bbinstructor.testing.SignedIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoursesJobsApplication.class)
public class CourseCollabSessionsTest {

    @Before
    public void signIn() throws Exception {
        SignedIn.signIn();
    }

    @Test
    public void listsTheCoursesSessions() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("course_id", "_1201_1");
        params.put("is_organization", "false");
        final Activity sessions = SignedIn.open(ComponentURI.createComponentUri(CourseCollabSessionsComponent.COMPONENT_NAME, params));
        SignedIn.waitFor("the sessions", () -> SignedIn.texts(sessions).contains("Quiz 1 review"));
        // The course room is open (it has no end); the review is a scheduled session.
        List<String> texts = SignedIn.texts(sessions);
        assertEquals("Join now", texts.get(texts.indexOf("Course room") + 1));
        assertTrue(texts.indexOf("Scheduled sessions") < texts.indexOf("Quiz 1 review"));
    }
}
