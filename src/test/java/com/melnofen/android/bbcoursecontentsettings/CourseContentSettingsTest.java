package com.melnofen.android.bbcoursecontentsettings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.DatePicker;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.android.bbinstructor.testing.ContentJobsApplication;
import com.melnofen.android.bbinstructor.testing.SignedIn;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.coursecontent.CourseContentComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = ContentJobsApplication.class)
public class CourseContentSettingsTest {
    private static final String ASSIGNMENT_SETTINGS = CourseContentComponent.ContentSettings.componentUri(
            "_1201_1", "_5105_1", "0", "ITEM_TYPE_DEFAULT", "false");

    @Before
    public void signIn() throws Exception {
        SignedIn.signIn();
    }

    /** Lets the settings screen take the next tap (it ignores taps within a second of the last). */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void visibilityAndDueDateAreKeptAndShownOnReopening() throws Exception {
        final Activity settings = SignedIn.open(ASSIGNMENT_SETTINGS);
        SignedIn.waitFor("the assignment's settings", () -> SignedIn.texts(settings).contains("Visible to students"));

        pause();
        settings.findViewById(R.id.visibility).performClick();
        SignedIn.waitFor("the visibility options", () -> SignedIn.texts(settings).contains("Hidden from students"));
        SignedIn.clickableWithText(settings, "Hidden from students").performClick();
        settings.onBackPressed();
        SignedIn.idle();

        pause();
        settings.findViewById(R.id.due_date_picker).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(2031, 0, 15);
        picker.findViewById(R.id.btn_dialog_primary).performClick();

        pause();
        settings.findViewById(R.id.settings_submit_btn).performClick();
        SignedIn.waitFor("the saved settings", settings::isFinishing);

        final Activity reopened = SignedIn.open(ASSIGNMENT_SETTINGS);
        SignedIn.waitFor("the kept settings", () -> SignedIn.texts(reopened).contains("Hidden from students"));
        assertTrue(SignedIn.texts(reopened).contains("15/1/31"));
    }

    @Test
    public void deletingAnItemRemovesItFromTheCourse() throws Exception {
        String handoutSettings = CourseContentComponent.ContentSettings.componentUri(
                "_1201_1", "_5107_1", "0", "ITEM_TYPE_DEFAULT", "false");
        final Activity settings = SignedIn.open(handoutSettings);
        SignedIn.waitFor("the document's settings", () -> SignedIn.texts(settings).contains("Visible to students"));

        pause();
        settings.findViewById(R.id.bb_toolbar_action_iv).performClick();
        SignedIn.idle();
        SignedIn.clickableWithText(settings, "Delete").performClick();
        SignedIn.waitFor("the deletion", settings::isFinishing);

        HashMap<String, String> folder = new HashMap<>();
        folder.put("course_id", "_1201_1");
        folder.put("content_id", "_5101_1");
        folder.put("content_type", "4");
        final Activity content = SignedIn.open(ComponentURI.createComponentUri("course_content", folder));
        SignedIn.waitFor("the folder's items", () -> SignedIn.texts(content).contains("Syllabus"));
        assertFalse(SignedIn.texts(content).contains("Lab handouts"));
    }
}
