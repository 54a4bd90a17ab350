/*
 * Covers a content item's attachment list and opening one attachment from it. Both tests go
 * through attachmentsOfLabHandouts, so each starts with a fresh sign-in and the same navigation.
 * That navigation is: open a course_content folder, tap "Lab handouts", check the item opened in
 * content_attachment_viewer, then pick "Attachments" from the toolbar action's popup. The helper
 * returns the activity started by that pick.
 */
package com.melnofen.android.contentattachmentviewer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.CommonConstant;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentAttachmentViewerTest {

    /** Taps the item with attachments in its folder and picks its attachments' list. */
    private static Activity attachmentsOfLabHandouts() throws Exception {
        SignedInSession.signIn();
        Activity folder = Screens.open(ComponentURI.createComponentUri("course_content",
                Screens.params("course_id", "_1201_1", "content_id", "_5101_1", "content_type", "4")));
        Screens.waitForText(folder, "Lab handouts");

        Screens.click(folder, "Lab handouts");
        Activity item = Screens.next(folder);
        assertEquals("content_attachment_viewer", item.getIntent().getStringExtra(CommonConstant.PARAM_COMPONENT_NAME));

        // The toolbar action is waited for until it is shown before the click. The "Attachments"
        // popup entry is reached only through it.
        Screens.waitFor("the attachments action", () -> item.findViewById(R.id.bb_toolbar_action_iv).isShown());
        item.findViewById(R.id.bb_toolbar_action_iv).performClick();
        Screens.pickFromPopup("Attachments");
        return Screens.next(item);
    }

    @Test
    public void anItemWithAttachmentsListsThem() throws Exception {
        Screens.waitForText(attachmentsOfLabHandouts(), "Osmosis lab handout", "Data sheet");
    }

    @Test
    public void theSecondAttachmentOpensItsOwnFile() throws Exception {
        Activity attachments = attachmentsOfLabHandouts();
        // The second entry is waited for before it is tapped, since the tap finds the row by its
        // text.
        Screens.waitForText(attachments, "Data sheet");

        Screens.click(attachments, "Data sheet");
        Activity file = Screens.next(attachments);
        Screens.waitForText(file, "data-sheet.txt");
        // The sheet's content is matched by prefix, so only its opening words must stay fixed in
        // the test data.
        Screens.waitFor("the sheet's text", () -> Screens.texts(file).stream().anyMatch(text -> text.startsWith("Potato slice")));
    }
}
