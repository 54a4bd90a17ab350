/*
 * Robolectric tests of the course calendar for one course of the signed-in sample session. Two
 * tests open the calendar with course_id and is_organization params. The first reads the displayed
 * texts in screen order and checks that each item's due day appears on the line after its title;
 * the second checks that tapping a graded discussion starts the thread component. The third test
 * checks only the heading string chosen for overdue events.
 */
package com.melnofen.android.bbcoursecalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.CommonConstant;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbcoursecalendar.model.CourseCalendarModel;
import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseCalendarTest {

    @Test
    public void showsTheDueWorkOnItsDays() throws Exception {
        SignedInSession.signIn();
        // Both screen tests open the same course as a course rather than an organization.
        Activity calendar = Screens.open(ComponentURI.createComponentUri(CourseCalendarComponent.COMPONENT_NAME,
                Screens.params("course_id", "_1201_1", "is_organization", "false")));
        Screens.waitForText(calendar, "Coming up", "Quiz 1: Cell biology");
        // The sample's work is due in 2030, so all of it is coming up, each on its own day.
        List<String> texts = Screens.texts(calendar);
        // The comparison relies on Screens.texts listing texts in screen order, so a lower index
        // means the heading appears above the first item.
        assertTrue(texts.indexOf("Coming up") < texts.indexOf("Quiz 1: Cell biology"));
        // The three due times step by 86,400,000 ms, which is one day each, so the items fall on
        // consecutive days.
        assertDueOn(texts, "Quiz 1: Cell biology", 1893456000000L);
        assertDueOn(texts, "Lab report: Osmosis", 1893542400000L);
        assertDueOn(texts, "Discussion: Is a virus alive?", 1893628800000L);
    }

    @Test
    public void aGradedDiscussionOpensItsThread() throws Exception {
        SignedInSession.signIn();
        Activity calendar = Screens.open(ComponentURI.createComponentUri(CourseCalendarComponent.COMPONENT_NAME,
                Screens.params("course_id", "_1201_1", "is_organization", "false")));
        Screens.waitForText(calendar, "Discussion: Is a virus alive?");

        Screens.click(calendar, "Discussion: Is a virus alive?");
        // Screens.next gives the activity the tap started. Its intent's component-name extra
        // identifies which screen was opened.
        Activity thread = Screens.next(calendar);
        assertEquals("course_discussion_thread", thread.getIntent().getStringExtra(CommonConstant.PARAM_COMPONENT_NAME));
        Screens.waitForText(thread, "Argue for or against, citing at least one source.");
    }

    @Test
    public void overdueWorkIsHeadedOverdue() {
        // getStateString maps a due-event type to a string resource id, and that id is resolved
        // through the application's resources.
        assertEquals("Overdue", RuntimeEnvironment.getApplication()
                .getString(CourseCalendarModel.getStateString(DueEvent.Type.OVERDUE)));
    }

    private static void assertDueOn(List<String> texts, String title, long dueDate) {
        // The expected day is formatted with DateFormatUtil rather than written as a fixed string.
        // This keeps the check independent of the machine's locale and time zone, as long as the
        // screen formats dates the same way.
        String day = DateFormatUtil.shortDateStringFromDate(new Date(dueDate));
        // The day must appear in the text directly after the title. If the title is missing,
        // indexOf gives -1 and index 0 is read, so the assertion fails against the first text on
        // screen.
        assertTrue(title + " due " + day, texts.get(texts.indexOf(title) + 1).contains(day));
    }
}
