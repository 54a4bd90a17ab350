package com.melnofen.android.bbfileview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.github.barteksc.pdfviewer.PDFView;
import com.melnofen.android.appkit.navigation.CommonConstant;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.ContentJobsApplication;
import com.melnofen.android.bbinstructor.testing.SignedIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = ContentJobsApplication.class)
public class FileViewTest {

    @Before
    public void signIn() throws Exception {
        SignedIn.signIn();
    }

    @Test
    public void aFileItemOpensWithItsNameAndRendering() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("course_id", "_1201_1");
        params.put("content_id", "_5101_1");
        params.put("content_type", "4");
        final Activity folder = SignedIn.open(ComponentURI.createComponentUri("course_content", params));
        SignedIn.waitFor("the folder's items", () -> SignedIn.texts(folder).contains("Syllabus"));

        SignedIn.clickableWithText(folder, "Syllabus").performClick();
        final Activity file = SignedIn.next(folder);
        assertEquals("file_view", file.getIntent().getStringExtra(CommonConstant.PARAM_COMPONENT_NAME));

        SignedIn.waitFor("the rendered file", () -> file.findViewById(R.id.pdfView) != null
                && ((PDFView) file.findViewById(R.id.pdfView)).getPageCount() > 0);
        assertEquals(2, ((PDFView) file.findViewById(R.id.pdfView)).getPageCount());
        assertTrue(SignedIn.texts(file).contains("syllabus.pdf"));
    }

    @Test
    public void aFileTheServerCannotGiveShowsTheDownloadError() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("course_id", "_1202_1");
        params.put("content_id", "_5201_1");
        params.put("content_type", "4");
        final Activity folder = SignedIn.open(ComponentURI.createComponentUri("course_content", params));
        SignedIn.waitFor("the folder's items", () -> SignedIn.texts(folder).contains("Alkanes and alkenes"));

        SignedIn.clickableWithText(folder, "Alkanes and alkenes").performClick();
        final Activity file = SignedIn.next(folder);

        SignedIn.waitFor("the download error", () -> SignedIn.texts(file).contains("The file could not be downloaded."));
    }
}
