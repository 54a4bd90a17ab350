package com.melnofen.android.appkit.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.SignedIn;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppVersionCheckerTest {

    @Before
    public void signIn() throws Exception {
        SignedInSession.signIn();
    }

    @Test
    public void anUpdateOfTheStoreIsOfferedDownloadedAndInstalled() throws Exception {
        final FakeAppUpdateManager store = (FakeAppUpdateManager) AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication());
        store.setUpdateAvailable(2);

        SignedIn.open(ComponentURI.createComponentUri("settings"));
        SignedIn.waitFor("the update offered", store::isConfirmationDialogVisible);

        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        SignedIn.idle();
        Dialog restart = ShadowDialog.getLatestDialog();
        assertTrue(restart instanceof AlertDialog && restart.isShowing());
        assertFalse(store.isInstallSplashScreenVisible());

        ((AlertDialog) restart).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedIn.idle();
        assertTrue(store.isInstallSplashScreenVisible());
    }
}
