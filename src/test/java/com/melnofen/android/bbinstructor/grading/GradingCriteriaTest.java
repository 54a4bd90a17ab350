package com.melnofen.android.bbinstructor.grading;

import android.app.Activity;
import android.widget.ExpandableListView;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * The rubric of the sample's lab report: its criteria, and a criterion's levels once opened.
 */
@RunWith(RobolectricTestRunner.class)
public class GradingCriteriaTest {

    @Before
    public void signIn() throws Exception {
        Session.signIn();
    }

    @Test
    public void theRubricShowsItsCriteriaAndLevels() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("grading_criteria_id", "_gc_1_1");
        Activity screen = Session.open(ComponentURI.createComponentUri("grading_criteria", params));
        Session.waitForTexts(screen, "Method", "Analysis");

        ExpandableListView list = screen.findViewById(com.melnofen.android.gradingcriteria.R.id.grading_criteria_fragment_elv);
        list.expandGroup(0);
        Session.waitForTexts(screen, "Complete", "Partial", "Missing");
    }
}
