/*
 * Walks announcement creation in the sample course _1201_1 under Robolectric. Screens open through
 * component URIs, and later screens are taken from the Intents their predecessors start. Results
 * are passed back by hand, because Robolectric does not deliver activity results on its own.
 */
package com.melnofen.android.bbcourse.announcementcreate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

/**
 * Creating an announcement from the course's announcements, opened from its overview: a title is
 * required; the posted one is listed, and counted by the overview on the way back.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseAnnouncementCreateTest {

    @Test
    public void aTitledAnnouncementIsPostedToTheListAndCountedByTheOverview() throws Exception {
        SignedInSession.signIn();
        // openControlled keeps the ActivityController, so the overview can later be stopped and
        // restarted like a real back stack entry.
        ActivityController<? extends Activity> overview = Screens.openControlled(ComponentURI.createComponentUri("course_overview",
                Screens.params("course_id", "_1201_1", "is_organization", "false")));
        Screens.waitForText(overview.get(), "Announcements");
        Screens.click(overview.get(), "Announcements");
        Activity list = Screens.next(overview.get());
        // Stops the overview as the system would once the list covers it; restart and resume later
        // replay its return to the front.
        overview.pause().stop();
        Screens.waitForText(list, "Create announcement");

        Screens.click(list, "Create announcement");
        Activity create = Screens.next(list);
        Screens.waitForText(create, "Create");
        View createButton = create.findViewById(R.id.announcement_new_create_btn);
        // Disabled while the subject is empty; the setText below alone must enable it.
        assertFalse(createButton.isEnabled());
        ((EditText) create.findViewById(R.id.announcement_new_subject_et)).setText("Field trip on Friday");
        assertTrue(createButton.isEnabled());

        createButton.performClick();
        // Create leads to a confirmation with Post. After posting, the screen shows Posted, and
        // Close ends it.
        Screens.waitForText(create, "Post");
        Screens.click(create, "Post");
        Screens.waitForText(create, "Posted");
        Screens.click(create, "Close");
        // Waits until the create screen is finishing, that is, it has handed back its result.
        Screens.waitFor("the return to the list", create::isFinishing);

        ShadowActivity created = shadowOf(create);
        // The list started the create screen for a result. That request's Intent, with the create
        // screen's result code and data, goes to receiveResult so the list's onActivityResult runs
        // as on a device.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, created.getResultCode(), created.getResultIntent());
        // The new title and an existing sample announcement must both be listed, so the list was
        // reloaded with the post added.
        Screens.waitForText(list, "Field trip on Friday", "Welcome to BIO-110");

        list.finish();
        // Finishing the list, then restarting and resuming the overview, replays the user coming
        // back to it.
        overview.restart().resume();
        Screens.waitFor("the overview's announcements row to count the new one", () -> {
            List<String> texts = Screens.texts(overview.get());
            // indexOf plus one reads the text right after the label; if the label were missing, -1
            // + 1 = 0 would read the first text instead. The wait ends once that text is 3 items.
            return "3 items".equals(texts.get(texts.indexOf("Announcements") + 1));
        });
    }

    @Test
    public void keepingOnEditingAfterCancelKeepsTheMessageAsWritten() throws Exception {
        SignedInSession.signIn();
        Activity create = Screens.open(createInBiology());
        Screens.waitForText(create, "Create");
        // Taps the add content row first, as a user would, before typing into the content field.
        tapAfterASecond(create.findViewById(R.id.ll_add_content));
        ((EditText) create.findViewById(R.id.announcement_new_content_et)).setText("Bring boots\nand a raincoat");
        // Back with unsaved content; idling lets whatever it triggers settle before cancel is
        // tapped.
        create.onBackPressed();
        Screens.idle();

        tapAfterASecond(create.findViewById(R.id.announcement_new_cancel_btn));
        // Choosing Keep editing must leave the screen open with its text.
        Screens.click(create, "Keep editing");
        tapAfterASecond(create.findViewById(R.id.ll_add_content));
        // The two-line text, newline included, must come back unchanged.
        assertEquals("Bring boots\nand a raincoat", ((EditText) create.findViewById(R.id.announcement_new_content_et)).getText().toString());
    }

    @Test
    public void aRecreatedScreenKeepsTheTypedTitle() throws Exception {
        SignedInSession.signIn();
        ActivityController<? extends Activity> create = Screens.openControlled(createInBiology());
        Screens.waitForText(create.get(), "Create");
        ((EditText) create.get().findViewById(R.id.announcement_new_subject_et)).setText("Field trip on Friday");

        // recreate destroys and rebuilds the activity through its saved instance state, as on a
        // configuration change; the typed title must survive that.
        create.recreate();
        Screens.idle();
        assertEquals("Field trip on Friday", ((EditText) create.get().findViewById(R.id.announcement_new_subject_et)).getText().toString());
    }

    /** The create screen opened straight for Biology (_1201_1). */
    private static String createInBiology() {
        // Same course parameters as the overview test, so the create screen opens directly without
        // the list.
        return ComponentURI.createComponentUri("course_announcement_create",
                Screens.params("course_id", "_1201_1", "is_organization", "false"));
    }

    /** The screen ignores a tap that comes within a second of the one before. */
    private static void tapAfterASecond(View view) {
        // idleFor moves the main looper's clock on one second and runs what falls due, so the tap
        // that follows lands outside the one-second window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        Screens.idle();
    }
}
