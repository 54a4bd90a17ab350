/*
 * Robolectric tests of the bbeditor screen, each signed in first and opened by component URI. One
 * test checks what the WebView loaded, calls the page's Java interface as the page script would,
 * and checks that the text arrives in the result intent after back is pressed. The other two check
 * the WebView's file-access settings and that a tapped outside link is handed to a browser
 * activity.
 */
package com.melnofen.android.bbeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

/** The rich-text editor (bbeditor): it loads its page and hands the page's text back to the screen that opened it. */
@RunWith(RobolectricTestRunner.class)
public class BbEditorTest {

    @Test
    public void theEditorTakesTextAndHandsItBack() throws Exception {
        SignedInSession.signIn();
        Activity editor = Screens.open(ComponentURI.createComponentUri("bbeditor",
                Screens.params("BB_EDITOR_COMMENT", "<p>Draft</p>", "course_id", "_1201_1", "BB_EDITOR_TITLE", "Announcement")));

        WebView page = editor.findViewById(R.id.bbeditor_wv);
        // The WebView must have loaded the component's index URI, and the bundled www/index.html
        // asset must exist with bytes to read.
        assertEquals(BbEditorComponent.BB_EDITOR_INDEX_URI, shadowOf(page).getLastLoadedUrl());
        try (InputStream index = editor.getAssets().open("www/index.html")) {
            assertTrue(index.available() > 0);
        }
        // The page hands its text to the app the way the editor's script does.
        ((BbEditorFragment.WebAppInterface) shadowOf(page).getJavascriptInterface(BbEditorComponent.BB_EDITOR_JAVA_INTERFACE))
                .sendData("<p>Bring your lab coats.</p>");
        // Back, followed by an idle, ends the screen with a result. The result must hold the text
        // last sent through the interface, not the HTML the screen was opened with.
        editor.onBackPressed();
        Screens.idle();

        assertEquals("<p>Bring your lab coats.</p>", shadowOf(editor).getResultIntent().getStringExtra(BbEditorComponent.BB_EDITOR_CONTENT));
    }

    @Test
    public void theEditorPageCannotReadOtherFilesOrReachOtherOrigins() throws Exception {
        SignedInSession.signIn();
        Activity editor = Screens.open(ComponentURI.createComponentUri("bbeditor", Screens.params("course_id", "_1201_1")));

        WebView page = editor.findViewById(R.id.bbeditor_wv);
        // With both settings off, script in a page loaded from a file URL cannot read other files
        // or reach other origins.
        assertFalse(page.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(page.getSettings().getAllowUniversalAccessFromFileURLs());
    }

    @Test
    public void aLinkToAnOutsidePageOpensInTheBrowser() throws Exception {
        SignedInSession.signIn();
        Activity editor = Screens.open(ComponentURI.createComponentUri("bbeditor", Screens.params("course_id", "_1201_1")));
        Uri outside = Uri.parse("https://www.example.com/lab-safety");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        // A fake activity is registered for ACTION_VIEW on this link so that the test's package
        // manager has something to resolve the intent to.
        shadowOf(editor.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, outside), browser);

        WebView page = editor.findViewById(R.id.bbeditor_wv);
        // A true return means the WebView does not load the link itself. The activity started
        // instead must carry the same URI as its data.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, Screens.tappedLink(outside)));
        assertEquals(outside, shadowOf(editor).getNextStartedActivity().getData());
    }
}
