package com.melnofen.android.bbinstructor.testing;

import com.melnofen.android.appkit.AppComponent;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.MenuProvider;
import com.melnofen.android.appkit.navigation.SettingProvider;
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
import com.melnofen.android.coursecollabsessions.CourseCollabSessionsComponent;
import com.melnofen.android.courseoverview.library.CourseOverviewComponent;

import java.util.Map;

/**
 * The application of the courses jobs' tests while InstructorApplication can't be built: the
 * content jobs' application (which starts as InstructorApplication does) with the courses screens
 * added under the names and with the data providers that InstructorComponentModule and
 * InstructorDataProviderModule give them. Once InstructorApplication builds, the tests can run on
 * it instead.
 */
public class CoursesJobsApplication extends ContentJobsApplication {

    @Override
    public AppComponent generateAppComponent() {
        final AppComponent content = super.generateAppComponent();
        return new AppComponent() {
            @Override
            public SettingProvider getSettingProvider() {
                return content.getSettingProvider();
            }

            @Override
            public MenuProvider getMenuDataProvider() {
                return content.getMenuDataProvider();
            }

            @Override
            public Map<String, Class<? extends BaseComponentImpl>> getComponentMap() {
                Map<String, Class<? extends BaseComponentImpl>> map = content.getComponentMap();
                map.put("course_timeline", CourseTimelineComponent.class);
                map.put("organization_timeline", CourseTimelineComponent.class);
                map.put("course_overview", CourseOverviewComponent.class);
                map.put("course_detail", CourseDetailsComponent.class);
                map.put("course_calendar", CourseCalendarComponent.class);
                map.put("course_announcements", CourseAnnouncementsComponent.class);
                map.put("course_announcement_create", CourseAnnouncementCreateComponent.class);
                map.put("course_collab_sessions", CourseCollabSessionsComponent.class);
                return map;
            }

            @Override
            public Map<String, Class<? extends DataProvider>> getDataProviderMap() {
                Map<String, Class<? extends DataProvider>> map = content.getDataProviderMap();
                map.put("course_timeline", CourseTimelineDataProviderImpl.class);
                map.put("organization_timeline", CourseTimelineDataProviderImpl.class);
                map.put("course_overview", CourseOverviewDataProviderImpl.class);
                map.put("course_detail", CourseDetailsDataProviderImpl.class);
                map.put("course_calendar", CourseCalendarDataProviderImpl.class);
                map.put("course_announcements", CourseAnnouncementsDataProviderImpl.class);
                map.put("course_announcement_create", CourseAnnouncementCreateDataProviderImpl.class);
                map.put("course_collab_sessions", CourseCollabSessionsDataProviderImpl.class);
                return map;
            }
        };
    }
}
