package com.melnofen.android.bbinstructor.testing;

import com.google.gson.GsonBuilder;
import com.melnofen.android.appkit.AppComponent;
import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.MenuProvider;
import com.melnofen.android.appkit.navigation.SettingProvider;
import com.melnofen.android.bbdebugsetting.DebugSettingComponent;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponent;
import com.melnofen.android.bbinstructor.coursebase.CourseTimelineDataProviderImpl;
import com.melnofen.android.bbinstructor.coursediscussionthread.CourseDiscussionThreadDataProviderImpl;
import com.melnofen.android.bbinstructor.courseoverview.CourseOverviewDataProviderImpl;
import com.melnofen.android.coursediscussionthread.CourseDiscussionThreadComponent;
import com.melnofen.android.courseoverview.library.CourseOverviewComponent;
import com.melnofen.android.bbinstructor.R;
import com.melnofen.android.bbinstructor.debugsetting.DebugSettingDataProviderImpl;
import com.melnofen.android.bbinstructor.diskfullerror.DiskFullErrorHandlerImpl;
import com.melnofen.android.bbinstructor.diskfullerror.DiskFullErrorUtil;
import com.melnofen.android.bbinstructor.feedback.InstructorFeedbackDataProvider;
import com.melnofen.android.bbinstructor.help.HelpDataProviderImpl;
import com.melnofen.android.bbinstructor.launch.SessionExpireHandlerImpl;
import com.melnofen.android.bbinstructor.navigation.MenuProviderImpl;
import com.melnofen.android.bbinstructor.offlinesetting.OfflineSettingDataProviderImpl;
import com.melnofen.android.bbinstructor.pushnotificationsetting.PushNotificationSettingDataProviderImpl;
import com.melnofen.android.bbinstructor.setting.SettingDataProviderImpl;
import com.melnofen.android.bbinstructor.util.BbLifecycleHandler;
import com.melnofen.android.bbinstructor.util.BbSessionUtil;
import com.melnofen.android.bbinstructor.util.OfflineCallbackUtil;
import com.melnofen.android.bbinstructor.util.SdkUtil;
import com.melnofen.android.bblaunch.SessionExpireUtil;
import com.melnofen.android.bbofflinesetting.OfflineSettingComponent;
import com.melnofen.android.bbsettings.SettingsComponent;
import com.melnofen.android.feedback.FeedbackComponent;
import com.melnofen.android.help.HelpComponent;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingComponent;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.log.ReleaseLogrImpl;
import com.melnofen.mobile.android.bbfoundation.util.BbUAUtil;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.SessionUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The application of the settings jobs' tests while the app's own InstructorApplication can't be
 * built (its DaggerInstructorAppComponent needs every screen of the app): it starts as
 * InstructorApplication does (logger, Gson, the SDK's native library and settings, session and
 * user agent, lifecycle handler, disk-full flag, offline callbacks; in the foreground the
 * session-expiry and disk-full handlers) with the app's drawer menu, and registers the settings
 * screens under the names and with the data providers that InstructorComponentModule and
 * InstructorDataProviderModule give them, with the course timeline, course overview and discussion
 * thread that a push notification leads through. Once InstructorApplication builds, the tests can run on
 * it instead.
 */
public class SettingsJobsApplication extends BbAppKitApplication<AppComponent> {

    @Override
    public void onCreate() {
        super.onCreate();
        Logr.setLogr(new ReleaseLogrImpl(getString(R.string.bbinstructor_scheme)));
        BundleUtil.setGson(new GsonBuilder().create());
        System.loadLibrary("gnustl_shared");
        System.loadLibrary("jniInstructor");
        SdkUtil.initSdk();
        SessionUtil.init(new BbSessionUtil());
        BbUAUtil.init(getString(R.string.bbinstructor_ua_pattern, getString(R.string.android_bbinstructor_version)));
        registerActivityLifecycleCallbacks(new BbLifecycleHandler());
        DiskFullErrorUtil.resetDiskFullErrorFlag();
        OfflineCallbackUtil.getInstance().init();
    }

    @Override
    public void onEnterForeground() {
        super.onEnterForeground();
        SessionExpireUtil.registerHandler(new SessionExpireHandlerImpl());
        DiskFullErrorUtil.registerHandler(new DiskFullErrorHandlerImpl());
    }

    @Override
    public void onEnterBackground() {
        super.onEnterBackground();
        SessionExpireUtil.unregisterHandler();
        DiskFullErrorUtil.unregisterHandler();
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String appProductID() {
        return "MOBILE-INSTRUCTOR";
    }

    @Override
    public String getAppName() {
        return getString(R.string.app_name);
    }

    @Override
    public AppComponent generateAppComponent() {
        return new AppComponent() {
            @Override
            public SettingProvider getSettingProvider() {
                return null;
            }

            @Override
            public MenuProvider getMenuDataProvider() {
                return new MenuProviderImpl();
            }

            @Override
            public Map<String, Class<? extends BaseComponentImpl>> getComponentMap() {
                Map<String, Class<? extends BaseComponentImpl>> map = new HashMap<>();
                map.put("settings", SettingsComponent.class);
                map.put("push_notification_setting", PushNotificationSettingComponent.class);
                map.put("offline_setting", OfflineSettingComponent.class);
                map.put("help", HelpComponent.class);
                map.put("feedback", FeedbackComponent.class);
                map.put("debug-settings", DebugSettingComponent.class);
                map.put("course_timeline", CourseTimelineComponent.class);
                map.put("course_overview", CourseOverviewComponent.class);
                map.put("course_discussion_thread", CourseDiscussionThreadComponent.class);
                return map;
            }

            @Override
            public Map<String, Class<? extends DataProvider>> getDataProviderMap() {
                Map<String, Class<? extends DataProvider>> map = new HashMap<>();
                map.put("settings", SettingDataProviderImpl.class);
                map.put("push_notification_setting", PushNotificationSettingDataProviderImpl.class);
                map.put("offline_setting", OfflineSettingDataProviderImpl.class);
                map.put("help", HelpDataProviderImpl.class);
                map.put("feedback", InstructorFeedbackDataProvider.class);
                map.put("debug-settings", DebugSettingDataProviderImpl.class);
                map.put("course_timeline", CourseTimelineDataProviderImpl.class);
                map.put("course_overview", CourseOverviewDataProviderImpl.class);
                map.put("course_discussion_thread", CourseDiscussionThreadDataProviderImpl.class);
                return map;
            }
        };
    }
}
