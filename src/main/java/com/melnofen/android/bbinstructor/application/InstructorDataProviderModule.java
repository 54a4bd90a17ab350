/*
 * Declares the Dagger bindings for the instructor app's menu provider, settings provider, and one
 * data-provider class per screen key. Each method marked IntoMap and StringKey adds one entry to a
 * map from string key to Class<? extends DataProvider>. A lookup by key therefore yields a class,
 * not an instance, and whatever reads the map decides how to create it. The two static providers
 * build a new object on every call. Keys must be unique across the map, but one class may serve
 * several keys, as the discussion edit form, file view and timeline entries show.
 */
package com.melnofen.android.bbinstructor.application;

import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.navigation.ComponentSetting;
import com.melnofen.android.appkit.navigation.MenuProvider;
import com.melnofen.android.appkit.navigation.SettingProvider;
import com.melnofen.android.bbinstructor.assessmentdetail.InstAssessmentDetailDataProvider;
import com.melnofen.android.bbinstructor.assessmentfeedback.AssessmentFeedbackDataProviderImpl;
import com.melnofen.android.bbinstructor.assessmentgrading.AssessmentGradingDataProviderImpl;
import com.melnofen.android.bbinstructor.assessmentoverview.AssessmentOverviewDataProviderImpl;
import com.melnofen.android.bbinstructor.bbeditor.BbEditorDataProviderImpl;
import com.melnofen.android.bbinstructor.contentattachmentviewer.ContentAttachmentViewerDataProviderImpl;
import com.melnofen.android.bbinstructor.contentloaddetail.ContentLoadDetailDataProviderImpl;
import com.melnofen.android.bbinstructor.contentsettings.ContentSettingsDataProviderImpl;
import com.melnofen.android.bbinstructor.course.announcements.CourseAnnouncementsDataProviderImpl;
import com.melnofen.android.bbinstructor.course.calendar.CourseCalendarDataProviderImpl;
import com.melnofen.android.bbinstructor.course.createannouncement.CourseAnnouncementCreateDataProviderImpl;
import com.melnofen.android.bbinstructor.courseassessments.CourseAssessmentsDataProviderImpl;
import com.melnofen.android.bbinstructor.coursebase.CourseTimelineDataProviderImpl;
import com.melnofen.android.bbinstructor.coursecollabsessions.CourseCollabSessionsDataProviderImpl;
import com.melnofen.android.bbinstructor.coursecontent.CourseContentDataProviderImpl;
import com.melnofen.android.bbinstructor.coursediscussioneditform.CourseDiscussionEditFormProviderImpl;
import com.melnofen.android.bbinstructor.coursediscussiongroup.CourseDiscussionGroupDataProviderImpl;
import com.melnofen.android.bbinstructor.coursediscussions.CourseDiscussionsDataProviderImpl;
import com.melnofen.android.bbinstructor.coursediscussionthread.CourseDiscussionThreadDataProviderImpl;
import com.melnofen.android.bbinstructor.coursemessages.CourseMessagesDataProviderImpl;
import com.melnofen.android.bbinstructor.course.detail.CourseDetailsDataProviderImpl;
import com.melnofen.android.bbinstructor.courseoverview.CourseOverviewDataProviderImpl;
import com.melnofen.android.bbinstructor.debugsetting.DebugSettingDataProviderImpl;
import com.melnofen.android.bbinstructor.feedback.InstructorFeedbackDataProvider;
import com.melnofen.android.bbinstructor.fileview.FileViewDataProviderImpl;
import com.melnofen.android.bbinstructor.grade.base.GradesDataProviderImpl;
import com.melnofen.android.bbinstructor.gradingcriteria.GradingCriteriaDataProviderImpl;
import com.melnofen.android.bbinstructor.help.HelpDataProviderImpl;
import com.melnofen.android.bbinstructor.login.LoginDataProviderImpl;
import com.melnofen.android.bbinstructor.logout.LogoutDataProviderImpl;
import com.melnofen.android.bbinstructor.navigation.MenuProviderImpl;
import com.melnofen.android.bbinstructor.offlinecontentselect.OfflineContentSelectDataProviderImpl;
import com.melnofen.android.bbinstructor.offlinesetting.OfflineSettingDataProviderImpl;
import com.melnofen.android.bbinstructor.pushnotificationsetting.PushNotificationSettingDataProviderImpl;
import com.melnofen.android.bbinstructor.setting.SettingDataProviderImpl;
import com.melnofen.android.bbinstructor.submissiondetail.InstSubmissionDetailDataProvider;
import com.melnofen.android.bbinstructor.touchid.TouchIDDataProviderImpl;

import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import java.util.List;

/**
 * The map-binding methods are instance methods, so Dagger needs an instance of this class to call
 * them. The two static providers need none.
 */
@dagger.Module
public class InstructorDataProviderModule {

    /**
     * Static and unscoped here, so each request builds a separate MenuProviderImpl.
     */
    @Provides
    public static MenuProvider getMenuProvider(){
        return new MenuProviderImpl();
    }


    @Provides
    public static SettingProvider getSettingProvider() {
        // The anonymous provider holds no state and reports no settings. getSettings returns null
        // rather than an empty list, so any caller must check for null before iterating.
        return new SettingProvider() {
            @Override
            public List<? extends ComponentSetting> getSettings() {
                return null;
            }
        };
    }

    /**
     * The key string is what callers look up, and it must match exactly, including case. The value
     * is the class literal, and no object is created at binding time.
     */
    @Provides
    @IntoMap
    @StringKey("login")
    public Class<? extends DataProvider> getLoginDataProvider(){
        return LoginDataProviderImpl.class;
    }


    /**
     * A second method using a key already in use makes Dagger reject the graph with a duplicate
     * map key error, so new keys must be distinct from every key below.
     */
    @Provides
    @IntoMap
    @StringKey("logout")
    public Class<? extends DataProvider> getLogoutDataProvider() { return LogoutDataProviderImpl.class; }

    /**
     * This key and the next three all map to CourseDiscussionEditFormProviderImpl. Starting a
     * thread, adding a reply, editing a thread and editing a reply share one provider class and
     * differ only in the key used to reach it.
     */
    @Provides
    @IntoMap
    @StringKey("course_discussion_start_thread")
    public Class<? extends DataProvider> getStartThreadCourseDiscussionEditFormProvider(){
        return CourseDiscussionEditFormProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_discussion_add_reply")
    public Class<? extends DataProvider> getAddReplyCourseDiscussionEditFormProvider(){
        return CourseDiscussionEditFormProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_discussion_edit_thread")
    public Class<? extends DataProvider> getEditThreadCourseDiscussionEditFormProvider(){
        return CourseDiscussionEditFormProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_discussion_edit_reply")
    public Class<? extends DataProvider> getEditReplyCourseDiscussionEditFormProvider(){
        return CourseDiscussionEditFormProviderImpl.class;
    }

    /**
     * The assessment entries below bind four separate classes. The detail key points at
     * InstAssessmentDetailDataProvider rather than a class with the Impl suffix.
     */
    @Provides
    @IntoMap
    @StringKey("assessment_overview")
    public Class<? extends DataProvider> getAssessmentOverviewDataProvider() {
        return AssessmentOverviewDataProviderImpl.class;
    }
    
    @Provides
    @IntoMap
    @StringKey("assessment_detail")
    public Class<? extends DataProvider> getAssessmentDetailDataProvider() {
        return InstAssessmentDetailDataProvider.class;
    }

    @Provides
    @IntoMap
    @StringKey("assessment_grading")
    public Class<? extends DataProvider> getAssessmentGradingDataProvider() {
        return AssessmentGradingDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("assessment_feedback")
    public Class<? extends DataProvider> getAssessmentFeedbackDataProvider() {
        return AssessmentFeedbackDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_announcement_create")
    public Class<? extends DataProvider> getCourseAnnouncementCreateDataProvider() {
        return CourseAnnouncementCreateDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_calendar")
    public Class<? extends DataProvider> getCourseCalendarDataProvider() {
        return CourseCalendarDataProviderImpl.class;
    }


    /**
     * Shares FileViewDataProviderImpl with the file_view key further down, so both keys resolve to
     * the same class.
     */
    @Provides
    @IntoMap
    @StringKey("multi_attachment_file_view")
    public Class<? extends DataProvider> getMultiAttachmentFileViewDataProvider() {
        return FileViewDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_assessments")
    public Class<? extends DataProvider> getCourseAssessmentsDataProvider() {
        return CourseAssessmentsDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_discussions")
    public Class<? extends DataProvider> getCourseDiscussionsDataProvider() {
        return CourseDiscussionsDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_discussion_group")
    public Class<? extends DataProvider> getCourseDiscussionGroupDataProvider() {
        return CourseDiscussionGroupDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_discussion_thread")
    public Class<? extends DataProvider> getCourseDiscussionsThreadDataProvider() {
        return CourseDiscussionThreadDataProviderImpl.class;
    }
    
    @Provides
    @IntoMap
    @StringKey("course_announcements")
    public Class<? extends DataProvider> getCourseAnnouncementsDataProvider() {
        return CourseAnnouncementsDataProviderImpl.class;
    }

    /**
     * Bound to CourseTimelineDataProviderImpl, which the organization_timeline key below also
     * uses.
     */
    @Provides
    @IntoMap
    @StringKey("course_timeline")
    public Class<? extends DataProvider> getCourseTimelineDataProvider() {
        return CourseTimelineDataProviderImpl.class;
    }

    /**
     * Reuses CourseTimelineDataProviderImpl from course_timeline above, so the organization and
     * course timelines get the same provider class.
     */
    @Provides
    @IntoMap
    @StringKey("organization_timeline")
    public Class<? extends DataProvider> getOrganizationTimelineDataProvider() {
        return CourseTimelineDataProviderImpl.class;
    }

    /**
     * This map entry is separate from the SettingProvider binding above. The settings key selects
     * SettingDataProviderImpl, while SettingProvider is injected on its own.
     */
    @Provides
    @IntoMap
    @StringKey("settings")
    public Class<? extends DataProvider> getSettingDataProvider() {
        return SettingDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("push_notification_setting")
    public Class<? extends DataProvider> getPushNotificationSettingDataProvider(){
        return PushNotificationSettingDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("offline_setting")
    public Class<? extends DataProvider> getOfflineSettingDataProvider(){
        return OfflineSettingDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("offline_content_select")
    public Class<? extends DataProvider> getOfflineContentSelectDataProvider() {
        return OfflineContentSelectDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("content_load_detail")
    public Class<? extends DataProvider> getContentLoadDetailDataProvider() {
        return ContentLoadDetailDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("content_attachment_viewer")
    public Class<? extends DataProvider> getContentAttachmentViewerDataProvider() {
        return ContentAttachmentViewerDataProviderImpl.class;
    }

    /**
     * The submission detail key maps to InstSubmissionDetailDataProvider, the same naming pattern
     * as the assessment detail binding.
     */
    @Provides
    @IntoMap
    @StringKey("submission_detail")
    public Class<? extends DataProvider> getAssessmentSubmissionDetailDataProvider(){
        return InstSubmissionDetailDataProvider.class;
    }

    /**
     * Second key for FileViewDataProviderImpl, alongside multi_attachment_file_view above.
     */
    @Provides
    @IntoMap
    @StringKey("file_view")
    public Class<? extends DataProvider> getFileViewDataProvider(){
        return FileViewDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_overview")
    public Class<? extends DataProvider> getCourseOverviewDataProvider() {
        return CourseOverviewDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_detail")
    public Class<? extends DataProvider> getCourseDetailDataProvider() {
        return CourseDetailsDataProviderImpl.class;
    }

    /**
     * This key uses a hyphen, unlike the underscore style of most keys, so a lookup must pass
     * debug-settings exactly.
     */
    @Provides
    @IntoMap
    @StringKey("debug-settings")
    public Class<? extends DataProvider> getDebugSettingDataProvider() {
        return DebugSettingDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_collab_sessions")
    public Class<? extends DataProvider> getCourseCollabSessionsDataProvider() {
        return CourseCollabSessionsDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("bbeditor")
    public Class<? extends DataProvider> getBbEditorDataProvider() {
        return BbEditorDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_content")
    public Class<? extends DataProvider> getCourseContentDataProvider() {
        return CourseContentDataProviderImpl.class;
    }
    /**
     * The key here is coursecontentsettings with no separators, and it is bound to
     * ContentSettingsDataProviderImpl. Lookups written with underscores would not find it.
     */
    @Provides
    @IntoMap
    @StringKey("coursecontentsettings")
    public Class<? extends DataProvider> getContentSettingsProvider() {
        return ContentSettingsDataProviderImpl.class;
    }


    @Provides
    @IntoMap
    @StringKey("course_messages")
    public Class<? extends DataProvider> getCourseMessagesDataProvider() {
        return CourseMessagesDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("touch_id")
    public Class<? extends DataProvider> getTouchIDDataProvider(){
        return TouchIDDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("grading_criteria")
    public Class<? extends DataProvider> getGradingCriteriaComponentDataProvider(){
        return GradingCriteriaDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("grades")
    public Class<? extends DataProvider> getGradesComponentDataProvider(){
        return GradesDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("help")
    public Class<? extends DataProvider> getHelpDataProvider(){
        return HelpDataProviderImpl.class;
    }

    /**
     * The feedback key maps to InstructorFeedbackDataProvider. It is the last map entry, and the
     * module holds no other state.
     */
    @Provides
    @IntoMap
    @StringKey("feedback")
    public Class<? extends DataProvider> getFeedbackDataProvider(){
        return InstructorFeedbackDataProvider.class;
    }
}
