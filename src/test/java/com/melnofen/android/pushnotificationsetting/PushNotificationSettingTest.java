/*
 * Every test signs in first. open() returns the settings screen once "New discussion responses" is
 * drawn, and newContent() finds the new-content-and-discussion switch. The tests flip that switch
 * and read it back through the fragment's presenter. They also set the discussion response choice
 * on its sub-screen and save a locked category straight through the data provider. Finally they
 * start the due date reminder screen with its own intent to check the interval rule. Changes are
 * confirmed by opening a fresh screen, so they must have been stored, not merely held by the first
 * instance.
 */
package com.melnofen.android.pushnotificationsetting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.pushnotificationsetting.PushNotificationSettingDataProviderImpl;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.pushnotificationsetting.data.DueDateReminderSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.ui.PushNotificationSettingFragment;
import com.melnofen.android.pushnotificationsetting.ui.discussion_response.DiscussionResponseSettingsActivity;
import com.melnofen.android.pushnotificationsetting.ui.due_date_reminder.DueDateReminderSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push notification settings (push_notification_setting) and their sub-screens: choices kept, a locked setting, the reminder's rule. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationSettingTest {

    @Before
    public void signIn() throws Exception {
        SignedInSession.signIn();
    }

    private static Activity open() throws Exception {
        Activity screen = Screens.open(ComponentURI.createComponentUri(PushNotificationSettingComponent.COMPONENT_NAME));
        Screens.waitForText(screen, "New discussion responses");
        return screen;
    }

    private static CompoundButton newContent(Activity screen) {
        return screen.findViewById(R.id.push_notification_setting_new_content_and_discussion_switch);
    }

    @Test
    public void aSwitchedSettingIsStoredAndShownOnReopening() throws Exception {
        Activity screen = open();
        // The switch starts on, so one click turns it off, and the wait below looks for isEnabled
        // being false.
        assertTrue(newContent(screen).isChecked());

        newContent(screen).performClick();
        // The fragment is found by type among the activity's fragments. findFirst().get() throws
        // NoSuchElementException if none is shown.
        PushNotificationSettingFragment fragment = (PushNotificationSettingFragment) ((FragmentActivity) screen)
                .getSupportFragmentManager().getFragments().stream()
                .filter(shown -> shown instanceof PushNotificationSettingFragment).findFirst().get();
        // The change has to reach the presenter's settings before the screen is reopened and
        // checked.
        Screens.waitFor("the saved switch", () -> !fragment.getPresenter().getSettings().getNewContentSettings().isEnabled());

        assertFalse(newContent(open()).isChecked());
    }

    /**
     * Has no assertion: it passes as long as saving NEW_COURSE_MESSAGES as enabled through the
     * data provider throws nothing.
     */
    @Test
    public void aLockedSettingSavedUnchangedIsAccepted() throws Exception {
        // The school keeps course messages on, unchangeable; the screen saves each switch as it shows them.
        new PushNotificationSettingDataProviderImpl().saveEnabledState(PushNotificationSettings.Category.NEW_COURSE_MESSAGES, true);
    }

    @Test
    public void theDiscussionResponseChoiceIsStoredAndShownOnReopening() throws Exception {
        Activity screen = open();
        assertTrue(Screens.texts(screen).contains("From everyone"));

        Screens.click(screen, "New discussion responses");
        DiscussionResponseSettingsActivity responses = (DiscussionResponseSettingsActivity) Screens.next(screen);
        Screens.click(responses, "From instructors only");
        // The sub-screen must report instructor-only before the list is reopened and expected to
        // show the new choice.
        Screens.waitFor("the saved choice", () -> responses.getSettings().isReceiveFromInstructorOnly());

        Screens.waitForText(open(), "From instructors only");
    }

    /**
     * The screen is started with Screens.start and a hand-built intent instead of by component
     * URI. The intent carries a DueDateReminderSettings built from true, true and "2", plus the
     * component_id extra.
     */
    @Test
    public void theDueDateReminderIntervalMustBeAPositiveNumberOfDays() {
        // Opened as the list opens it (for students; an instructor's list has no reminder row).
        DueDateReminderSettingsActivity reminder = (DueDateReminderSettingsActivity) Screens.start(
                new Intent(RuntimeEnvironment.getApplication(), DueDateReminderSettingsActivity.class)
                        .putExtra(DueDateReminderSettingsActivity.PARAM_DUE_REMINDER_SETTINGS, new DueDateReminderSettings(true, true, "2"))
                        .putExtra("component_id", PushNotificationSettingComponent.COMPONENT_NAME));
        String error = "The number of days must be greater than zero.";

        // setText alone must show or clear the error, so the check runs as the text changes, with
        // no save step. "0" is refused and "3" accepted.
        reminder.intervalEditText.setText("0");
        assertTrue(Screens.texts(reminder).contains(error));
        reminder.intervalEditText.setText("3");
        assertFalse(Screens.texts(reminder).contains(error));
    }
}
