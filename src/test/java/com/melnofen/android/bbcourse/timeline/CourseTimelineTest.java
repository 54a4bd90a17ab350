/*
 * Robolectric tests of the instructor's course timeline and organization timeline, each run after
 * SignedInSession.signIn. Every test opens its screen through openAfterTheTour, which dismisses
 * the first-use dialog before any text is awaited. The tests check which names each timeline lists
 * and that paging the term pager rebinds the header. They also check that a reused list row swaps
 * its icon when a course's closed and hidden flags change in the adapter's data.
 */
package com.melnofen.android.bbcourse.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.list.adapter.CourseListBaseAdapter;
import com.melnofen.android.bbinstructor.coursebase.data.CourseCardImpl;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The course list by term (course_timeline) and the organizations (organization_timeline). */
@RunWith(RobolectricTestRunner.class)
public class CourseTimelineTest {

    @Before
    public void signIn() throws Exception {
        SignedInSession.signIn();
    }

    @Test
    public void listsTheCoursesUnderTheirTerms() throws Exception {
        // The organization test passes COMPONENT_NAME_ORGANIZATION to the same helper, so both
        // tabs open in the same way.
        Activity timeline = openAfterTheTour(CourseTimelineComponent.COMPONENT_NAME);
        Screens.waitForText(timeline, "Introduction to Biology");
        TextView term = timeline.findViewById(R.id.course_timeline_header_text);
        // The current term comes first, with its course; organizations are not courses.
        assertEquals("Current", term.getText().toString());
        assertFalse(Screens.texts(timeline).contains("Science Club"));

        ViewPager terms = timeline.findViewById(com.melnofen.android.appkit.R.id.appkit_scrollable_view_pager);
        // This advances the pager by one page. The header TextView found before paging is reused,
        // so the wait below checks that this same view is rebound to the next term's name.
        terms.setCurrentItem(terms.getCurrentItem() + 1);
        // contentEquals compares against the CharSequence directly, so the wait works whatever
        // text type the header holds.
        Screens.waitFor("the next term", () -> "Spring 2023".contentEquals(term.getText()));
        Screens.waitForText(timeline, "Organic Chemistry");
    }

    @Test
    public void listsTheOrganizationsInTheirTab() throws Exception {
        Activity timeline = openAfterTheTour(CourseTimelineComponent.COMPONENT_NAME_ORGANIZATION);
        Screens.waitForText(timeline, "Science Club", "Organizations");
        assertFalse(Screens.texts(timeline).contains("Introduction to Biology"));
    }

    @Test
    public void aHiddenCourseShownInTheRowOfAClosedOneHasTheHiddenIcon() throws Exception {
        Activity timeline = openAfterTheTour(CourseTimelineComponent.COMPONENT_NAME);
        Screens.waitForText(timeline, "Introduction to Biology");
        View title = Screens.textView(timeline, "Introduction to Biology");
        View parent = title;
        // Walks up from the title through its parents to the enclosing RecyclerView. That list's
        // adapter and view holder lead to the course data behind this row.
        while (!(parent instanceof RecyclerView)) {
            parent = (View) parent.getParent();
        }
        RecyclerView list = (RecyclerView) parent;
        CourseListBaseAdapter adapter = (CourseListBaseAdapter) list.getAdapter();
        // mCourseItemPosition is the holder's index into the term's card list. The test uses it to
        // reach the same CourseCardImpl this row is bound to.
        CourseListBaseAdapter.BaseViewHolder row = (CourseListBaseAdapter.BaseViewHolder) list.findContainingViewHolder(title);
        // The course is closed, then reopened hidden from students; the list shows it again in the
        // same row, which held the completed icon.
        CourseCardImpl course = (CourseCardImpl) adapter.getTerm().getCards().get(row.mCourseItemPosition);
        // Each flag change is followed by notifyDataSetChanged so the adapter rebinds the row.
        // Waiting for "Complete" makes sure the closed state was actually drawn before the flags
        // are flipped back.
        course.setIsClosed(true);
        adapter.notifyDataSetChanged();
        Screens.waitForText(timeline, "Complete");
        course.setIsClosed(false);
        course.setDisplayHiddenFromStudents(true);
        adapter.notifyDataSetChanged();
        Screens.waitForText(timeline, "Hidden from students");
        // getCreatedFromResId reports the drawable resource the icon was last set from. The check
        // therefore confirms which icon is shown, not just that an icon is visible.
        assertEquals(R.drawable.hidden_course_icon, shadowOf(row.mCourseHideIcon.getDrawable()).getCreatedFromResId());
    }

    /** Opens the timeline as the app's root; a newly signed-in instructor sees the first-use tour first, and the timeline loads once it is continued. */
    public static Activity openAfterTheTour(String name) throws Exception {
        Activity timeline = Screens.open(ComponentURI.createComponentUri(name, true));
        // getLatestDialog is null until some dialog has been created, so it is null-checked inside
        // the poll before isShowing is read.
        Screens.waitFor("the first-use tour", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Tapping Continue dismisses the tour. The activity is returned without further waiting,
        // so each caller waits for its own text afterwards.
        ShadowDialog.getLatestDialog().findViewById(com.melnofen.mobile.android.bbkit.R.id.btnContinue).performClick();
        return timeline;
    }
}
