/*
 * Robolectric tests of a content item's settings screen, each run signed in to the sample session.
 * Most tests open the screen through CourseContentComponent.ContentSettings.componentUri for
 * course _1201_1 and one item, drive its views by id, and call pause before each tap that must
 * register. Two tests put in a ContentSettingsDataProviderImpl subclass, one to make a submit fail
 * and one to return an empty detail. Others build the screen's custom views in code, or recreate
 * the activity to check that edits survive without a duplicate fragment.
 */
package com.melnofen.android.bbcoursecontentsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.android.bbcoursecontentsettings.data.CourseContentSettingsConstants;
import com.melnofen.android.bbcoursecontentsettings.fragment.CourseSettingsFragment;
import com.melnofen.android.bbcoursecontentsettings.host.CourseContentSettingsHostActivity;
import com.melnofen.android.bbcoursecontentsettings.host.CourseContentSettingsHostPresenter;
import com.melnofen.android.bbcoursecontentsettings.view.ContentSettingsDescriptionSwitch;
import com.melnofen.android.bbcoursecontentsettings.view.DueDateTextView;
import com.melnofen.android.bbinstructor.contentsettings.ContentSettingsDataProviderImpl;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.coursecontent.CourseContentComponent;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** A content item's settings (coursecontentsettings): visibility and due date kept, and deleting the item. */
@RunWith(RobolectricTestRunner.class)
public class CourseContentSettingsTest {
    /**
     * Settings of item _5105_1, shared by several tests. The remaining arguments are passed as
     * they stand.
     */
    private static final String ASSIGNMENT_SETTINGS = CourseContentComponent.ContentSettings.componentUri(
            "_1201_1", "_5105_1", "0", "ITEM_TYPE_DEFAULT", "false");

    @Before
    public void signIn() throws Exception {
        SignedInSession.signIn();
    }

    /** Lets the settings screen take the next tap (it ignores taps within a second of the last). */
    private static void pause() {
        // Idling the main looper for two seconds moves Robolectric's clock past the ignore window
        // and runs any work posted in the meantime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void visibilityAndDueDateAreKeptAndShownOnReopening() throws Exception {
        Activity settings = Screens.open(ASSIGNMENT_SETTINGS);
        Screens.waitForText(settings, "Visible to students");

        pause();
        // Tapping the visibility row brings up the hidden option. That option is picked, then left
        // with back, which returns to the form with the new value.
        settings.findViewById(R.id.visibility).performClick();
        Screens.waitForText(settings, "Hidden from students");
        Screens.click(settings, "Hidden from students");
        settings.onBackPressed();
        Screens.idle();

        pause();
        settings.findViewById(R.id.due_date_picker).performClick();
        // The date picker is the latest dialog. DatePicker months count from zero, so month 0 here
        // is the 1 expected in "15/1/31" when the screen is reopened.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(2031, 0, 15);
        picker.findViewById(R.id.btn_dialog_primary).performClick();

        pause();
        settings.findViewById(R.id.settings_submit_btn).performClick();
        // The screen finishes once the save completes, so isFinishing serves as the signal that
        // the submit went through.
        Screens.waitFor("the saved settings", settings::isFinishing);

        // A fresh screen for the same item must show both saved values, so they have to come from
        // stored data rather than from the old views.
        Screens.waitForText(Screens.open(ASSIGNMENT_SETTINGS), "Hidden from students", "15/1/31");
    }

    @Test
    public void deletingAnItemRemovesItFromTheCourse() throws Exception {
        Activity settings = Screens.open(CourseContentComponent.ContentSettings.componentUri(
                "_1201_1", "_5107_1", "0", "ITEM_TYPE_DEFAULT", "false"));
        Screens.waitForText(settings, "Visible to students");

        pause();
        // The toolbar action brings up the delete choice. Idling lets it appear before "Delete" is
        // looked up by its text.
        settings.findViewById(R.id.bb_toolbar_action_iv).performClick();
        Screens.idle();
        Screens.click(settings, "Delete");
        Screens.waitFor("the deletion", settings::isFinishing);

        // The folder is awaited by a sibling's title first. This way the absence check runs on a
        // loaded list and cannot pass on an empty one.
        Activity folder = Screens.open(ComponentURI.createComponentUri("course_content",
                Screens.params("course_id", "_1201_1", "content_id", "_5101_1", "content_type", "4")));
        Screens.waitForText(folder, "Syllabus");
        assertFalse(Screens.texts(folder).contains("Lab handouts"));
    }

    @Test
    public void aDeleteAfterAFailedSubmitIsReportedAsADelete() throws Exception {
        Activity settings = Screens.open(CourseContentComponent.ContentSettings.componentUri(
                "_1201_1", "_5107_1", "0", "ITEM_TYPE_DEFAULT", "false"));
        Screens.waitForText(settings, "Visible to students");
        // The fragment is fetched from the settings container so that its presenter's data
        // provider can be replaced and its alert dialog inspected.
        CourseSettingsFragment fragment = (CourseSettingsFragment) ((FragmentActivity) settings)
                .getSupportFragmentManager().findFragmentById(R.id.course_settings_fragment_container);
        // The server turns the settings down; the deletion then goes through.
        fragment.presenter.dataProvider = new ContentSettingsDataProviderImpl() {
            @Override
            public void submit(ContentSettingsDetail detail, boolean targetOrganizationCache) throws CommonException {
                // Every submit throws a general error. The fragment is expected to show this as
                // the ERROR state of its alert dialog.
                throw new CommonException(CommonErrorCode.GENERAL_ERROR);
            }
        };

        pause();
        settings.findViewById(R.id.settings_submit_btn).performClick();
        Screens.waitFor("the failed submit", () -> fragment.alertDialog.getDialogState() == BbKitAlertDialog.DialogState.ERROR);
        // The secondary button closes the error dialog while staying on the screen, so the same
        // screen can go on to delete.
        fragment.alertDialog.getDialog().findViewById(R.id.btn_dialog_secondary).performClick();
        Screens.idle();

        pause();
        settings.findViewById(R.id.bb_toolbar_action_iv).performClick();
        Screens.idle();
        Screens.click(settings, "Delete");
        // Unlike the plain delete test, the screen does not finish here, so the wait is on the
        // dialog reaching SUCCESS. After its primary button is tapped, the activity's result code
        // must be the delete code rather than anything left from the failed submit.
        Screens.waitFor("the deletion", () -> fragment.alertDialog.getDialogState() == BbKitAlertDialog.DialogState.SUCCESS);
        fragment.alertDialog.getDialog().findViewById(R.id.btn_dialog_primary).performClick();
        assertEquals(CourseContentSettingsConstants.RESULT_CODE_SETTINGS_DELETE, shadowOf(settings).getResultCode());
    }

    @Test
    public void theClearButtonEmptiesTheTitle() throws Exception {
        Activity settings = Screens.open(CourseContentComponent.ContentSettings.componentUri(
                "_1201_1", "_5101_1", "0", "ITEM_TYPE_DEFAULT", "false"));
        Screens.waitForText(settings, "Week 1: Cells");

        pause();
        // The clear icon must empty the title field at once, with no idle step between the tap and
        // the check.
        settings.findViewById(R.id.iv_clear_subject).performClick();
        assertEquals("", ((EditText) settings.findViewById(R.id.et_title)).getText().toString());
    }

    @Test
    public void aContentDetailThatComesBackEmptyClosesTheScreen() throws Exception {
        Activity settings = Screens.open(ASSIGNMENT_SETTINGS);
        Screens.waitForText(settings, "Visible to students");
        // A second presenter is built on the open activity with a provider whose detail returns
        // null. Loading through that presenter must make the activity finish.
        new CourseContentSettingsHostPresenter((CourseContentSettingsHostActivity) settings, new ContentSettingsDataProviderImpl() {
            @Override
            public ContentSettingsDetail detail(String courseId, String assignmentId, boolean forceRefresh, boolean targetOrganizationCache) {
                return null;
            }
        }).loadContentDetail("_1201_1", "_5105_1", false, true);
        Screens.waitFor("the screen closed", settings::isFinishing);
    }

    @Test
    public void aSwitchMadeInCodeCanBeDisabled() throws Exception {
        // The switch is built in code from an activity rather than inflated from a layout.
        // Disabling the wrapper must also disable its inner switch.
        ContentSettingsDescriptionSwitch descriptionSwitch = new ContentSettingsDescriptionSwitch(Screens.open(ASSIGNMENT_SETTINGS));
        descriptionSwitch.setEnabled(false);
        assertFalse(descriptionSwitch.getSwitch().isEnabled());
    }

    @Test
    public void aDueDateViewMadeInCodeShowsItsDate() throws Exception {
        DueDateTextView dueDate = new DueDateTextView(Screens.open(ASSIGNMENT_SETTINGS));
        // A date view built in code must read back the same string it was given.
        dueDate.setValueOneString("15/1/31");
        assertEquals("15/1/31", dueDate.getValueOneString());
    }

    @Test
    public void aRecreatedScreenKeepsTheEditedTitleAndNoSecondCopy() throws Exception {
        ActivityController<? extends Activity> settings = Screens.openControlled(CourseContentComponent.ContentSettings.componentUri(
                "_1201_1", "_5101_1", "0", "ITEM_TYPE_DEFAULT", "false"));
        Screens.waitForText(settings.get(), "Week 1: Cells");
        ((EditText) settings.get().findViewById(R.id.et_title)).setText("Week 1: Cells and tissues");

        // recreate destroys and rebuilds the activity as a configuration change does. The edited
        // title must be restored, and the fragment manager must hold exactly one fragment, not a
        // restored one plus a newly added one.
        settings.recreate();
        Screens.waitForText(settings.get(), "Week 1: Cells and tissues");
        Screens.idle();
        assertEquals(1, ((FragmentActivity) settings.get()).getSupportFragmentManager().getFragments().size());
    }
}
