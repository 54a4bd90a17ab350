package local;

import com.google.gson.GsonBuilder;
import com.melnofen.android.appkit.AppComponent;
import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.MenuProvider;
import com.melnofen.android.appkit.navigation.SettingProvider;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.android.bbcourse.announcementcreate.host.CourseAnnouncementCreateComponent;
import com.melnofen.android.bbcourse.announcements.CourseAnnouncementsComponent;
import com.melnofen.android.bbcourse.detail.CourseDetailsComponent;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponent;
import com.melnofen.android.bbcoursecalendar.CourseCalendarComponent;
import com.melnofen.android.bbinstructor.course.announcements.CourseAnnouncementsDataProviderImpl;
import com.melnofen.android.bbinstructor.course.calendar.CourseCalendarDataProviderImpl;
import com.melnofen.android.bbinstructor.course.createannouncement.CourseAnnouncementCreateDataProviderImpl;
import com.melnofen.android.bbinstructor.course.detail.CourseDetailsDataProviderImpl;
import com.melnofen.android.bbinstructor.coursebase.CourseTimelineDataProviderImpl;
import com.melnofen.android.bbinstructor.coursecollabsessions.CourseCollabSessionsDataProviderImpl;
import com.melnofen.android.bbinstructor.courseoverview.CourseOverviewDataProviderImpl;
import com.melnofen.android.bbinstructor.util.BbSessionUtil;
import com.melnofen.android.bbinstructor.util.SdkUtil;
import com.melnofen.android.coursecollabsessions.CourseCollabSessionsComponent;
import com.melnofen.android.courseoverview.library.CourseOverviewComponent;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.log.ReleaseLogrImpl;
import com.melnofen.mobile.android.bbfoundation.util.SessionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Local only (not committed): the courses screens while the app's own component does not compile yet. */
public class CoursesLocalApp extends BbAppKitApplication<AppComponent> {
    @Override
    public void onCreate() {
        super.onCreate();
        Logr.setLogr(new ReleaseLogrImpl("bbinstructor"));
        BundleUtil.setGson(new GsonBuilder().create());
        System.loadLibrary("gnustl_shared");
        System.loadLibrary("jniInstructor");
        SdkUtil.initSdk();
        SessionUtil.init(new BbSessionUtil());
    }

    @Override
    public boolean isDebug() {
        return false;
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
                    public List<DrawerMenu> getUpdateBbAssistMenu(List<DrawerMenu> list) {
                        return list;
                    }
                };
            }

            @Override
            public Map<String, Class<? extends BaseComponentImpl>> getComponentMap() {
                Map<String, Class<? extends BaseComponentImpl>> m = new HashMap<>();
                m.put("course_timeline", CourseTimelineComponent.class);
                m.put("organization_timeline", CourseTimelineComponent.class);
                m.put("course_overview", CourseOverviewComponent.class);
                m.put("course_detail", CourseDetailsComponent.class);
                m.put("course_calendar", CourseCalendarComponent.class);
                m.put("course_announcements", CourseAnnouncementsComponent.class);
                m.put("course_announcement_create", CourseAnnouncementCreateComponent.class);
                m.put("course_collab_sessions", CourseCollabSessionsComponent.class);
                return m;
            }

            @Override
            public Map<String, Class<? extends DataProvider>> getDataProviderMap() {
                Map<String, Class<? extends DataProvider>> m = new HashMap<>();
                m.put("course_timeline", CourseTimelineDataProviderImpl.class);
                m.put("organization_timeline", CourseTimelineDataProviderImpl.class);
                m.put("course_overview", CourseOverviewDataProviderImpl.class);
                m.put("course_detail", CourseDetailsDataProviderImpl.class);
                m.put("course_calendar", CourseCalendarDataProviderImpl.class);
                m.put("course_announcements", CourseAnnouncementsDataProviderImpl.class);
                m.put("course_announcement_create", CourseAnnouncementCreateDataProviderImpl.class);
                m.put("course_collab_sessions", CourseCollabSessionsDataProviderImpl.class);
                return m;
            }
        };
    }
}
