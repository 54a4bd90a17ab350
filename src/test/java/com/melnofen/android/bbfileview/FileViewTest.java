/*
 * Robolectric tests of the file view screen, each signed in first. Server files are reached by
 * opening a course folder and tapping an item. Device files are written into the app's files
 * directory and opened through openLocal, with their path as view_url and an extension cut from
 * the name. The tests cover PDF rendering and its page count, the download-error and cannot-open
 * messages, the content URI used to hand a local file to another app, and a video's position
 * across a trip to the background and back.
 */
package com.melnofen.android.bbfileview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.melnofen.android.appkit.navigation.CommonConstant;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbfileview.content.view.BbMediaController;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A file item of a course's content opened in the file view (file_view), a file the server can't give, and files the device holds. */
@RunWith(RobolectricTestRunner.class)
public class FileViewTest {

    @Before
    public void signIn() throws Exception {
        SignedInSession.signIn();
    }

    /** Taps the item in the course's folder and returns the screen it opens. */
    private static Activity openFromFolder(String course, String folderId, String item) throws Exception {
        // The item's title is awaited before it is tapped, so the click finds a row that has been
        // laid out.
        Activity folder = Screens.open(ComponentURI.createComponentUri("course_content",
                Screens.params("course_id", course, "content_id", folderId, "content_type", "4")));
        Screens.waitForText(folder, item);
        Screens.click(folder, item);
        return Screens.next(folder);
    }

    /** Opens a file the device holds (its local path as the url, as a screen's attachment does) in the file view. */
    private static ActivityController<? extends Activity> openLocal(String name, String content) throws Exception {
        File local = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // Files.write creates or truncates the file, so each call starts from exactly the given
        // content.
        Files.write(local.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // The extension is everything after the last dot: "osmosis-demo.mp4" gives "mp4". A name
        // with no dot gives lastIndexOf -1, and so the whole name.
        return Screens.openControlled(ComponentURI.createComponentUri("file_view", Screens.params("course_id", "_1201_1",
                "content_id", "_5102_1", "content_type", "0", "view_url", local.getPath(), "file_name", name,
                "file_extension", name.substring(name.lastIndexOf('.') + 1))));
    }

    @Test
    public void aFileItemOpensWithItsNameAndRendering() throws Exception {
        Activity file = openFromFolder("_1201_1", "_5101_1", "Syllabus");
        assertEquals("file_view", file.getIntent().getStringExtra(CommonConstant.PARAM_COMPONENT_NAME));

        // pdfView may not be in the layout yet, so it is null-checked before its page count is
        // read. The wait ends once at least one page has loaded, and the page count is checked
        // after that.
        Screens.waitFor("the rendered file", () -> file.findViewById(R.id.pdfView) != null
                && ((PDFView) file.findViewById(R.id.pdfView)).getPageCount() > 0);
        assertEquals(2, ((PDFView) file.findViewById(R.id.pdfView)).getPageCount());
        Screens.waitForText(file, "syllabus.pdf");
    }

    @Test
    public void aFileTheServerCannotGiveShowsTheDownloadError() throws Exception {
        Activity file = openFromFolder("_1202_1", "_5201_1", "Alkanes and alkenes");
        Screens.waitForText(file, "The file could not be downloaded.");
    }

    @Test
    public void aLocalFileIsHandedToItsViewerByAContentUri() throws Exception {
        // A bare activity is enough here, because viewLocalFileContent is given the file directly.
        AppCompatActivity screen = Robolectric.setupActivity(AppCompatActivity.class);
        File local = new File(screen.getFilesDir(), "syllabus.pdf");
        // createNewFile returns false if the file already exists, so this also checks that the
        // files directory started without it.
        assertTrue(local.createNewFile());

        FileUtil.viewLocalFileContent(screen, local);
        Intent view = Screens.nextStarted(screen);
        // The intent must carry a content URI with the read-grant flag set. Opening that URI
        // through the app's own resolver must also succeed.
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        screen.getContentResolver().openInputStream(view.getData()).close();
    }

    @Test
    public void aPdfThatCannotBeReadShowsItCannotBeOpened() throws Exception {
        // The file has a .pdf name but holds plain text, so the viewer cannot parse it as a PDF.
        Activity file = openLocal("field-notes.pdf", "Field notes, week 3").get();
        Screens.waitForText(file, "This file can't be opened");
    }

    @Test
    public void aPausedVideoKeepsItsPlaceWhenTheAppComesBack() throws Exception {
        ActivityController<? extends Activity> screen = openLocal("osmosis-demo.mp4", "video");
        VideoView video = screen.get().findViewById(R.id.content_document_video);
        // The wait ends once the screen has given the VideoView a path.
        Screens.waitFor("the video", () -> shadowOf(video).getVideoPath() != null);
        // The device's player has read the minute-long video.
        shadowOf(video).setDuration(60000);
        // The screen's own prepared listener is fired directly, after a 60,000 ms duration is set,
        // so the screen sets up playback as for a ready video.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        ViewGroup media = screen.get().findViewById(R.id.content_document_media_container);
        // The controller is taken to be the container's last child, so this relies on the screen
        // adding it after the other media views.
        BbMediaController controls = (BbMediaController) media.getChildAt(media.getChildCount() - 1);

        // Played to half a minute and paused there, then the app goes to the background and back.
        controls.pausePlayButton.performClick();
        // The 30,000 ms seek is half the 60,000 ms duration set above. The second tap leaves the
        // video paused at that position.
        video.seekTo(30000);
        controls.pausePlayButton.performClick();
        // The controller drives the activity through pause, stop, restart, start and resume in
        // lifecycle order. Afterwards the position must still be 30,000 ms, not back at 0.
        screen.pause().stop().restart().start().resume();
        Screens.idle();
        assertEquals(30000, video.getCurrentPosition());
    }
}
