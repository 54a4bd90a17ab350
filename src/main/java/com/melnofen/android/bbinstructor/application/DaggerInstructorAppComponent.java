/*
 * Serves as the application's root component. It keeps one component module and one data provider
 * module and turns their getters into two string-keyed maps: one from feature key to component
 * class, the other from the same keys to data provider class. It also supplies a single menu
 * provider and a single setting provider. Construction goes through Builder, which takes optional
 * modules, fills any missing one with a new default instance in build(), and hands itself to the
 * constructor, whose initialize step copies both references. Nothing is cached: every map call
 * asks the modules again, so the modules must be set before any getter runs.
 */
package com.melnofen.android.bbinstructor.application;

import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.MenuProvider;
import com.melnofen.android.appkit.navigation.SettingProvider;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

/**
 * Meant to be built through builder() or create(). The constructor is public, but a Builder handed
 * to it without build() may carry null modules. getComponentMap or getDataProviderMap would then
 * throw NullPointerException on the first getter call, without the checkNotNull message.
 */
public final class DaggerInstructorAppComponent implements InstructorAppComponent {
  /**
   * Supplies every value of getComponentMap and nothing else here. The field is public and not
   * final, so replacing it after construction changes what the next getComponentMap call returns.
   */
  public InstructorComponentModule componentModule;

  /**
   * Supplies every value of getDataProviderMap. getMenuDataProvider and getSettingProvider call
   * static methods on the module class instead, so whichever instance sits here has no effect on
   * them.
   */
  public InstructorDataProviderModule dataProviderModule;

  /**
   * Copies the two module references out of the builder via initialize and does not keep the
   * builder. Assigning new modules to the builder later does not reach this component, although
   * both still point at the same module objects.
   */
  public DaggerInstructorAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder. Set either module through its setter, or leave it unset to get a
   * default, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Equivalent to builder().build() with nothing set, so both modules are new default instances,
   * and each call yields a separate component with its own modules.
   */
  public static InstructorAppComponent create() {
    return new Builder().build();
  }

  /**
   * Does no null checks of its own and relies on Builder.build() having filled both fields.
   * Calling it again on a live component swaps in the other builder's modules for all later map
   * calls.
   */
  public final void initialize(final Builder builder) {
    // A null copied in here stays null until a map getter dereferences it.
    this.componentModule = builder.componentModule;
    this.dataProviderModule = builder.dataProviderModule;
  }

  /**
   * Example: looking up "grades" in the returned map gives the class from
   * componentModule.getGradesComponentEntry(), and the same key in getDataProviderMap gives
   * dataProviderModule.getGradesComponentDataProvider(). The values are Class objects, not
   * instances, so building the map constructs no component. Getter names do not always track the
   * key: "file_view" comes from getContentViewerComponentEntry and "submission_detail" from
   * getAssessmentSubmissionDetailImpl, so find an entry by its key string. Because every call
   * rebuilds the map, a caller that reads it often can keep the returned map rather than calling
   * again.
   */
  @Override
  public Map<String, Class<? extends BaseComponentImpl>> getComponentMap() {
    // Builds a new map on every call, calling each module getter once per key. 41 is the expected
    // entry count and should be kept in step with the number of put calls. A getter returning null
    // throws NullPointerException with the message shown, so one failing entry fails the whole
    // map. Each key here must match the key used for the same feature in getDataProviderMap,
    // because the two maps are looked up by the same string.
    return MapBuilder.<String, Class<? extends BaseComponentImpl>>newMapBuilder(41)
        .put("login",
            Preconditions.checkNotNull(componentModule.getLoginComponentImpl(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("debug-settings",
            Preconditions.checkNotNull(componentModule.getDebugSettingComponentImpl(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_timeline",
            Preconditions.checkNotNull(componentModule.getCourseTimelineComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("organization_timeline",
            Preconditions.checkNotNull(componentModule.getOrganizationTimelineComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_overview",
            Preconditions.checkNotNull(componentModule.getCourseOverviewComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_detail",
            Preconditions.checkNotNull(componentModule.getCourseDetailComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_announcements",
            Preconditions.checkNotNull(componentModule.getCourseAnnouncementsComponentImpl(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_announcement_create",
            Preconditions.checkNotNull(componentModule.getCourseAnnouncemenetCreateComponentImpl(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("feedback",
            Preconditions.checkNotNull(componentModule.getFeedbackComponentImpl(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_calendar",
            Preconditions.checkNotNull(componentModule.getCourseCalendarComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_content",
            Preconditions.checkNotNull(componentModule.getCourseContentComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("assessment_detail",
            Preconditions.checkNotNull(componentModule.getAssessmentDetailImpl(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("content_attachment_viewer",
            Preconditions.checkNotNull(componentModule.getContentAttachmentViewerComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("submission_detail",
            Preconditions.checkNotNull(componentModule.getAssessmentSubmissionDetailImpl(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("file_view",
            Preconditions.checkNotNull(componentModule.getContentViewerComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("multi_attachment_file_view",
            Preconditions.checkNotNull(componentModule.getMultiAttachmentComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_discussions",
            Preconditions.checkNotNull(componentModule.getCourseDiscussionsComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("settings",
            Preconditions.checkNotNull(componentModule.getSettingComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_discussion_add_reply",
            Preconditions.checkNotNull(componentModule.getCourseDiscussionsEditFormAddReplyComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_discussion_edit_reply",
            Preconditions.checkNotNull(componentModule.getCourseDiscussionsEditFormEditReplyComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_discussion_start_thread",
            Preconditions.checkNotNull(componentModule.getCourseDiscussionsEditFormStartThreadComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_discussion_group",
            Preconditions.checkNotNull(componentModule.getCourseDiscussionsGroupComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_discussion_thread",
            Preconditions.checkNotNull(componentModule.getCourseDiscussionsThreadComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_discussion_edit_thread",
            Preconditions.checkNotNull(componentModule.getCourseDiscussionsEditFormEditThreadComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("grading_criteria",
            Preconditions.checkNotNull(componentModule.getGradingCriteriaComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("grades",
            Preconditions.checkNotNull(componentModule.getGradesComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("logout",
            Preconditions.checkNotNull(componentModule.getLogoutComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("help",
            Preconditions.checkNotNull(componentModule.getHelpComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("offline_setting",
            Preconditions.checkNotNull(componentModule.getOfflineSettingComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_assessments",
            Preconditions.checkNotNull(componentModule.getCourseAssessmentsComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("offline_content_select",
            Preconditions.checkNotNull(componentModule.getOfflineContentSelectComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_collab_sessions",
            Preconditions.checkNotNull(componentModule.getCourseCollabSessionsComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("assessment_overview",
            Preconditions.checkNotNull(componentModule.getAssessmentOverviewComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("assessment_feedback",
            Preconditions.checkNotNull(componentModule.getAssessmentFeedbackComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("assessment_grading",
            Preconditions.checkNotNull(componentModule.getAssessmentGradingComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("push_notification_setting",
            Preconditions.checkNotNull(componentModule.getPushNotificationSettingComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("content_load_detail",
            Preconditions.checkNotNull(componentModule.getContentLoadDetailComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("touch_id",
            Preconditions.checkNotNull(componentModule.getTouchIDComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("coursecontentsettings",
            Preconditions.checkNotNull(componentModule.getCourseContentSettingsComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("bbeditor",
            Preconditions.checkNotNull(componentModule.getBbEditorComponentEntry(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_messages",
            Preconditions.checkNotNull(componentModule.getCourseMessageComponentImpl(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .build();
  }

  /**
   * Example: "coursecontentsettings" maps to getContentSettingsProvider and
   * "course_discussion_start_thread" to getStartThreadCourseDiscussionEditFormProvider, so here
   * too the getter name is no guide to the key. To add a feature, put one entry here and one in
   * getComponentMap under exactly the same string. Leaving either out means the key is found in
   * one map and missing from the other. As in the component map, the values are classes, and the
   * order of the put calls plays no part in lookups.
   */
  @Override
  public Map<String, Class<? extends DataProvider>> getDataProviderMap() {
    // Builds a new map on every call, keyed the same way as getComponentMap. Insertion order
    // differs from that map, for example "feedback" and "course_calendar" are swapped, but only
    // the keys have to match. The initial size of 41 should follow the number of put calls. A null
    // from any getter throws NullPointerException, so no partial map is ever returned.
    return MapBuilder.<String, Class<? extends DataProvider>>newMapBuilder(41)
        .put("login",
            Preconditions.checkNotNull(dataProviderModule.getLoginDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("debug-settings",
            Preconditions.checkNotNull(dataProviderModule.getDebugSettingDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_timeline",
            Preconditions.checkNotNull(dataProviderModule.getCourseTimelineDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("organization_timeline",
            Preconditions.checkNotNull(dataProviderModule.getOrganizationTimelineDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_overview",
            Preconditions.checkNotNull(dataProviderModule.getCourseOverviewDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_detail",
            Preconditions.checkNotNull(dataProviderModule.getCourseDetailDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_announcements",
            Preconditions.checkNotNull(dataProviderModule.getCourseAnnouncementsDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_announcement_create",
            Preconditions.checkNotNull(dataProviderModule.getCourseAnnouncementCreateDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_calendar",
            Preconditions.checkNotNull(dataProviderModule.getCourseCalendarDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("feedback",
            Preconditions.checkNotNull(dataProviderModule.getFeedbackDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("assessment_detail",
            Preconditions.checkNotNull(dataProviderModule.getAssessmentDetailDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("submission_detail",
            Preconditions.checkNotNull(dataProviderModule.getAssessmentSubmissionDetailDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_content",
            Preconditions.checkNotNull(dataProviderModule.getCourseContentDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_discussions",
            Preconditions.checkNotNull(dataProviderModule.getCourseDiscussionsDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_discussion_thread",
            Preconditions.checkNotNull(dataProviderModule.getCourseDiscussionsThreadDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_discussion_group",
            Preconditions.checkNotNull(dataProviderModule.getCourseDiscussionGroupDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_discussion_start_thread",
            Preconditions.checkNotNull(dataProviderModule.getStartThreadCourseDiscussionEditFormProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_discussion_edit_thread",
            Preconditions.checkNotNull(dataProviderModule.getEditThreadCourseDiscussionEditFormProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_discussion_add_reply",
            Preconditions.checkNotNull(dataProviderModule.getAddReplyCourseDiscussionEditFormProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_discussion_edit_reply",
            Preconditions.checkNotNull(dataProviderModule.getEditReplyCourseDiscussionEditFormProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("content_attachment_viewer",
            Preconditions.checkNotNull(dataProviderModule.getContentAttachmentViewerDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("file_view",
            Preconditions.checkNotNull(dataProviderModule.getFileViewDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("multi_attachment_file_view",
            Preconditions.checkNotNull(dataProviderModule.getMultiAttachmentFileViewDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("grading_criteria",
            Preconditions.checkNotNull(dataProviderModule.getGradingCriteriaComponentDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("grades",
            Preconditions.checkNotNull(dataProviderModule.getGradesComponentDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("settings",
            Preconditions.checkNotNull(dataProviderModule.getSettingDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("logout",
            Preconditions.checkNotNull(dataProviderModule.getLogoutDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("help",
            Preconditions.checkNotNull(dataProviderModule.getHelpDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("offline_setting",
            Preconditions.checkNotNull(dataProviderModule.getOfflineSettingDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_assessments",
            Preconditions.checkNotNull(dataProviderModule.getCourseAssessmentsDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("offline_content_select",
            Preconditions.checkNotNull(dataProviderModule.getOfflineContentSelectDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_collab_sessions",
            Preconditions.checkNotNull(dataProviderModule.getCourseCollabSessionsDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("assessment_overview",
            Preconditions.checkNotNull(dataProviderModule.getAssessmentOverviewDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("assessment_feedback",
            Preconditions.checkNotNull(dataProviderModule.getAssessmentFeedbackDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("assessment_grading",
            Preconditions.checkNotNull(dataProviderModule.getAssessmentGradingDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("push_notification_setting",
            Preconditions.checkNotNull(dataProviderModule.getPushNotificationSettingDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("content_load_detail",
            Preconditions.checkNotNull(dataProviderModule.getContentLoadDetailDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("touch_id",
            Preconditions.checkNotNull(dataProviderModule.getTouchIDDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("coursecontentsettings",
            Preconditions.checkNotNull(dataProviderModule.getContentSettingsProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("bbeditor",
            Preconditions.checkNotNull(dataProviderModule.getBbEditorDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .put("course_messages",
            Preconditions.checkNotNull(dataProviderModule.getCourseMessagesDataProvider(),
                "Cannot return null from a non-@Nullable @Provides method"))
        .build();
  }

  /**
   * Reads no instance field: it calls a static method on InstructorDataProviderModule, so a module
   * passed to the Builder has no say here. Nothing is cached on this side, so whether repeated
   * calls share one MenuProvider depends on that static method. A null result throws
   * NullPointerException carrying the message below.
   */
  @Override
  public MenuProvider getMenuDataProvider() {
    return Preconditions.checkNotNull(InstructorDataProviderModule.getMenuProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Works like getMenuDataProvider. It calls the static getSettingProvider of
   * InstructorDataProviderModule on every call and throws NullPointerException if that yields
   * null, and it never reads the dataProviderModule field.
   */
  @Override
  public SettingProvider getSettingProvider() {
    return Preconditions.checkNotNull(InstructorDataProviderModule.getSettingProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Collects the two modules before a component exists. Setting a module is optional, setting it
   * twice keeps the last value, and the setters refuse null. After build() the builder holds the
   * defaults it created, so calling build() again on the same builder gives a new component that
   * shares those module instances.
   */
  public static final class Builder {
    /**
     * Public, so code can assign it directly and bypass the setter's null check. build() still
     * replaces a null here with a new InstructorComponentModule.
     */
    public InstructorComponentModule componentModule;

    /**
     * Follows the same rules as componentModule: a direct assignment skips the null check, and
     * build() fills a null with a new InstructorDataProviderModule.
     */
    public InstructorDataProviderModule dataProviderModule;

    public Builder() {
    }

    /**
     * Fills defaults into the builder's own fields rather than into locals, then passes the
     * builder to the constructor, which reads those fields. Trace: if only
     * instructorDataProviderModule(m) was called, componentModule is null, so a new
     * InstructorComponentModule is stored, dataProviderModule stays m, and the component gets
     * both.
     */
    public InstructorAppComponent build() {
      // Replaces only a missing module. One set through a setter or by direct assignment is kept
      // as given.
      if (componentModule == null) {
        this.componentModule = new InstructorComponentModule();
      }
      if (dataProviderModule == null) {
        this.dataProviderModule = new InstructorDataProviderModule();
      }
      // By this point both fields are non-null, which the map getters need because they
      // dereference the modules without a check.
      return new DaggerInstructorAppComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null instead of storing it, so passing null
     * cannot be used to ask for the default module; leave the setter uncalled for that. Returns
     * this so calls can be chained before build().
     */
    public Builder instructorComponentModule(InstructorComponentModule instructorComponentModule) {
      this.componentModule = Preconditions.checkNotNull(instructorComponentModule);
      return this;
    }

    /**
     * Has the same contract as instructorComponentModule: null throws, the last value set wins,
     * and returning this allows chaining.
     */
    public Builder instructorDataProviderModule(
        InstructorDataProviderModule instructorDataProviderModule) {
      this.dataProviderModule = Preconditions.checkNotNull(instructorDataProviderModule);
      return this;
    }
  }
}
