/*
 * Exercises the post form for new threads, replies and edits, and checks each result through the
 * course's discussions or the thread rather than through the form. The helpers follow the user's
 * path: discussions() opens the list, introductions() taps into a known thread, and replyForm()
 * opens the reply form from it. postAndClose() posts, waits for the sending dialog to reach its
 * success state and then dismisses it. The tall-screen qualifier keeps every row laid out so its
 * text can be found. Picked files reach the form either through the picker's activity result or
 * directly through the fragment.
 */
package com.melnofen.android.bbinstructor.coursediscussioneditform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.coursediscussioneditform.CourseDiscussionEditFormFragment;
import com.melnofen.android.coursediscussioneditform.CourseDiscussionEditFormPresenter;
import com.melnofen.android.coursediscussioneditform.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/**
 * The post edit form (course_discussion_start_thread, _add_reply, _edit_thread, _edit_reply): what
 * is posted is stored, and the course's discussions and the thread show it afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CourseDiscussionEditFormTest {

    @Before
    public void signIn() throws Exception {
        SignedInSession.signIn();
    }

    /**
     * Waiting for a known thread title means the list has loaded before anything is tapped in it.
     */
    private static Activity discussions() throws Exception {
        Activity screen = Screens.open(ComponentURI.createComponentUri("course_discussions", Screens.params("course_id", "_1201_1")));
        Screens.waitForText(screen, "Introduce yourself");
        return screen;
    }

    /** The thread "Introduce yourself", opened from the course's discussions. */
    private static Activity introductions() throws Exception {
        Activity list = discussions();
        Screens.click(list, "Introduce yourself");
        Activity thread = Screens.next(list);
        // The first post's text marks the thread as loaded.
        Screens.waitForText(thread, "Tell us your name and why you chose biology.");
        return thread;
    }

    /** The form for a reply to the thread's first post, opened with the thread's add-reply button. */
    private static Activity replyForm(Activity thread) throws Exception {
        Screens.click(thread, "Add a reply");
        Activity form = Screens.next(thread);
        // The form shows the post being replied to, so that text marks the form as ready.
        Screens.waitForText(form, "Tell us your name and why you chose biology.");
        return form;
    }

    private static void type(Activity form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
        // Idling lets any work posted by the text change run before the next step.
        Screens.idle();
    }

    private static void post(Activity form) {
        form.findViewById(R.id.post_btn).performClick();
    }

    /** Posts, waits for the sending dialog to report success, and closes it (which closes the form). */
    private static void postAndClose(Activity form) throws Exception {
        post(form);
        // A one-element array lets the lambda keep the dialog it found, since locals a lambda
        // captures must be effectively final.
        BbKitAlertDialog[] sending = new BbKitAlertDialog[1];
        // The dialog is looked up by its fragment tag on every poll. Null means it is not shown
        // yet, and only the SUCCESS state ends the wait.
        Screens.waitFor("the post sent", () -> (sending[0] = (BbKitAlertDialog) ((FragmentActivity) form).getSupportFragmentManager()
                .findFragmentByTag("modal_dialog_anim")) != null && sending[0].getDialogState() == BbKitAlertDialog.DialogState.SUCCESS);
        sending[0].dismiss();
        // The form counts as closed only once isFinishing turns true.
        Screens.waitFor("the form closed", form::isFinishing);
    }

    @Test
    public void aNewThreadIsStoredAndListed() throws Exception {
        Activity list = discussions();
        Screens.click(list, "Start a thread");
        Activity form = Screens.next(list);

        type(form, R.id.subject, "Field trip ideas");
        type(form, R.id.message_content, "Where should we go this spring?");
        postAndClose(form);

        // A freshly opened list must include the new subject, so it was stored and not just shown.
        Screens.waitForText(discussions(), "Field trip ideas");
    }

    @Test
    public void aReplyIsStoredAndShownInTheThread() throws Exception {
        Activity form = replyForm(introductions());

        type(form, R.id.message_content, "Maria here: welcome, everyone.");
        postAndClose(form);

        // The thread had 2 replies before, so opened again it must show the new text and 3
        // replies.
        Screens.waitForText(introductions(), "Maria here: welcome, everyone.", "3 replies");
    }

    @Test
    public void anEmptyReplyIsRefused() throws Exception {
        Activity form = replyForm(introductions());

        // performClick runs the click listener even on a disabled view, so the form itself must
        // refuse the empty post.
        assertFalse(form.findViewById(R.id.post_btn).isEnabled());
        post(form);
        Screens.idle();

        assertFalse(form.isFinishing());
        // The count stays at 2 replies, so nothing was stored.
        assertTrue(Screens.texts(introductions()).contains("2 replies"));
    }

    @Test
    public void editingAReplyChangesItsText() throws Exception {
        // The instructor's own reply in the group's thread, opened for editing as the thread does.
        Activity form = Screens.open(ComponentURI.createComponentUri("course_discussion_edit_reply", Component.Mode.MODAL,
                Screens.params("course_id", "_1201_1", "group_id", "_g_61_1", "thread_id", "_f_62_1", "edit_post_id", "_p_45_1",
                        "thread_content_id", "_5402_1", "allows_anonymous", "true", "is_graded_thread", "false",
                        "is_organization", "false")));
        // Typing waits until the stored text has loaded into the field, so the edit replaces the
        // loaded text.
        Screens.waitFor("the reply to edit", () -> ((EditText) form.findViewById(R.id.message_content)).getText().toString().contains("Start with 4x"));

        type(form, R.id.message_content, "Start with 10x this time.");
        postAndClose(form);

        // The edited reply is found along the path a user takes: the discussions, then the group,
        // then its thread.
        Activity list = discussions();
        Screens.click(list, "Lab questions");
        Activity group = Screens.next(list);
        Screens.waitForText(group, "Microscope settings");
        Screens.click(group, "Microscope settings");
        Activity thread = Screens.next(group);
        Screens.waitForText(thread, "Start with 10x this time.");
        // The old text must be gone, which shows the post was changed rather than a new one added.
        assertFalse(Screens.texts(thread).contains("Start with 4x, then move up to 10x."));
    }

    @Test
    public void eachPickedFileIsAttachedOnceAndKept() throws Exception {
        // Granting storage permission up front keeps a permission prompt from interrupting the
        // picker path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity form = replyForm(introductions());

        // Each file is written to app storage and then delivered as the result of the picker
        // activity started by the add button.
        for (String name : new String[] {"notes.txt", "plan.txt"}) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            Files.write(file.toPath(), name.getBytes());
            form.findViewById(R.id.bbcourse_discussion_edit_form_attachment_add_btn).performClick();
            // receiveResult answers the started request with the file's URI, as if the user had
            // chosen it.
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(file)));
            Screens.waitForText(form, name);
        }

        List<String> texts = Screens.texts(form);
        // Each name must appear exactly once among all texts, so a duplicated row, or a first file
        // lost when the second is picked, fails. The texts list is the failure message.
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "notes.txt"));
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "plan.txt"));
    }

    @Test
    public void twoPickedFilesOfTheSameNameKeepTheirOwnContent() throws Exception {
        Activity list = discussions();
        Screens.click(list, "Start a thread");
        Activity form = Screens.next(list);
        // The fragment is found among the activity's fragments so its presenter can be reached and
        // files attached without the picker.
        CourseDiscussionEditFormFragment fragment = (CourseDiscussionEditFormFragment) ((FragmentActivity) form)
                .getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CourseDiscussionEditFormFragment).findFirst().get();
        CourseDiscussionEditFormPresenter presenter = fragment.getPresenter();

        // Two files named notes.txt from different folders, picked one after the other.
        for (String week : new String[]{"week1", "week2"}) {
            // The two files share a name but sit in different directories and hold different
            // contents.
            File notes = new File(form.getFilesDir(), week + "/notes.txt");
            notes.getParentFile().mkdirs();
            Files.write(notes.toPath(), ("Notes of " + week).getBytes(StandardCharsets.UTF_8));
            // Counting before each pick tells the wait when that pick's attachment has been added.
            int attached = presenter.replyAttachments.size();
            fragment.attachPickedFile(Uri.fromFile(notes));
            Screens.waitFor("the file attached", () -> presenter.replyAttachments.size() == attached + 1);
        }

        // The first attachment's stored file must still hold the first content. If the second pick
        // had written over a copy shared by name, this would read week2's text.
        assertEquals("Notes of week1", new String(Files.readAllBytes(new File(presenter.replyAttachments.get(0).getFileUrl()).toPath()),
                StandardCharsets.UTF_8));
    }
}
