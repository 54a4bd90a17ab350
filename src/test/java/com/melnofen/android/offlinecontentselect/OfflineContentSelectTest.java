package com.melnofen.android.offlinecontentselect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.ContentJobsApplication;
import com.melnofen.android.bbinstructor.testing.SignedIn;
import com.melnofen.android.offlinecontentselect.view.OfflineContentSelectListItemView;
import com.melnofen.android.protocols.OfflineContentSelect;
import com.melnofen.android.protocols.Protocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = ContentJobsApplication.class)
public class OfflineContentSelectTest {

    @Before
    public void signIn() throws Exception {
        SignedIn.signIn();
    }

    private static String uri() {
        HashMap<String, String> params = new HashMap<>();
        params.put("course_id", "_1201_1");
        params.put("is_organization", "false");
        return ComponentURI.createComponentUri(Protocol.obtain(OfflineContentSelect.class).name(), params);
    }

    private static OfflineContentSelectListItemView row(Activity activity, String title) {
        android.view.View view = SignedIn.clickableWithText(activity, title);
        while (!(view instanceof OfflineContentSelectListItemView)) {
            view = (android.view.View) view.getParent();
        }
        return (OfflineContentSelectListItemView) view;
    }

    @Test
    public void listsTheCoursesItemsAndMarksTheChosenOnes() throws Exception {
        final Activity select = SignedIn.open(uri());
        SignedIn.waitFor("the course's items", () -> SignedIn.texts(select).contains("Week 1: Cells"));
        assertTrue(SignedIn.texts(select).contains("Lab report: Osmosis"));
        assertFalse(row(select, "Week 1: Cells").checkBox.isChecked());

        row(select, "Week 1: Cells").performClick();
        SignedIn.clickableWithText(select, "Save").performClick();
        SignedIn.waitFor("the saved choice", () -> SignedIn.texts(select).contains("Your offline items are updated"));
        SignedIn.clickableWithText(select, "OK").performClick();
        SignedIn.waitFor("the screen to close", select::isFinishing);

        final Activity reopened = SignedIn.open(uri());
        SignedIn.waitFor("the course's items", () -> SignedIn.texts(reopened).contains("Week 1: Cells"));
        assertTrue(row(reopened, "Week 1: Cells").checkBox.isChecked());
    }
}
