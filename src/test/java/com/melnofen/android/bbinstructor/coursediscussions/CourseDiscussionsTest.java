package com.melnofen.android.bbinstructor.coursediscussions;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.SdkTestApplication;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.TalkTestApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = TalkTestApplication.class)
public class CourseDiscussionsTest {

    @Before
    public void signIn() throws Exception {
        SdkTestApplication.freshData();
        Screens.signIn();
    }

    private static HashMap<String, String> params(String... pairs) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    @Test
    public void theListShowsTheCoursesDiscussionsWithTheirReplyCounts() {
        Activity screen = Screens.open(ComponentURI.createComponentUri("course_discussions", params("course_id", "_1201_1")));
        Screens.waitFor(() -> Screens.texts(screen).contains("Introduce yourself"));
        List<String> texts = Screens.texts(screen);
        System.out.println(texts);
        assertTrue(texts.contains("2 replies"));
    }
}
