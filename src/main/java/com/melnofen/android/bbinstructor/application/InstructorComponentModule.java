/*
 * Registers navigation targets as entries of a Dagger multibound map from a string key to a
 * component class extending BaseComponentImpl. Each @Provides @IntoMap method adds one entry,
 * keyed by its @StringKey. The method name plays no part in lookup; only the key does. Keys must
 * be unique across every module feeding the same map, since Dagger rejects duplicate map keys.
 * Values may repeat: four discussion keys share CourseDiscussionEditFormComponent, and
 * course_timeline and organization_timeline share CourseTimelineComponent. Every method must
 * return non-null, because each matching factory checks the result and throws on null.
 */
package com.melnofen.android.bbinstructor.application;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.assessmentdetail.AssessmentDetailComponent;
import com.melnofen.android.assessmentfeedback.AssessmentFeedbackComponent;
import com.melnofen.android.assessmentoverview.AssessmentOverviewComponent;
import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingComponent;
import com.melnofen.android.bbcourse.announcementcreate.host.CourseAnnouncementCreateComponent;
import com.melnofen.android.bbcourse.announcements.CourseAnnouncementsComponent;
import com.melnofen.android.bbcourse.detail.CourseDetailsComponent;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponent;
import com.melnofen.android.bbcourseassessments.instructor.CourseAssessmentsComponent;
import com.melnofen.android.bbcoursecalendar.CourseCalendarComponent;
import com.melnofen.android.bbcoursecontentsettings.host.CourseContentSettingsComponent;
import com.melnofen.android.bbdebugsetting.DebugSettingComponent;
import com.melnofen.android.bbeditor.BbEditorComponent;
import com.melnofen.android.bbfileview.FileViewComponent;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerComponent;
import com.melnofen.android.bblogin.LoginComponent;
import com.melnofen.android.bblogout.LogoutComponent;
import com.melnofen.android.bbmultiattachment.MultiAttachFileViewComponent;
import com.melnofen.android.bbofflinesetting.OfflineSettingComponent;
import com.melnofen.android.bbsettings.SettingsComponent;
import com.melnofen.android.bbtouchid.TouchIDComponent;
import com.melnofen.android.contentattachmentviewer.ContentAttachmentViewerComponent;
import com.melnofen.android.contentloaddetail.ContentLoadDetailComponent;
import com.melnofen.android.coursecollabsessions.CourseCollabSessionsComponent;
import com.melnofen.android.coursecontent.CourseContentComponent;
import com.melnofen.android.coursediscussioneditform.CourseDiscussionEditFormComponent;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupComponent;
import com.melnofen.android.coursediscussions.CourseDiscussionsComponent;
import com.melnofen.android.coursediscussionthread.CourseDiscussionThreadComponent;
import com.melnofen.android.coursemessages.library.host.CourseMessagesComponent;
import com.melnofen.android.courseoverview.library.CourseOverviewComponent;
import com.melnofen.android.feedback.FeedbackComponent;
import com.melnofen.android.gradingcriteria.GradingCriteriaComponent;
import com.melnofen.android.help.HelpComponent;
import com.melnofen.android.offlinecontentselect.OfflineContentSelectComponent;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingComponent;
import com.melnofen.android.submissiondetail.AssessmentSubmissionDetailComponent;

import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Holds no state, but its providers are instance methods, so each factory keeps a reference to a
 * module instance in order to call them.
 */
@dagger.Module
public class InstructorComponentModule {
    /**
     * Callers look entries up by this exact key string, so renaming a key without updating its
     * users would make their map lookups find no entry.
     */
    @IntoMap
    @Provides
    @StringKey("assessment_detail")
    public Class<? extends BaseComponentImpl> getAssessmentDetailImpl() {
        // The value is a Class object, not an instance, so any component instance has to be
        // created by whoever reads the map.
        return AssessmentDetailComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("assessment_feedback")
    public Class<? extends BaseComponentImpl> getAssessmentFeedbackComponentEntry() {
        return AssessmentFeedbackComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("assessment_grading")
    public Class<? extends BaseComponentImpl> getAssessmentGradingComponentEntry() {
        return AssessmentGradingComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("assessment_overview")
    public Class<? extends BaseComponentImpl> getAssessmentOverviewComponentEntry() {
        return AssessmentOverviewComponent.class;
    }
    /**
     * The key submission_detail does not echo the method name; lookups must use the key as
     * written.
     */
    @IntoMap
    @Provides
    @StringKey("submission_detail")
    public Class<? extends BaseComponentImpl> getAssessmentSubmissionDetailImpl() {
        return AssessmentSubmissionDetailComponent.class;
    }
    /**
     * bbeditor is written without an underscore, unlike most keys here.
     */
    @IntoMap
    @Provides
    @StringKey("bbeditor")
    public Class<? extends BaseComponentImpl> getBbEditorComponentEntry() {
        return BbEditorComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("content_attachment_viewer")
    public Class<? extends BaseComponentImpl> getContentAttachmentViewerComponentEntry() {
        return ContentAttachmentViewerComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("content_load_detail")
    public Class<? extends BaseComponentImpl> getContentLoadDetailComponentEntry() {
        return ContentLoadDetailComponent.class;
    }
    /**
     * The method name mentions ContentViewer, but the entry maps file_view to FileViewComponent.
     */
    @IntoMap
    @Provides
    @StringKey("file_view")
    public Class<? extends BaseComponentImpl> getContentViewerComponentEntry() {
        return FileViewComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("course_announcement_create")
    public Class<? extends BaseComponentImpl> getCourseAnnouncemenetCreateComponentImpl() {
        return CourseAnnouncementCreateComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("course_announcements")
    public Class<? extends BaseComponentImpl> getCourseAnnouncementsComponentImpl() {
        return CourseAnnouncementsComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("course_assessments")
    public Class<? extends BaseComponentImpl> getCourseAssessmentsComponentEntry() {
        return CourseAssessmentsComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("course_calendar")
    public Class<? extends BaseComponentImpl> getCourseCalendarComponentEntry() {
        return CourseCalendarComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("course_collab_sessions")
    public Class<? extends BaseComponentImpl> getCourseCollabSessionsComponentEntry() {
        return CourseCollabSessionsComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("course_content")
    public Class<? extends BaseComponentImpl> getCourseContentComponentEntry() {
        return CourseContentComponent.class;
    }
    /**
     * coursecontentsettings also has no underscores and must be matched exactly as written.
     */
    @IntoMap
    @Provides
    @StringKey("coursecontentsettings")
    public Class<? extends BaseComponentImpl> getCourseContentSettingsComponentEntry() {
        return CourseContentSettingsComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("course_discussions")
    public Class<? extends BaseComponentImpl> getCourseDiscussionsComponentEntry() {
        return CourseDiscussionsComponent.class;
    }
    /**
     * First of four keys mapped to CourseDiscussionEditFormComponent. The map value alone does not
     * show which of add_reply, edit_reply, edit_thread or start_thread was requested.
     */
    @IntoMap
    @Provides
    @StringKey("course_discussion_add_reply")
    public Class<? extends BaseComponentImpl> getCourseDiscussionsEditFormAddReplyComponentEntry() {
        return CourseDiscussionEditFormComponent.class;
    }
    /**
     * Same class as course_discussion_add_reply, under its own key.
     */
    @IntoMap
    @Provides
    @StringKey("course_discussion_edit_reply")
    public Class<? extends BaseComponentImpl> getCourseDiscussionsEditFormEditReplyComponentEntry() {
        return CourseDiscussionEditFormComponent.class;
    }
    /**
     * Third key for the shared discussion edit form class.
     */
    @IntoMap
    @Provides
    @StringKey("course_discussion_edit_thread")
    public Class<? extends BaseComponentImpl> getCourseDiscussionsEditFormEditThreadComponentEntry() {
        return CourseDiscussionEditFormComponent.class;
    }
    /**
     * Fourth and last key for CourseDiscussionEditFormComponent; removing one key removes only
     * that entry.
     */
    @IntoMap
    @Provides
    @StringKey("course_discussion_start_thread")
    public Class<? extends BaseComponentImpl> getCourseDiscussionsEditFormStartThreadComponentEntry() {
        return CourseDiscussionEditFormComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("course_discussion_group")
    public Class<? extends BaseComponentImpl> getCourseDiscussionsGroupComponentEntry() {
        return CourseDiscussionGroupComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("course_discussion_thread")
    public Class<? extends BaseComponentImpl> getCourseDiscussionsThreadComponentEntry() {
        return CourseDiscussionThreadComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("course_messages")
    public Class<? extends BaseComponentImpl> getCourseMessageComponentImpl() {
        return CourseMessagesComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("course_overview")
    public Class<? extends BaseComponentImpl> getCourseOverviewComponentEntry() {
        return CourseOverviewComponent.class;
    }
    /**
     * course_detail follows course_overview here; method order has no bearing on lookups by key.
     */
    @IntoMap
    @Provides
    @StringKey("course_detail")
    public Class<? extends BaseComponentImpl> getCourseDetailComponentEntry() {
        return CourseDetailsComponent.class;
    }
    /**
     * course_timeline and organization_timeline further down both resolve to
     * CourseTimelineComponent.
     */
    @IntoMap
    @Provides
    @StringKey("course_timeline")
    public Class<? extends BaseComponentImpl> getCourseTimelineComponentEntry() {
        return CourseTimelineComponent.class;
    }
    /**
     * debug-settings uses a hyphen where other keys use underscores. The entry is added whatever
     * isDebug returns, since this module makes no such check.
     */
    @IntoMap
    @Provides
    @StringKey("debug-settings")
    public Class<? extends BaseComponentImpl> getDebugSettingComponentImpl() {
        return DebugSettingComponent.class;
    }
    /**
     * feedback is a separate key from assessment_feedback, and the two map to different classes.
     */
    @IntoMap
    @Provides
    @StringKey("feedback")
    public Class<? extends BaseComponentImpl> getFeedbackComponentImpl() {
        return FeedbackComponent.class;
    }
    /**
     * The grades key maps to InstGradesViewPagerComponent, whose name does not follow the key.
     */
    @IntoMap
    @Provides
    @StringKey("grades")
    public Class<? extends BaseComponentImpl> getGradesComponentEntry() {
        return InstGradesViewPagerComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("grading_criteria")
    public Class<? extends BaseComponentImpl> getGradingCriteriaComponentEntry() {
        return GradingCriteriaComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("help")
    public Class<? extends BaseComponentImpl> getHelpComponentEntry() {
        return HelpComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("login")
    public Class<? extends BaseComponentImpl> getLoginComponentImpl() {
        return LoginComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("logout")
    public Class<? extends BaseComponentImpl> getLogoutComponentEntry() {
        return LogoutComponent.class;
    }
    /**
     * multi_attachment_file_view and file_view are separate keys mapping to different classes.
     */
    @IntoMap
    @Provides
    @StringKey("multi_attachment_file_view")
    public Class<? extends BaseComponentImpl> getMultiAttachmentComponentEntry() {
        return MultiAttachFileViewComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("offline_content_select")
    public Class<? extends BaseComponentImpl> getOfflineContentSelectComponentEntry() {
        return OfflineContentSelectComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("offline_setting")
    public Class<? extends BaseComponentImpl> getOfflineSettingComponentEntry() {
        return OfflineSettingComponent.class;
    }
    /**
     * Second key for CourseTimelineComponent; dropping either timeline key leaves the other entry
     * in place.
     */
    @IntoMap
    @Provides
    @StringKey("organization_timeline")
    public Class<? extends BaseComponentImpl> getOrganizationTimelineComponentEntry() {
        return CourseTimelineComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("push_notification_setting")
    public Class<? extends BaseComponentImpl> getPushNotificationSettingComponentEntry() {
        return PushNotificationSettingComponent.class;
    }
    @IntoMap
    @Provides
    @StringKey("settings")
    public Class<? extends BaseComponentImpl> getSettingComponentEntry() {
        return SettingsComponent.class;
    }
    /**
     * Last entry. Adding a new target means adding a method here with a key that no other
     * contribution to this map already uses.
     */
    @IntoMap
    @Provides
    @StringKey("touch_id")
    public Class<? extends BaseComponentImpl> getTouchIDComponentEntry() {
        return TouchIDComponent.class;
    }
}
