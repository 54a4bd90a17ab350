package com.melnofen.android.courseoverview.library;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.CommonConstant;
import com.melnofen.android.bbinstructor.testing.CoursesJobsApplication;
import com.melnofen.android.bbinstructor.testing.SignedIn;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponent;
import com.melnofen.android.bbcourse.timeline.CourseTimelineTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoursesJobsApplication.class, qualifiers = "h1200dp")
public class CourseOverviewTest {

    @Before
    public void signIn() throws Exception {
        SignedIn.signIn();
    }

    @Test
    public void opensFromTheTimelineWithTheCoursesCountsAndItems() throws Exception {
        final Activity timeline = CourseTimelineTest.openAfterTheTour(CourseTimelineComponent.COMPONENT_NAME);
        SignedIn.waitFor("the courses", () -> SignedIn.texts(timeline).contains("Introduction to Biology"));

        SignedIn.clickableWithText(timeline, "Introduction to Biology").performClick();
        final Activity overview = SignedIn.next(timeline);

        assertEquals(CourseOverviewComponent.COMPONENT_NAME, overview.getIntent().getStringExtra(CommonConstant.PARAM_COMPONENT_NAME));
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
