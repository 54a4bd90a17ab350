package com.melnofen.android.pushnotificationsetting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.SignedIn;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.pushnotificationsetting.ui.PushNotificationSettingFragment;
import com.melnofen.android.pushnotificationsetting.data.DueDateReminderSettings;
import com.melnofen.android.pushnotificationsetting.ui.discussion_response.DiscussionResponseSettingsActivity;
import com.melnofen.android.pushnotificationsetting.ui.due_date_reminder.DueDateReminderSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationSettingTest {

    @Before
    public void signIn() throws Exception {
        SignedInSession.signIn();
    }

    private static Activity open() throws Exception {
        final Activity screen = SignedIn.open(ComponentURI.createComponentUri(PushNotificationSettingComponent.COMPONENT_NAME));
        SignedIn.waitFor("the settings", () -> SignedIn.texts(screen).contains("New discussion responses"));
        return screen;
    }

    private static PushNotificationSettingFragment fragment(Activity screen) {
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PushNotificationSettingFragment) {
                return (PushNotificationSettingFragment) fragment;
            }
        }
        throw new AssertionError("no push notification settings shown");
    }

    private static CompoundButton newContent(Activity screen) {
        return screen.findViewById(R.id.push_notification_setting_new_content_and_discussion_switch);
    }

    @Test
    public void aSwitchedSettingIsStoredAndShownOnReopening() throws Exception {
        final Activity screen = open();
        assertTrue(newContent(screen).isChecked());

        newContent(screen).performClick();
        SignedIn.waitFor("the saved switch",
                () -> !fragment(screen).getPresenter().getSettings().getNewContentSettings().isEnabled());

        assertFalse(newContent(open()).isChecked());
    }

    @Test
    public void theDiscussionResponseChoiceIsStoredAndShownOnReopening() throws Exception {
        Activity screen = open();
        assertTrue(SignedIn.texts(screen).contains("From everyone"));

        SignedIn.clickableWithText(screen, "New discussion responses").performClick();
        final DiscussionResponseSettingsActivity responses = (DiscussionResponseSettingsActivity) SignedIn.next(screen);
        SignedIn.clickableWithText(responses, "From instructors only").performClick();
        SignedIn.waitFor("the saved choice", () -> responses.getSettings().isReceiveFromInstructorOnly());

        assertTrue(SignedIn.texts(open()).contains("From instructors only"));
    }

    @Test
    public void theDueDateReminderIntervalMustBeAPositiveNumberOfDays() throws Exception {
        // Opened as the list opens it (for students; an instructor's list has no reminder row).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DueDateReminderSettingsActivity.class)
                .putExtra(DueDateReminderSettingsActivity.PARAM_DUE_REMINDER_SETTINGS, new DueDateReminderSettings(true, true, "2"))
                .putExtra("component_id", PushNotificationSettingComponent.COMPONENT_NAME);
        DueDateReminderSettingsActivity reminder = (DueDateReminderSettingsActivity) SignedIn.start(intent);
        String error = "The number of days must be greater than zero.";

        reminder.intervalEditText.setText("0");
        assertTrue(SignedIn.texts(reminder).contains(error));
        reminder.intervalEditText.setText("3");
        assertFalse(SignedIn.texts(reminder).contains(error));
    }
}
