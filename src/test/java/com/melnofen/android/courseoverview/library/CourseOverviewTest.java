package com.melnofen.android.courseoverview.library;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.SignedIn;
import com.melnofen.android.protocols.CourseOverview;
import com.melnofen.android.protocols.Protocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CourseOverviewTest {

    @Before
    public void signIn() throws Exception {
        SignedIn.signIn();
    }

    @Test
    public void showsTheCoursesCountsAndItems() throws Exception {
        CourseOverview protocol = Protocol.obtain(CourseOverview.class);
        HashMap<String, String> params = new HashMap<>();
        params.put(protocol.parameter().COURSE_ID, "_1201_1");
        params.put(protocol.parameter().COURSE_NAME, "Introduction to Biology");
        params.put(protocol.parameter().IS_ORGANIZATION, "false");
        final Activity overview = SignedIn.open(ComponentURI.createComponentUri(protocol.name(), params));

        SignedIn.waitFor("the overview", () -> SignedIn.texts(overview).contains("Instructors"));
        // Each material row shows its count below its title.
        List<String> texts = SignedIn.texts(overview);
        assertEquals("3 items", texts.get(texts.indexOf("Grades") + 1));
        assertEquals("2 items", texts.get(texts.indexOf("Announcements") + 1));
        assertEquals("4 items", texts.get(texts.indexOf("Course content") + 1));
        assertEquals("2 items", texts.get(texts.indexOf("Collaborate") + 1));
        assertEquals("Maria Rivera", texts.get(texts.indexOf("Instructors") + 1));
    }
}
