package com.melnofen.android.bbinstructor.grading;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * A course's assessments as its instructor sees them: the course_assessments screen lists the
 * sample course's test and assignment.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseAssessmentsTest {

    @Before
    public void signIn() throws Exception {
        Session.signIn();
    }

    @Test
    public void theCourseAssessmentsListShowsTheTestAndTheAssignment() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("course_id", "_1201_1");
        params.put("title", "Introduction to Biology");
        params.put("is_organization", "false");
        Activity screen = Session.open(ComponentURI.createComponentUri("course_assessments", params));

        Session.waitForTexts(screen, "Quiz 1: Cell biology", "Lab report: Osmosis");
    }
}
