package com.melnofen.android.bbcourse.announcements;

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
public class CourseAnnouncementsTest {

    @Before
    public void signIn() throws Exception {
        SignedIn.signIn();
    }

    @Test
    public void listsTheCoursesAnnouncements() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("course_id", "_1201_1");
        params.put("is_organization", "false");
        final Activity announcements = SignedIn.open(ComponentURI.createComponentUri(CourseAnnouncementsComponent.COMPONENT_NAME, params));
        SignedIn.waitFor("the announcements", () -> SignedIn.texts(announcements).contains("Welcome to BIO-110"));
        // Both are current, the newer first.
        List<String> texts = SignedIn.texts(announcements);
        assertTrue(texts.indexOf("Current") < texts.indexOf("Lab moved to room B204"));
        assertTrue(texts.indexOf("Lab moved to room B204") < texts.indexOf("Welcome to BIO-110"));
    }
}
