/*
 * Sets up a fingerprint-capable device through Robolectric shadows, signs in, opens the touch_id
 * component and taps its enable control. The app's stored preferences are then read to confirm the
 * choice was saved. The device setup comes first, so the screen already finds a sensor and one
 * enrolled fingerprint when it opens.
 */
package com.melnofen.android.bbtouchid;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbinstructor.R;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** The fingerprint login setting (touch_id): switching it on is kept. */
@RunWith(RobolectricTestRunner.class)
public class TouchIDFragmentTest {

    @Test
    public void switchingFingerprintLoginOnIsKept() throws Exception {
        // A device with a fingerprint sensor and one fingerprint enrolled.
        Context app = RuntimeEnvironment.getApplication();
        // Both the package feature flag and the fingerprint manager's hardware and enrollment
        // state are set. A check of either one therefore finds a usable sensor.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        SignedInSession.signIn();

        Activity screen = Screens.open(ComponentURI.createComponentUri("touch_id"));
        // The click acts on the screen as soon as it is opened, and the preference is read
        // straight after with no wait in between.
        screen.findViewById(R.id.enable_touch_id).performClick();

        assertTrue(BbBaseApplication.getInstance().getAndroidPrefs().getBoolean("touch_id_authenticate"));
    }
}
