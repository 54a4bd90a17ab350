package com.melnofen.android.bbcourse.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbinstructor.testing.SignedIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseTimelineTest {

    @Before
    public void signIn() throws Exception {
        SignedIn.signIn();
    }

    @Test
    public void listsTheCoursesUnderTheirTerms() throws Exception {
        final Activity timeline = SignedIn.open(ComponentURI.createComponentUri(CourseTimelineComponent.COMPONENT_NAME, true));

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
        final Activity timeline = SignedIn.open(ComponentURI.createComponentUri(CourseTimelineComponent.COMPONENT_NAME_ORGANIZATION, true));

        SignedIn.waitFor("the organizations", () -> SignedIn.texts(timeline).contains("Science Club"));
        assertTrue(SignedIn.texts(timeline).contains("Organizations"));
        assertFalse(SignedIn.texts(timeline).contains("Introduction to Biology"));
    }
}
