/*
 * Opens offline_content_select, whose component name comes from the OfflineContentSelect protocol,
 * for course _1201_1. The test ticks the "Week 1: Cells" row, saves, dismisses the confirmation
 * and reopens the screen to see the tick kept. open() returns only once both listed titles are
 * drawn. row() finds the week's row by walking up from its title text view to the enclosing list
 * item view.
 */
package com.melnofen.android.offlinecontentselect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.offlinecontentselect.view.OfflineContentSelectListItemView;
import com.melnofen.android.protocols.OfflineContentSelect;
import com.melnofen.android.protocols.Protocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing a course's items to keep offline (offline_content_select): the choice is saved and shown on reopening. */
@RunWith(RobolectricTestRunner.class)
public class OfflineContentSelectTest {
    private static final String WEEK_1 = "Week 1: Cells";

    private static Activity open() throws Exception {
        Activity select = Screens.open(ComponentURI.createComponentUri(Protocol.obtain(OfflineContentSelect.class).name(),
                Screens.params("course_id", "_1201_1", "is_organization", "false")));
        Screens.waitForText(select, WEEK_1, "Lab report: Osmosis");
        return select;
    }

    private static OfflineContentSelectListItemView row(Activity select) {
        View view = Screens.textView(select, WEEK_1);
        // This walks up one parent at a time from the title's text view. The text must sit inside
        // an OfflineContentSelectListItemView. Otherwise the walk reaches a parent that is not a
        // View, and the cast throws ClassCastException.
        while (!(view instanceof OfflineContentSelectListItemView)) {
            view = (View) view.getParent();
        }
        return (OfflineContentSelectListItemView) view;
    }

    @Test
    public void listsTheCoursesItemsAndKeepsTheChosenOnes() throws Exception {
        SignedInSession.signIn();
        Activity select = open();
        assertFalse(row(select).checkBox.isChecked());

        // The click is on the whole row, not on its checkbox, and must still toggle the box.
        row(select).performClick();
        Screens.click(select, "Save");
        Screens.waitForText(select, "Your offline items are updated");
        Screens.click(select, "OK");
        Screens.waitFor("the screen to close", select::isFinishing);

        // open() builds a new screen instance, so the checked state can only come from the saved
        // choice.
        assertTrue(row(open()).checkBox.isChecked());
    }
}
