/*
 * Robolectric tests of the course messages screen, each signed in first; most open the inbox
 * through messages, which waits for a known subject. Helpers find the home, details, folder-sheet
 * and compose-sheet fragments by type, among the activity's fragments or their children. pick
 * drives the compose sheet's recipient field through its item-click listener. Tests cover the
 * inbox's order and senders, an opened message's text, title and read state, sending a message and
 * finding it in Sent, picking and searching recipients, restoring and retargeting the screen by
 * content_id, and the settings and link handling of the message and reply WebViews.
 */
package com.melnofen.android.bbinstructor.coursemessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.base.view.BbEditorView;
import com.melnofen.android.base.view.CourseMessageDetailView;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.WebviewUtil;
import com.melnofen.android.coursemessages.library.composemessage.ComposeMessageBottomSheetFragment;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment;
import com.melnofen.android.coursemessages.library.homemessage.CourseMessageFolderBottomSheetFragment;
import com.melnofen.android.coursemessages.library.homemessage.CourseMessagesHomeFragment;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** A course's messages (course_messages): the folders' lists, a message and its read state, and writing one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CourseMessagesTest {

    @Before
    public void signIn() throws Exception {
        SignedInSession.signIn();
    }

    /**
     * Each call starts a new activity. Waiting for "Lab partner" makes sure the inbox list has
     * loaded before its texts are read.
     */
    private static Activity messages() throws Exception {
        Activity screen = Screens.open(ComponentURI.createComponentUri("course_messages", Screens.params("course_id", "_1201_1")));
        Screens.waitForText(screen, "Lab partner");
        return screen;
    }

    @Test
    public void theInboxListsTheMessagesSentToTheUser() throws Exception {
        List<String> texts = Screens.texts(messages());

        assertTrue(texts.toString(), texts.contains("Inbox"));
        // Screens.texts is read once, so every assertion checks the same snapshot. A missing
        // subject gives -1, but the wait in messages already guarantees that "Lab partner" is
        // present.
        assertTrue(texts.toString(), texts.indexOf("Lab partner") < texts.indexOf("Quiz 1 question"));
        assertTrue(texts.toString(), texts.contains("Amara Okafor") && texts.contains("James Chen"));
        assertTrue(texts.toString(), !texts.contains("Re: Quiz 1 question"));
    }

    @Test
    public void anOpenedMessageShowsItsTextAndSender() throws Exception {
        Activity screen = messages();
        Screens.click(screen, "Lab partner");

        Screens.waitForText(screen, "May I swap lab partners for the osmosis lab?", "Amara Okafor");
    }

    @Test
    public void anOpenedMessageKeepsTheTitleOfItsRecipient() throws Exception {
        Activity screen = messages();
        Screens.click(screen, "Lab partner");
        // The details fragment can exist before its message has loaded, so both are null-checked
        // inside the wait.
        Screens.waitFor("the message", () -> details((FragmentActivity) screen) != null && details((FragmentActivity) screen).message != null);

        // This reads the first participant's title from the loaded model, not from the screen's
        // text.
        assertEquals("Dr.", details((FragmentActivity) screen).message.getParticipants().get(0).title);
    }

    @Test
    public void anOpenedMessageIsStillReadWhenTheInboxIsOpenedAgain() throws Exception {
        Activity screen = messages();
        Screens.click(screen, "Lab partner");
        // The dot is found through the row that holds the subject. Once the message is opened, the
        // dot must stop being shown.
        Screens.waitFor("the message marked read", () -> !unreadDot(screen, "Lab partner").isShown());

        // A new activity loads the inbox again, so the read state must come from stored data
        // rather than from the first screen's views. The other message stays unread as a control.
        Activity again = messages();
        assertFalse(unreadDot(again, "Lab partner").isShown());
        assertTrue(unreadDot(again, "Quiz 1 question").isShown());
    }

    @Test
    public void anOpenedMessageIsNoLongerCountedUnread() throws Exception {
        Activity screen = messages();
        Screens.click(screen, "Lab partner");
        Screens.waitFor("the message marked read", () -> {
            CourseMessageDetailsFragment details = details((FragmentActivity) screen);
            return details != null && details.message != null && details.message.isRead();
        });

        // The course overview's badge counts the one message left unread.
        Activity overview = Screens.open(ComponentURI.createComponentUri("course_overview",
                Screens.params("course_id", "_1201_1", "is_organization", "false")));
        // The overview is awaited by its "Instructors" text before the badge is read.
        Screens.waitForText(overview, "Instructors");
        List<String> texts = Screens.texts(overview);
        // The badge is the text immediately before the "Messages" label in screen order. If the
        // label were missing, the index would be -1 - 1 = -2 and get would throw.
        assertEquals("1", texts.get(texts.indexOf("Messages") - 1));
    }

    @Test
    public void aWrittenMessageIsStoredAndListedInSent() throws Exception {
        Activity screen = messages();
        ComposeMessageBottomSheetFragment[] compose = {compose((FragmentActivity) screen)};
        pick(compose[0], "Amara Okafor");
        ((EditText) compose[0].getBottomSheetView().findViewById(R.id.et_compose_subject)).setText("Lab partners");
        ((EditText) compose[0].getBottomSheetView().findViewById(R.id.et_compose_message)).setText("Yes, you may swap.");
        // The subject and body are set directly on the sheet's fields before send is tapped.
        compose[0].getBottomSheetView().findViewById(R.id.iv_compose_send).performClick();
        // The compose sheet disappearing from the fragments is taken as the sign that the send
        // finished.
        Screens.waitFor("the message sent", () -> composeSheet((FragmentActivity) screen) == null);

        Activity again = messages();
        // Tapping the "Inbox" title brings up the folder sheet, which must list "Sent" before that
        // entry is tapped.
        Screens.click(again, "Inbox");
        // A one-element array lets the lambda below store the sheet it finds, because a lambda
        // cannot assign a local variable.
        CourseMessageFolderBottomSheetFragment[] folders = new CourseMessageFolderBottomSheetFragment[1];
        Screens.waitFor("the folders", () -> (folders[0] = folderSheet((FragmentActivity) again)) != null
                && Screens.texts(folders[0].getBottomSheetView()).contains("Sent"));
        Screens.click(folders[0].getBottomSheetView(), "Sent");
        Screens.waitForText(again, "Yes, you may swap.", "Lab partners");
    }

    @Test
    public void aRecipientPickedTwiceIsAddedOnce() throws Exception {
        ComposeMessageBottomSheetFragment compose = compose((FragmentActivity) messages());
        pick(compose, "Amara Okafor");

        // Amara is tapped again while her chip is still there.
        pick(compose, "Amara Okafor");
        // The second pick goes through the same item-click path, and the selected contacts must
        // still number one.
        assertEquals(1, compose.recipientsView.getSelectedContacts().size());
    }

    @Test
    public void aNameTypedAfterAllCourseMembersIsPickedIsStillSearched() throws Exception {
        ComposeMessageBottomSheetFragment compose = compose((FragmentActivity) messages());
        // The "All course members" entry, which has no profile id, is picked first.
        pick(compose, compose.getString(R.string.bbcourse_messages_all_course_members));

        ((EditText) compose.recipientsView.findViewById(R.id.et_contact_search)).setText("James");
        // Setting the search text filters the contact adapter at once. The earlier pick of the
        // entry without a profile id must not stop that filtering.
        assertEquals(1, compose.recipientsView.contactAdapter.getCount());
        assertEquals("James Chen", compose.recipientsView.contactAdapter.getItem(0).getDisplayName());
    }

    @Test
    public void aMessageOpenedByItsIdIsStackedOnceAfterTheScreenIsRecreated() throws Exception {
        // content_id makes the screen open this message on launch.
        ActivityController<? extends Activity> screen = Screens.openControlled(ComponentURI.createComponentUri("course_messages",
                Screens.params("course_id", "_1201_1", "content_id", "_m_83_1")));
        Screens.waitForText(screen.get(), "May I swap lab partners for the osmosis lab?");

        screen.recreate();
        Screens.idle();
        // One back-stack entry means the restored details were not stacked a second time when the
        // launch intent was handled again.
        assertEquals(1, ((FragmentActivity) screen.get()).getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void aNotificationForAnotherMessageOpensThatMessageInTheOpenScreen() throws Exception {
        ActivityController<? extends Activity> screen = Screens.openControlled(ComponentURI.createComponentUri("course_messages",
                Screens.params("course_id", "_1201_1", "content_id", "_m_83_1")));
        Screens.waitForText(screen.get(), "May I swap lab partners for the osmosis lab?");

        // newIntent delivers a copy of the launch intent, with another content_id, to the same
        // activity that is already open.
        screen.newIntent(new Intent(screen.get().getIntent()).putExtra("content_id", "_m_81_1"));
        Screens.waitFor("the new message opened", () -> {
            // Each poll draws the screen so the new details view is laid out and its texts can be
            // read. The wait accepts only the new message's text.
            Screens.draw(screen.get());
            CourseMessageDetailsFragment details = details((FragmentActivity) screen.get());
            return details != null && details.getView() != null
                    && Screens.texts(details.getView()).contains("Is question 4 about plant or animal cells?");
        });
    }

    @Test
    public void eachEmbeddedFileOfAMessageLinksToItsOwnSource() {
        // There are two objects: the first holds only an embed, and the second holds a src param
        // plus an embed with the same URL. Each must become one link to its own source, in the
        // same order.
        String html = WebviewUtil.getOriginalContent("<object><embed src=\"https://files.example/a.mp4\"></object>"
                + "<object><param name=\"src\" value=\"https://files.example/b.mp4\"><embed src=\"https://files.example/b.mp4\"></object>");

        // Jsoup parses the returned HTML so that its anchors can be selected. Only the hrefs of
        // the first two links are checked.
        Elements links = Jsoup.parse(html).select("a");
        assertEquals("https://files.example/a.mp4", links.get(0).attr("href"));
        assertEquals("https://files.example/b.mp4", links.get(1).attr("href"));
    }

    @Test
    public void theMessagePageCannotReadOtherFilesOrLoadInsecureScripts() throws Exception {
        // The detail view is built in code on a live activity. Its settings must keep file URLs
        // away from other files and origins and must not always allow mixed content.
        CourseMessageDetailView page = new CourseMessageDetailView(messages());

        assertFalse(page.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(page.getSettings().getAllowUniversalAccessFromFileURLs());
        assertNotEquals(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, page.getSettings().getMixedContentMode());
    }

    @Test
    public void theReplyEditorKeepsOutsidePagesAndOtherFilesAway() throws Exception {
        BbEditorView editor = new BbEditorView(messages());
        // The editor is given its load values first, with a null fragment and empty strings as
        // they stand, so its settings and client are read after that setup.
        editor.injectValuesToLoadHtml((BbFragment) null, "_1201_1", "", "", "Add a reply");

        assertFalse(editor.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(editor.getSettings().getAllowUniversalAccessFromFileURLs());
        assertNotEquals(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, editor.getSettings().getMixedContentMode());
        // A tapped outside link must be overridden, so the reply editor's WebView does not
        // navigate to it itself.
        assertTrue(shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, Screens.tappedLink(Uri.parse("https://www.example.com/lab-safety"))));
    }


    /** The unread dot of the inbox row with this subject. */
    private static View unreadDot(Activity screen, String subject) {
        View row = Screens.textView(screen, subject);
        // Climbs from the subject's text view to the nearest ancestor that contains the indicator,
        // which is taken as the row.
        while (row.findViewById(R.id.v_new_indicator) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.v_new_indicator);
    }

    private static CourseMessagesHomeFragment home(FragmentActivity activity) {
        // Returns the first top-level fragment of this type. Throwing an AssertionError instead of
        // returning null stops the test at once when no folders screen is present.
        for (Fragment screen : activity.getSupportFragmentManager().getFragments()) {
            if (screen instanceof CourseMessagesHomeFragment) {
                return (CourseMessagesHomeFragment) screen;
            }
        }
        throw new AssertionError("no message folders shown");
    }

    private static CourseMessageDetailsFragment details(FragmentActivity activity) {
        for (Fragment screen : activity.getSupportFragmentManager().getFragments()) {
            if (screen instanceof CourseMessageDetailsFragment) {
                return (CourseMessageDetailsFragment) screen;
            }
        }
        // Returning null here, unlike home, lets callers poll inside waitFor until the details
        // appear.
        return null;
    }

    private static CourseMessageFolderBottomSheetFragment folderSheet(FragmentActivity activity) {
        for (Fragment child : home(activity).getChildFragmentManager().getFragments()) {
            // Only a sheet that is currently added counts, so the wait returns a sheet that is
            // attached.
            if (child instanceof CourseMessageFolderBottomSheetFragment && child.isAdded()) {
                return (CourseMessageFolderBottomSheetFragment) child;
            }
        }
        return null;
    }

    /** Opens the compose sheet from the folders' button and waits for the course's people. */
    private static ComposeMessageBottomSheetFragment compose(FragmentActivity screen) throws Exception {
        // Taps the home fragment's compose button. The wait ends once more than one recipient
        // profile is listed.
        home(screen).fabMessage.performClick();
        ComposeMessageBottomSheetFragment[] compose = new ComposeMessageBottomSheetFragment[1];
        Screens.waitFor("the recipients", () -> (compose[0] = composeSheet(screen)) != null
                && compose[0].recipientsView.recipientProfiles.size() > 1);
        return compose[0];
    }

    /** Picks a recipient from the course's people the way a suggestion is tapped. */
    private static void pick(ComposeMessageBottomSheetFragment compose, String name) {
        List<ProfileModel> people = compose.recipientsView.recipientProfiles;
        for (int i = 0; i < people.size(); i++) {
            if (name.equals(people.get(i).getDisplayName())) {
                // The field's item-click listener is called with both position and id set to i,
                // the index in recipientProfiles. Parent and view are null, so this relies on the
                // listener using only the position.
                compose.recipientsView.autoCompleteField.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
        // A name that is not among the loaded profiles fails the test instead of picking nothing.
        throw new AssertionError(name + " is not among the recipients");
    }

    private static ComposeMessageBottomSheetFragment composeSheet(FragmentActivity activity) {
        for (Fragment screen : activity.getSupportFragmentManager().getFragments()) {
            // The children of every top-level fragment are searched, and the first added compose
            // sheet found is returned.
            for (Fragment child : screen.getChildFragmentManager().getFragments()) {
                if (child instanceof ComposeMessageBottomSheetFragment && child.isAdded()) {
                    return (ComposeMessageBottomSheetFragment) child;
                }
            }
        }
        return null;
    }
}
