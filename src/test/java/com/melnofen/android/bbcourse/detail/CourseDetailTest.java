/*
 * Covers the course details screen, reached both by tapping its row in the course overview and by
 * opening it directly for an organization.
 */
package com.melnofen.android.bbcourse.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.CommonConstant;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * h1200dp makes Robolectric's screen 1200dp tall for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CourseDetailTest {

    @Test
    public void opensFromTheOverviewWithTheCoursesDetails() throws Exception {
        SignedInSession.signIn();
        Activity overview = Screens.open(ComponentURI.createComponentUri("course_overview",
                Screens.params("course_id", "_1201_1", "is_organization", "false")));
        Screens.waitForText(overview, "Course details");

        Screens.click(overview, "Course details");
        Activity detail = Screens.next(overview);

        // The detail screen's Intent must name the details component, so the tapped row opened
        // that component and no other.
        assertEquals(CourseDetailsComponent.COMPONENT_NAME, detail.getIntent().getStringExtra(CommonConstant.PARAM_COMPONENT_NAME));
        Screens.waitForText(detail, "Cells, genetics and ecosystems.", "Dr. Maria Rivera");
    }

    @Test
    public void anOrganizationWithoutAnEndDateShowsNoDuration() throws Exception {
        SignedInSession.signIn();
        Activity detail = Screens.open(ComponentURI.createComponentUri(CourseDetailsComponent.COMPONENT_NAME,
                Screens.params("course_id", "_1301_1", "is_organization", "true")));
        Screens.waitForText(detail, "Dr. Maria Rivera");

        // The text 1/1/70 must not appear among the shown texts; on failure the message lists all
        // of them.
        assertFalse(Screens.texts(detail).toString(), Screens.texts(detail).toString().contains("1/1/70"));
    }
}
