/*
 * Every test starts from a signed-in session with course _1201_1 already downloaded, so the
 * offline settings screen has something to report. kept() reads the downloaded size from the
 * summary service, and the tests compare it with the size the screen shows. open() returns the
 * screen only once "Downloaded content" is drawn, and wifiOnly() finds the Wi-Fi-only switch in a
 * given screen. One test flips the switch and reopens the screen to see the stored value. The
 * other removes the downloads and expects a size of zero both on screen and in the service.
 */
package com.melnofen.android.bbofflinesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.format.Formatter;
import android.widget.CompoundButton;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.coursecontent.CourseContentDataProviderImpl;
import com.melnofen.android.bbinstructor.offlinesetting.OfflineSettingDataProviderImpl;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.service.BBOfflineCourseSummaryService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline settings (offline_setting) after a course is downloaded: what is kept, the Wi-Fi switch, removing the downloads. */
@RunWith(RobolectricTestRunner.class)
public class OfflineSettingTest {

    @Before
    public void signInAndDownloadACourse() throws Exception {
        SignedInSession.signIn();
        // Without this download kept() would be 0, and the first assertion of
        // showsWhatIsKeptOfflineAndStoresAChange would fail.
        new CourseContentDataProviderImpl().downloadCourseContent("_1201_1", true);
    }

    /**
     * The size is read anew on each call, so it reflects a removal made in between. It is passed
     * to formatFileSize, so it is taken as a byte count.
     */
    private static long kept() {
        return ServiceManager.getInstance().get(BBOfflineCourseSummaryService.class).getDownloadedSummary().GetSize();
    }

    private static Activity open() throws Exception {
        Activity screen = Screens.open(ComponentURI.createComponentUri(OfflineSettingComponent.COMPONENT_NAME));
        Screens.waitForText(screen, "Downloaded content");
        return screen;
    }

    private static CompoundButton wifiOnly(Activity screen) {
        return screen.findViewById(R.id.offline_setting_sync_wifi_only_switch);
    }

    @Test
    public void showsWhatIsKeptOfflineAndStoresAChange() throws Exception {
        assertTrue(kept() > 0);
        Activity screen = open();
        // The service's count is formatted for the screen's own context. The screen and the
        // service must therefore agree on the exact value, not only on a rounded one.
        assertTrue(Screens.texts(screen).contains(Formatter.formatFileSize(screen, kept())));
        assertFalse(wifiOnly(screen).isChecked());

        wifiOnly(screen).performClick();
        // The stored setting is read through a fresh data provider rather than the screen, so this
        // proves the click was saved. Reopening with open() then has to show the switch checked.
        Screens.waitFor("the saved change", () -> new OfflineSettingDataProviderImpl().getOfflineSetting().isWifiOnly());
        assertTrue(wifiOnly(open()).isChecked());
    }

    @Test
    public void removingTheDownloadedContentLeavesNothingKept() throws Exception {
        Activity screen = open();

        Screens.click(screen, "Downloaded content");
        Screens.click(screen, "Remove");
        // The zero-size label is waited for before kept() is read, so the removal has finished
        // before the service is asked.
        Screens.waitForText(screen, Formatter.formatFileSize(screen, 0));
        assertEquals(0, kept());
    }
}
