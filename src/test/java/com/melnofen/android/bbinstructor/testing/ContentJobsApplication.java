package com.melnofen.android.bbinstructor.testing;

import com.google.gson.GsonBuilder;
import com.melnofen.android.appkit.AppComponent;
import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.MenuProvider;
import com.melnofen.android.appkit.navigation.SettingProvider;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.android.bbcoursecontentsettings.host.CourseContentSettingsComponent;
import com.melnofen.android.bbeditor.BbEditorComponent;
import com.melnofen.android.bbfileview.FileViewComponent;
import com.melnofen.android.bbinstructor.R;
import com.melnofen.android.bbinstructor.bbeditor.BbEditorDataProviderImpl;
import com.melnofen.android.bbinstructor.contentattachmentviewer.ContentAttachmentViewerDataProviderImpl;
import com.melnofen.android.bbinstructor.contentloaddetail.ContentLoadDetailDataProviderImpl;
import com.melnofen.android.bbinstructor.contentsettings.ContentSettingsDataProviderImpl;
import com.melnofen.android.bbinstructor.coursecontent.CourseContentDataProviderImpl;
import com.melnofen.android.bbinstructor.fileview.FileViewDataProviderImpl;
import com.melnofen.android.bbinstructor.offlinecontentselect.OfflineContentSelectDataProviderImpl;
import com.melnofen.android.bbinstructor.util.BbSessionUtil;
import com.melnofen.android.bbinstructor.util.OfflineCallbackUtil;
import com.melnofen.android.bbinstructor.util.SdkUtil;
import com.melnofen.android.bbmultiattachment.MultiAttachFileViewComponent;
import com.melnofen.android.contentattachmentviewer.ContentAttachmentViewerComponent;
import com.melnofen.android.contentloaddetail.ContentLoadDetailComponent;
import com.melnofen.android.coursecontent.CourseContentComponent;
import com.melnofen.android.offlinecontentselect.OfflineContentSelectComponent;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.log.ReleaseLogrImpl;
import com.melnofen.mobile.android.bbfoundation.util.BbUAUtil;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.SessionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application of the content jobs' tests while the app's own InstructorApplication can't be
 * built (its DaggerInstructorAppComponent needs every screen of the app): it starts as
 * InstructorApplication does (logger, Gson, the SDK's native library and settings, session and
 * user agent, offline callbacks) and registers the content screens under the names and with the
 * data providers that InstructorComponentModule and InstructorDataProviderModule give them.
 * Once InstructorApplication builds, the tests can run on it instead.
 */
public class ContentJobsApplication extends BbAppKitApplication<AppComponent> {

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
        OfflineCallbackUtil.getInstance().init();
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
                return new MenuProvider() {
                    @Override
                    public List<DrawerMenu> getDrawerMenuList() {
                        return new ArrayList<>();
                    }

                    @Override
                    public List<DrawerMenu> getUpdateBbAssistMenu(List<DrawerMenu> drawerMenuList) {
                        return drawerMenuList;
                    }
                };
            }

            @Override
            public Map<String, Class<? extends BaseComponentImpl>> getComponentMap() {
                Map<String, Class<? extends BaseComponentImpl>> map = new HashMap<>();
                map.put("course_content", CourseContentComponent.class);
                map.put("coursecontentsettings", CourseContentSettingsComponent.class);
                map.put("content_load_detail", ContentLoadDetailComponent.class);
                map.put("content_attachment_viewer", ContentAttachmentViewerComponent.class);
                map.put("file_view", FileViewComponent.class);
                map.put("multi_attachment_file_view", MultiAttachFileViewComponent.class);
                map.put("bbeditor", BbEditorComponent.class);
                map.put("offline_content_select", OfflineContentSelectComponent.class);
                return map;
            }

            @Override
            public Map<String, Class<? extends DataProvider>> getDataProviderMap() {
                Map<String, Class<? extends DataProvider>> map = new HashMap<>();
                map.put("course_content", CourseContentDataProviderImpl.class);
                map.put("coursecontentsettings", ContentSettingsDataProviderImpl.class);
                map.put("content_load_detail", ContentLoadDetailDataProviderImpl.class);
                map.put("content_attachment_viewer", ContentAttachmentViewerDataProviderImpl.class);
                map.put("file_view", FileViewDataProviderImpl.class);
                map.put("multi_attachment_file_view", FileViewDataProviderImpl.class);
                map.put("bbeditor", BbEditorDataProviderImpl.class);
                map.put("offline_content_select", OfflineContentSelectDataProviderImpl.class);
                return map;
            }
        };
    }
}
