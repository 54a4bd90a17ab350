package com.melnofen.android.bbeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.ContentJobsApplication;
import com.melnofen.android.bbinstructor.testing.SignedIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = ContentJobsApplication.class)
public class BbEditorTest {

    @Before
    public void signIn() throws Exception {
        SignedIn.signIn();
    }

    @Test
    public void theEditorTakesTextAndHandsItBack() throws Exception {
        String uri = ComponentURI.obtain().append(ComponentURI.PathSegment.obtain("bbeditor")
                .parameter("BB_EDITOR_COMMENT", "<p>Draft</p>")
                .parameter("course_id", "_1201_1")
                .parameter("BB_EDITOR_TITLE", "Announcement").build()).build();
        Activity editor = SignedIn.open(uri);

        WebView page = editor.findViewById(R.id.bbeditor_wv);
        assertEquals(BbEditorComponent.BB_EDITOR_INDEX_URI, shadowOf(page).getLastLoadedUrl());
        try (InputStream index = editor.getAssets().open("www/index.html")) {
            assertTrue(index.available() > 0);
        }

        // The page hands its text to the app the way the editor's script does.
        ((BbEditorFragment.WebAppInterface) shadowOf(page).getJavascriptInterface(BbEditorComponent.BB_EDITOR_JAVA_INTERFACE))
                .sendData("<p>Bring your lab coats.</p>");
        editor.onBackPressed();
        SignedIn.idle();

        Intent result = shadowOf(editor).getResultIntent();
        assertEquals("<p>Bring your lab coats.</p>", result.getStringExtra(BbEditorComponent.BB_EDITOR_CONTENT));
    }
}
