/*
 * Opens the grading screen for a submission, taps its attachment by file name, and checks that the
 * next activity is the multi-attachment file view. That view must show the same file name and the
 * file's text. The test runs with a 1600dp-tall screen configuration.
 */
package com.melnofen.android.bbmultiattachment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.CommonConstant;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A submission's attachment, tapped on the grading screen, opens in the multi-attachment file view (multi_attachment_file_view) with its content. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MultiAttachFileViewTest {

    @Test
    public void aSubmissionsAttachmentOpensFromTheGradingScreen() throws Exception {
        SignedInSession.signIn();
        Activity grading = Screens.open(ComponentURI.createComponentUri("assessment_grading", Screens.params("is_organization", "false",
                "course_id", "_1201_1", "content_id", "_5105_1", "submission_ids", "_s_903_1,_s_904_1", "user_ids", "_u_21_1,_u_22_1",
                "submission_index", "0", "title", "Lab report: Osmosis", "grade_status", "0")));
        // The attachment row is waited for by its file name before the tap, because the click
        // finds it by that same text.
        Screens.waitForText(grading, "osmosis-jchen.txt");

        Screens.click(grading, "osmosis-jchen.txt");
        Activity viewer = Screens.next(grading);
        assertEquals("multi_attachment_file_view", viewer.getIntent().getStringExtra(CommonConstant.PARAM_COMPONENT_NAME));
        Screens.waitForText(viewer, "osmosis-jchen.txt");
        // The content is matched by prefix, so only the opening words of the test file must stay
        // fixed.
        Screens.waitFor("the report's text", () -> Screens.texts(viewer).stream().anyMatch(text -> text.startsWith("Osmosis lab report")));
    }
}
