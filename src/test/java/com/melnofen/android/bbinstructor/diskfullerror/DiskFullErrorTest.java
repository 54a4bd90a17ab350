/*
 * Checks that a course download run with the SDK config's mock disk-full switch on brings up
 * DiskFullErrorHandlerActivity over the open screen, and that its OK closes it. The test signs in,
 * opens settings so the app is in the foreground, turns the switch on, then starts the download
 * and follows the next activity started from settings.
 */
package com.melnofen.android.bbinstructor.diskfullerror;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.coursecontent.CourseContentDataProviderImpl;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.bbinstructor.util.SdkConfigHelper;
import com.melnofen.mobile.shared.consts.SharedConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A download that finds the disk full shows the disk-full dialog over the app, which closes on OK. */
@RunWith(RobolectricTestRunner.class)
public class DiskFullErrorTest {

    @Test
    public void aDownloadThatFindsNoSpaceShowsTheDiskFullDialog() throws Exception {
        SignedInSession.signIn();
        // A screen shown puts the app in the foreground, where it listens for disk-full errors.
        Activity settings = Screens.open(ComponentURI.createComponentUri("settings"));
        // Turned on after the screen is open and before the download, so the download below runs
        // against the simulated full disk.
        new SdkConfigHelper().setConfig(SharedConst.MobileConfigField.ENABLE_MOCK_DISK_FULL, true);

        new CourseContentDataProviderImpl().downloadCourseContent("_1201_1", true);
        // The dialog is looked up as the activity started from the settings screen, since that is
        // the foreground screen it opens over.
        Activity dialog = Screens.next(settings);
        assertTrue(dialog instanceof DiskFullErrorHandlerActivity);
        Screens.click(dialog, "OK");
        // The click only asks the dialog to close, so the test polls isFinishing rather than
        // checking it once.
        Screens.waitFor("the dialog closed", dialog::isFinishing);
    }
}
