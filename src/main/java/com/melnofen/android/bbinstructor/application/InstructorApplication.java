/*
 * Sets up process-wide state when the instructor app starts, and swaps handlers in and out as the
 * app moves between foreground and background. onCreate runs its setup steps in a fixed order:
 * first the logger, then Gson for bundles, native libraries, stale rList cleanup, session and
 * user-agent setup, telemetry configurations, lifecycle callbacks, and finally the connectivity
 * and cookie hooks. Session-expiry and disk-full handlers are registered in onEnterForeground and
 * removed in onEnterBackground. The class also gives the base class its Dagger app component, its
 * product ID and its app name.
 */
package com.melnofen.android.bbinstructor.application;

import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.bbinstructor.R;
import com.melnofen.android.bbinstructor.diskfullerror.DiskFullErrorHandlerImpl;
import com.melnofen.android.bbinstructor.diskfullerror.DiskFullErrorUtil;
import com.melnofen.android.bbinstructor.launch.SessionExpireHandlerImpl;
import com.melnofen.android.bbinstructor.login.SyncCookieUtil;
import com.melnofen.android.bbinstructor.util.BbLifecycleHandler;
import com.melnofen.android.bbinstructor.util.BbSessionUtil;
import com.melnofen.android.bbinstructor.util.ConnectionStatusUtil;
import com.melnofen.android.bbinstructor.util.OfflineCallbackUtil;
import com.melnofen.android.bbinstructor.util.SdkUtil;
import com.melnofen.android.bblaunch.SessionExpireUtil;
import com.melnofen.mobile.android.bbfoundation.log.DebugLogrImpl;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.log.ReleaseLogrImpl;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.util.BbUAUtil;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.SessionUtil;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileFilter;

public class InstructorApplication extends BbAppKitApplication<InstructorAppComponent> {

    /**
     * Deletes regular files directly under getFilesDir whose name starts with rList- and does not
     * end in .db. For example, rList-42 is removed, while rList-42.db and any directory named
     * rList-x are kept. It does nothing below API 23 (M), or when the directory or its file
     * listing is null.
     */
    public final void deleteStaleRListFiles() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        File rootDir = getFilesDir();
        if (rootDir == null) return;
        File[] staleRListFiles = rootDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                if (file == null) return false;
                String fileName = file.getName();
                return !TextUtils.isEmpty(fileName)
                        && fileName.startsWith("rList-")
                        && !fileName.endsWith(".db")
                        && file.isFile();
            }
        });
        if (staleRListFiles == null) return;
        for (File file : staleRListFiles) {
            file.delete();
            Logr.debug("rList file", "delete rList file:" + file.getName());
        }
    }

    public final void initLogr() {
        String scheme = getString(R.string.bbinstructor_scheme);
        // isDebug returns false in this class, so ReleaseLogrImpl is chosen unless a subclass
        // overrides isDebug.
        if (isDebug()) {
            Logr.setLogr(new DebugLogrImpl(scheme));
        } else {
            Logr.setLogr(new ReleaseLogrImpl(scheme));
        }
    }

    public final void loadNativeLibraries() {
        // The two libraries load in this order, and SdkUtil.initSdk runs only after both have
        // loaded.
        System.loadLibrary("gnustl_shared");
        System.loadLibrary("jniInstructor");
        SdkUtil.initSdk();
    }

    @Override
    public String getAppName() {
        return getString(R.string.app_name);
    }

    public final void registerLifecycleHandler() {
        registerActivityLifecycleCallbacks(new BbLifecycleHandler());
    }

    public void initGsonForBundleUtil() {
        BundleUtil.setGson(new GsonBuilder().create());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Records in shared preferences that a configuration change happened, then reapplies
        // locale and time zone once the base class has taken the new configuration.
        getAndroidPrefs().saveBoolean("CONFIGURATION_CHANGED", true);
        SdkUtil.setLocaleAndTimeZone();
    }

    @Override
    public void onCreate() {
        super.onCreate();


        // Never true with this class's own isDebug, so developer mode stays off here.
        if (isDebug()) {
            setEnableDeveloperMode(true);
        }

        // initLogr must stay ahead of deleteStaleRListFiles, which logs each deletion through
        // Logr.
        initLogr();
        initGsonForBundleUtil();
        loadNativeLibraries();
        deleteStaleRListFiles();
        SessionUtil.init(new BbSessionUtil());
        // The user-agent string is the ua pattern resource formatted with the app version resource
        // as its single argument.
        BbUAUtil.init(getString(R.string.bbinstructor_ua_pattern, getString(R.string.android_bbinstructor_version)));

        TelemetryKit.getInstance().getLogManager().addConfiguration(new PerformanceLogConfiguration());
        TelemetryKit.getInstance().getLogManager().addConfiguration(new TelemetryLogConfiguration());

        registerLifecycleHandler();

        DiskFullErrorUtil.resetDiskFullErrorFlag();
        OfflineCallbackUtil.getInstance().init();
        ConnectionStatusUtil.registerConnectionChangedReceiver(this);
        SyncCookieUtil.registerAutoSyncCookie();
    }

    @Override
    public void onEnterBackground() {
        super.onEnterBackground();
        SessionExpireUtil.unregisterHandler();
        DiskFullErrorUtil.unregisterHandler();
    }

    @Override
    public void onEnterForeground() {
        super.onEnterForeground();
        // A new handler instance is created on every entry to the foreground and replaces nothing
        // kept by this class.
        SessionExpireUtil.registerHandler(new SessionExpireHandlerImpl());
        DiskFullErrorUtil.registerHandler(new DiskFullErrorHandlerImpl());
    }

    @Override
    public InstructorAppComponent generateAppComponent() {
        return DaggerInstructorAppComponent.create();
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String appProductID() {
        return "MOBILE-INSTRUCTOR";
    }
}
