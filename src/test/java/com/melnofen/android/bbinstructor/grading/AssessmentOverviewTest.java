package com.melnofen.android.bbinstructor.grading;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/**
 * The overview of the sample's quiz on a tablet: how many students submitted and how many
 * submissions are graded, and the two students' submissions with their grades (James 8 of 10, Amara
 * none yet).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp-w800dp-h1600dp")
public class AssessmentOverviewTest {

    @Before
    public void signIn() throws Exception {
        Session.signIn();
    }

    @Test
    public void theOverviewCountsAndListsTheSubmissions() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("course_id", "_1201_1");
        params.put("column_id", "_c_71_1");
        params.put("title", "Quiz 1: Cell biology");
        params.put("is_organization", "false");
        Activity screen = Session.open(ComponentURI.createComponentUri("assessment_overview", params));

        Session.waitForTexts(screen, "2 of 2", "50% graded", "James Chen", "8 / 10", "Amara Okafor", "– / 10");
    }
}
