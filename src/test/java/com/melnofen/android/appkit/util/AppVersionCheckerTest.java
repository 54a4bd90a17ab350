/*
 * Runs the in-app update flow against the Play Core FakeAppUpdateManager. The test steps the fake
 * through offer, accept, download and completion. Between steps it checks the dialog the app
 * shows, and that install starts only after the user confirms.
 */
package com.melnofen.android.appkit.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app update: a newer version in the store is offered on a shown screen, downloaded, and installed on the user's word. */
@RunWith(RobolectricTestRunner.class)
public class AppVersionCheckerTest {

    @Test
    public void anUpdateOfTheStoreIsOfferedDownloadedAndInstalled() throws Exception {
        SignedInSession.signIn();
        // The cast assumes the factory returns the fake; the app must use this same instance for
        // the fake's steps below to reach it.
        FakeAppUpdateManager store = (FakeAppUpdateManager) AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication());
        // Marks version code 2 as available in the fake store.
        store.setUpdateAvailable(2);

        Screens.open(ComponentURI.createComponentUri("settings"));
        // Opening settings gives the app a shown screen to offer from; the wait ends when the fake
        // reports its confirmation dialog.
        Screens.waitFor("the update offered", store::isConfirmationDialogVisible);

        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        // Idling lets the app react to the completed download before the latest dialog is read.
        Screens.idle();
        Dialog restart = ShadowDialog.getLatestDialog();
        assertTrue(restart instanceof AlertDialog && restart.isShowing());
        // The restart dialog is up but the install must not have begun yet.
        assertFalse(store.isInstallSplashScreenVisible());

        ((AlertDialog) restart).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click's work run before the fake is asked whether the install began.
        Screens.idle();
        assertTrue(store.isInstallSplashScreenVisible());
    }
}
