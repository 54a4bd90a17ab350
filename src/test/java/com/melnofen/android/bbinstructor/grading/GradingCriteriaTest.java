/*
 * Opens grading_criteria for rubric _gc_1_1 and checks its criterion names. It then expands the
 * first criterion and checks its three levels.
 */
package com.melnofen.android.bbinstructor.grading;

import android.app.Activity;
import android.widget.ExpandableListView;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rubric of the sample's lab report (grading_criteria): its criteria, and a criterion's levels once opened. */
@RunWith(RobolectricTestRunner.class)
public class GradingCriteriaTest {

    @Test
    public void theRubricShowsItsCriteriaAndLevels() throws Exception {
        SignedInSession.signIn();
        Activity screen = Screens.open(ComponentURI.createComponentUri("grading_criteria", Screens.params("grading_criteria_id", "_gc_1_1")));
        Screens.waitForText(screen, "Method", "Analysis");

        // The list's id comes from the gradingcriteria module's R, not from the app's R.
        ExpandableListView list = screen.findViewById(com.melnofen.android.gradingcriteria.R.id.grading_criteria_fragment_elv);
        // Levels are child rows, which ExpandableListView shows only once their group is expanded.
        // Group 0 is the first criterion, Method.
        list.expandGroup(0);
        Screens.waitForText(screen, "Complete", "Partial", "Missing");
    }
}
