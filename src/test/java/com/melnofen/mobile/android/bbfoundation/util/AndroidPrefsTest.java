package com.melnofen.mobile.android.bbfoundation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidPrefsTest {

    @Test
    public void savedSettingsOutliveTheInstanceUntilLogoutClearsThem() {
        Context context = RuntimeEnvironment.getApplication();
        AndroidPrefs prefs = new AndroidPrefs(context);
        prefs.saveString("school_domain_name", "school.example");
        prefs.saveBoolean("key_is_authenticated", true);

        AndroidPrefs afterRestart = new AndroidPrefs(context);
        assertEquals("school.example", afterRestart.getSchoolDomainName());
        assertTrue(afterRestart.getBoolean("key_is_authenticated"));

        afterRestart.clearPref();
        AndroidPrefs afterLogout = new AndroidPrefs(context);
        assertNull(afterLogout.getString("school_domain_name"));
        assertFalse(afterLogout.getBoolean("key_is_authenticated"));
    }
}
