/*
 * Base Application for the apps. It picks a release or debug logger at construction and publishes
 * itself as a static shared instance in onCreate. It also counts started activities to detect
 * foreground and background transitions. When the count rises to 1 it sends a local
 * ENTER_FOREGROUND broadcast, calls onEnterForeground and checks for a new version. When the count
 * falls to 0 it sends ENTER_BACKGROUND and calls onEnterBackground. Subclasses supply the debug
 * mode, the log tag and the product ID.
 */
package com.melnofen.android.base;

import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.util.AppVersionChecker;
import com.melnofen.android.base.util.BbActivityLifecycleCallbacks;
import com.melnofen.mobile.android.bbfoundation.log.DebugLogrImpl;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.log.ReleaseLogrImpl;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbkit.util.ImageUtil;

public abstract class BbBaseApplication extends com.melnofen.mobile.android.bbfoundation.BbBaseApplication {

    /**
     * Set in onCreate; getSharedInstance and getInstance both return it, and both give null before
     * then.
     */
    public static BbBaseApplication instance2;

    public int activityCount = 0;

    /**
     * Broadcast action when app enters foreground
     */
    public static final String ACTION_ENTER_FOREGROUND = "com.melnofen.android.action.ENTER_FOREGROUND";

    /**
     * Broadcast action when app enters background
     */
    public static final String ACTION_ENTER_BACKGROUND = "com.melnofen.android.action.ENTER_BACKGROUND";

    public String screenName;

    /**
     * Static flag set to true on every foreground and background transition; nothing in this class
     * sets it to false.
     */
    public static boolean canShowBioMetricDialog;

    public BbBaseApplication() {
        super();
        // The logger is chosen in the constructor, so it is already set when onCreate and anything
        // it starts begin logging.
        boolean isReleaseBuild = !isDebug();
        Logr.setIsReleaseBuild(isReleaseBuild);

        if ( isReleaseBuild ) {
            //bottom severity equals error level
            Logr.setLogr( new ReleaseLogrImpl( getAppTag() ) );
            Logr.error("Logging only errors <this is not an error>");
        } else {
            Logr.setLogr(new DebugLogrImpl(getAppTag()));
            Logr.info("Logging all logs");
        }
    }

    public abstract boolean isDebug();

    public abstract String getAppTag();

    /**
     * Obtain Blackboard product ID.
     */
    @Override
    public abstract String appProductID();

    public static int getActivityCount(BbBaseApplication bbBaseApplication) {
        return bbBaseApplication.activityCount;
    }

    public static int incrementActivityCount(BbBaseApplication bbBaseApplication) {
        // Post-increment: this returns the count before the change, so callers read the new value
        // with getActivityCount.
        return bbBaseApplication.activityCount++;
    }

    public static int decrementActivityCount(BbBaseApplication bbBaseApplication) {
        // Like the increment, this returns the value before the change.
        return bbBaseApplication.activityCount--;
    }

    public static BbBaseApplication getSharedInstance() {
        return instance2;
    }

    public static BbBaseApplication getInstance() {
        return instance2;
    }

    public String getAppName() {
        return getString(R.string.appkit_app_name);
    }

    public String getScreenName() {
        return screenName;
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate so the shared instance is already available to code run
        // from the base onCreate.
        instance2 = this;
        super.onCreate();

        if (isDebug()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        ImageUtil.initImageLoader(getApplicationContext());

        Log.i(getAppTag(), "Starting BbStudent as a " + isDebug() + " build");

        registerActivityLifecycleCallbacks(new BbActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(AppCompatActivity activity) {
                incrementActivityCount(BbBaseApplication.this);
                // Only the step from no started activity to one counts as entering the foreground.
                // When switching screens, Android normally starts the new activity before stopping
                // the old one, so the count stays above zero.
                if(getActivityCount(BbBaseApplication.this) == 1) {
                    Logr.debug("APPLICATION", "APP IN FOREGROUND");
                    Intent intent = new Intent(ACTION_ENTER_FOREGROUND);
                    LocalBroadcastManager.getInstance(BbBaseApplication.getSharedInstance()).sendBroadcast(intent);

                    BbBaseApplication.this.onEnterForeground();
                    AppVersionChecker.checkForNewVersion(activity);
                }
            }

            @Override
            public void onActivityStopped(AppCompatActivity activity) {
                decrementActivityCount(BbBaseApplication.this);
                AppVersionChecker.onActivityStop(activity);
                // Checked after decrementing, so only the last stop moves the app to the
                // background; AppVersionChecker is told about every stop.
                if(getActivityCount(BbBaseApplication.this) == 0) {
                    Logr.debug("APPLICATION", "App is in BACKGROUND");
                    Intent intent = new Intent(ACTION_ENTER_BACKGROUND);
                    LocalBroadcastManager.getInstance(BbBaseApplication.getSharedInstance()).sendBroadcast(intent);
                    BbBaseApplication.this.onEnterBackground();
                }
            }

        });


        TelemetryKit.init();

    }

    @CallSuper
    public void onEnterBackground() {
        canShowBioMetricDialog = true;
    }

    @CallSuper
    public void onEnterForeground() {
        canShowBioMetricDialog = true;
    }


    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }
}
