package com.melnofen.android.bbinstructor.diskfullerror;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.coursecontent.CourseContentDataProviderImpl;
import com.melnofen.android.bbinstructor.testing.SignedIn;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.bbinstructor.util.SdkConfigHelper;
import com.melnofen.mobile.shared.consts.SharedConst;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiskFullErrorTest {

    @Before
    public void signIn() throws Exception {
        SignedInSession.signIn();
    }

    @Test
    public void aDownloadThatFindsNoSpaceShowsTheDiskFullDialog() throws Exception {
        // A screen shown puts the app in the foreground, where it listens for disk-full errors.
        SignedIn.open(ComponentURI.createComponentUri("settings"));
        new SdkConfigHelper().setConfig(SharedConst.MobileConfigField.ENABLE_MOCK_DISK_FULL, true);

        new CourseContentDataProviderImpl().downloadCourseContent("_1201_1", true);
        final Intent[] shown = new Intent[1];
        SignedIn.waitFor("the disk full dialog", () -> {
            shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return shown[0] != null && DiskFullErrorHandlerActivity.class.getName().equals(shown[0].getComponent().getClassName());
        });
        final Activity host = SignedIn.start(shown[0]);
        SignedIn.clickableWithText(host, "OK").performClick();
        SignedIn.waitFor("the dialog closed", host::isFinishing);
    }
}
