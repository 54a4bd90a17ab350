package com.melnofen.mobile.android.bbfoundation.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogrTest {

    @Test
    public void releaseLoggerWritesOnlyErrorsUnderTheAppTag() {
        Logr.setLogr(new ReleaseLogrImpl("bbinstructor"));
        Logr.debug("Login", "not written");
        Logr.warn("Login", "not written either");
        Logr.error("Login", "failed", new IllegalStateException("boom"));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("bbinstructor");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertTrue(logs.get(0).msg.startsWith("[Login] failed"));
        assertTrue(logs.get(0).msg.contains("boom"));
    }

    @Test
    public void debugLoggerWritesEveryLevel() {
        Logr.setIsReleaseBuild(false);
        Logr.setLogr(new DebugLogrImpl("bbinstructor"));
        Logr.debug("Login", "step");
        Logr.info("ready");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("bbinstructor");
        assertEquals(2, logs.size());
        assertEquals("[Login] step", logs.get(0).msg);
        assertEquals("ready", logs.get(1).msg);
    }
}
