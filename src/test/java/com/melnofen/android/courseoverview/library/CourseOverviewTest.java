/*
 * Reaches the course overview in two ways. The first goes through the timeline, using
 * CourseTimelineTest's helper that gets past the tour. The second opens the component directly
 * with a course id and name. Both tests read Screens.texts as one ordered list and find each value
 * by its position relative to a label. A 1200dp-tall screen configuration is used.
 */
package com.melnofen.android.courseoverview.library;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.CommonConstant;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponent;
import com.melnofen.android.bbcourse.timeline.CourseTimelineTest;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CourseOverviewTest {

    @Test
    public void opensFromTheTimelineWithTheCoursesCountsAndItems() throws Exception {
        SignedInSession.signIn();
        Activity timeline = CourseTimelineTest.openAfterTheTour(CourseTimelineComponent.COMPONENT_NAME);
        Screens.waitForText(timeline, "Introduction to Biology");

        Screens.click(timeline, "Introduction to Biology");
        // The overview is the activity started by the timeline tap. Its component name extra is
        // checked before any of its content.
        Activity overview = Screens.next(timeline);

        assertEquals(CourseOverviewComponent.COMPONENT_NAME, overview.getIntent().getStringExtra(CommonConstant.PARAM_COMPONENT_NAME));
        Screens.waitForText(overview, "Instructors");
        // Each material row shows its count below its title.
        List<String> texts = Screens.texts(overview);
        // Each count sits at the label's index + 1. For example, if "Grades" is at index i,
        // texts[i + 1] must be "3 items". If a label is absent, indexOf gives -1 and texts[0]
        // would be compared instead.
        assertEquals("3 items", texts.get(texts.indexOf("Grades") + 1));
        assertEquals("2 items", texts.get(texts.indexOf("Announcements") + 1));
        assertEquals("4 items", texts.get(texts.indexOf("Course content") + 1));
        assertEquals("2 items", texts.get(texts.indexOf("Collaborate") + 1));
        assertEquals("3 items", texts.get(texts.indexOf("Discussions") + 1));
        // Quiz 1 needs attention: one attempt to grade and one grade to post.
        int attention = texts.indexOf("Needs attention");
        // subList(attention + 1, attention + 6) takes the five texts after the header, with the
        // end index excluded. Those are the two counts with their labels, then the quiz title.
        assertEquals(Arrays.asList("1", "To grade", "1", "To post", "Quiz 1: Cell biology"), texts.subList(attention + 1, attention + 6));
        assertEquals("Maria Rivera", texts.get(texts.indexOf("Instructors") + 1));
    }

    @Test
    public void badgesTheAnnouncementsOfOthersAsNew() throws Exception {
        SignedInSession.signIn();
        Activity overview = Screens.open(ComponentURI.createComponentUri(CourseOverviewComponent.COMPONENT_NAME,
                Screens.params("course_id", "_1202_1", "course_name", "Organic Chemistry", "is_organization", "false")));
        Screens.waitForText(overview, "Announcements", "1 item");

        // The co-instructor's announcement is new to the user; the badge shows before the row's title.
        List<String> texts = Screens.texts(overview);
        // Here the badge precedes the label, so the index is label - 1, for course _1202_1 rather
        // than _1201_1.
        assertEquals("1", texts.get(texts.indexOf("Announcements") - 1));
    }
}
