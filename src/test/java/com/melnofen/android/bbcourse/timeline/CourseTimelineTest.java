package com.melnofen.android.bbcourse.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbinstructor.testing.CoursesJobsApplication;
import com.melnofen.android.bbinstructor.testing.SignedIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoursesJobsApplication.class)
public class CourseTimelineTest {

    @Before
    public void signIn() throws Exception {
        SignedIn.signIn();
    }

    @Test
    public void listsTheCoursesUnderTheirTerms() throws Exception {
        final Activity timeline = openAfterTheTour(CourseTimelineComponent.COMPONENT_NAME);

        SignedIn.waitFor("the courses", () -> SignedIn.texts(timeline).contains("Introduction to Biology"));
        TextView term = timeline.findViewById(R.id.course_timeline_header_text);
        ViewPager terms = timeline.findViewById(com.melnofen.android.appkit.R.id.appkit_scrollable_view_pager);
        // The current term comes first, with its course; organizations are not courses.
        assertEquals("Current", term.getText().toString());
        assertFalse(SignedIn.texts(timeline).contains("Science Club"));

        terms.setCurrentItem(terms.getCurrentItem() + 1);
        SignedIn.waitFor("the next term", () -> "Spring 2023".contentEquals(term.getText()));
        assertTrue(SignedIn.texts(timeline).contains("Organic Chemistry"));
    }

    @Test
    public void listsTheOrganizationsInTheirTab() throws Exception {
        final Activity timeline = openAfterTheTour(CourseTimelineComponent.COMPONENT_NAME_ORGANIZATION);

        SignedIn.waitFor("the organizations", () -> SignedIn.texts(timeline).contains("Science Club"));
        assertTrue(SignedIn.texts(timeline).contains("Organizations"));
        assertFalse(SignedIn.texts(timeline).contains("Introduction to Biology"));
    }

    /**
     * Opens the timeline of the given name as the app's root. A newly signed-in instructor sees
     * the first-use tour first; the timeline loads once it is continued.
     */
    public static Activity openAfterTheTour(String name) throws Exception {
        Activity timeline = SignedIn.open(ComponentURI.createComponentUri(name, true));
        SignedIn.waitFor("the first-use tour", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(com.melnofen.mobile.android.bbkit.R.id.btnContinue).performClick();
        return timeline;
    }
}
