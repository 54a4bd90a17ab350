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
import com.melnofen.android.bbinstructor.testing.SignedIn;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.service.BBOfflineCourseSummaryService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflineSettingTest {

    @Before
    public void signIn() throws Exception {
        SignedInSession.signIn();
    }

    private static Activity open() throws Exception {
        final Activity screen = SignedIn.open(ComponentURI.createComponentUri(OfflineSettingComponent.COMPONENT_NAME));
        SignedIn.waitFor("the summary", () -> SignedIn.texts(screen).contains("Downloaded content"));
        return screen;
    }

    private static CompoundButton wifiOnly(Activity screen) {
        return screen.findViewById(R.id.offline_setting_sync_wifi_only_switch);
    }

    @Test
    public void showsWhatIsKeptOfflineAndStoresAChange() throws Exception {
        new CourseContentDataProviderImpl().downloadCourseContent("_1201_1", true);
        long kept = ServiceManager.getInstance().get(BBOfflineCourseSummaryService.class).getDownloadedSummary().GetSize();
        assertTrue(kept > 0);

        final Activity screen = open();
        assertTrue(SignedIn.texts(screen).contains(Formatter.formatFileSize(screen, kept)));
        assertFalse(wifiOnly(screen).isChecked());

        wifiOnly(screen).performClick();
        SignedIn.waitFor("the saved change", () -> new OfflineSettingDataProviderImpl().getOfflineSetting().isWifiOnly());
        assertTrue(wifiOnly(open()).isChecked());
    }

    @Test
    public void removingTheDownloadedContentLeavesNothingKept() throws Exception {
        new CourseContentDataProviderImpl().downloadCourseContent("_1201_1", true);
        final Activity screen = open();

        SignedIn.clickableWithText(screen, "Downloaded content").performClick();
        SignedIn.idle();
        SignedIn.clickableWithText(screen, "Remove").performClick();
        SignedIn.waitFor("nothing kept", () -> SignedIn.texts(screen).contains(Formatter.formatFileSize(screen, 0)));
        assertEquals(0, ServiceManager.getInstance().get(BBOfflineCourseSummaryService.class).getDownloadedSummary().GetSize());
    }
}
