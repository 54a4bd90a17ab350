/*
 * Builds the debug settings screen as groups of items: server and proxy selection, test switches,
 * review prompt thresholds, offline options, grading, RN debug, action buttons and read-only app
 * info. getCurrentSettingGroups rebuilds every group on each call, reading current values from
 * Android preferences and from the shared configHelper. saveSettingItems takes the edited items
 * back and routes each one by its title, or by its key for offline items. Each routed item is
 * written to preferences, pushed into the SDK config through configHelper, or both.
 * handleItemClicked runs the button actions and returns a message string for the caller to show.
 */
package com.melnofen.android.bbinstructor.debugsetting;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbdebugsetting.mvp.model.DebugSettingConstants;
import com.melnofen.android.bbdebugsetting.mvp.model.DebugSettingDataProvider;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingGroup;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingServerItem;
import com.melnofen.android.bbinstructor.R;
import com.melnofen.android.bbinstructor.util.FileUtil;
import com.melnofen.android.bbinstructor.util.SdkConfigHelper;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst.MobileConfigField;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.service.BBSdkVersionService;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.BuildInfoProvider;

import static com.melnofen.android.bbdebugsetting.mvp.model.SettingItem.SettingItemType.BUTTON;
import static com.melnofen.android.bbdebugsetting.mvp.model.SettingItem.SettingItemType.NUMBER;
import static com.melnofen.android.bbdebugsetting.mvp.model.SettingItem.SettingItemType.READ_ONLY;
import static com.melnofen.android.bbdebugsetting.mvp.model.SettingItem.SettingItemType.SINGLE_SELECTOR;
import static com.melnofen.android.bbdebugsetting.mvp.model.SettingItem.SettingItemType.SWITCH;

public class DebugSettingDataProviderImpl extends DebugSettingDataProvider {

  /**
   * Preference keys for the saved switch and server values; the getters that build the groups and
   * saveSettingItems must use the same key for a value to survive a rebuild.
   */
  public static final String SUPPORT_ULTRA_COURSE_GRADING_KEY = "support_ultra_course_grading_key";
  public static final String LAST_SAVED_RN_DEBUG_SWITCH_KEY = "last_saved_rn_debug_switch_key";
  public static final String LAST_SAVED_TELEMETRY_SWITCH_KEY = "last_saved_telemetry_switch_key";
  @SuppressWarnings("FieldCanBeLocal")
  public static final String LAST_SAVED_MBAAS_SERVER_KEY = "last_saved_mBaas_server_key";
  @SuppressWarnings("FieldCanBeLocal")
  public static final String LAST_SAVED_PROXY_SERVER_KEY = "last_saved_proxy_server_key";

  /**
   * Shared by the group builders, which read current config values, and by the save path, which
   * writes new ones, so both sides see the same SDK config.
   */
  public SdkConfigHelper configHelper = new SdkConfigHelper();

  @Override
  public SettingGroup[] getCurrentSettingGroups() {
    return getAllSettingGroups();
  }

  @Override
  public void saveSettingItems(SettingItem[] settingItems) {
    // Items are matched by their display title, so a title changed in a group builder must be
    // changed here too. Each branch runs once per item, in array order.
    for (SettingItem settingItem : settingItems) {
      // The selector's value is a label that is looked up in DebugSettingConstants' predefined
      // server map. An empty selection is skipped, so the host name stays as it was.
      if (settingItem.getTitle().equals("Predefined") && !TextUtils.isEmpty(settingItem.getValue())) {
        configHelper.setConfig(MobileConfigField.HOST_NAME, DebugSettingConstants.getPredefinedServerMap().get(settingItem.getValue()));

        BbBaseApplication.getInstance().getAndroidPrefs()
                .saveString(LAST_SAVED_MBAAS_SERVER_KEY,
                            DebugSettingConstants.getPredefinedServerMap().get(settingItem.getValue()));
      }
      else if (settingItem.getTitle().equals("Custom") && !TextUtils.isEmpty(settingItem.getValue())) {
        configHelper.setConfig(MobileConfigField.HOST_NAME, settingItem.getValue());

        BbBaseApplication.getInstance().getAndroidPrefs()
                .saveString(LAST_SAVED_MBAAS_SERVER_KEY, settingItem.getValue());
      }
      else if (settingItem.getTitle().equals("HttpProxy")) {
        configHelper.setConfig(MobileConfigField.PROXY, settingItem.getValue());

        BbBaseApplication.getInstance().getAndroidPrefs()
                .saveString(LAST_SAVED_PROXY_SERVER_KEY, settingItem.getValue());
      }
      else if (settingItem.getTitle().equals("Support Ultra Course Grading")) {
        // The switch is both saved to preferences and pushed into the SDK config. The preference
        // is what getTestSwitchGroup shows the next time the screen is built.
        setPrefBoolean(SUPPORT_ULTRA_COURSE_GRADING_KEY, settingItem.isOn());
        configHelper.setConfig(MobileConfigField.ENABLE_GRADING_FOR_ULTRA_COURSE, settingItem.isOn());
      }
      else if (settingItem.getTitle().equals("Telemetry")) {
        setPrefBoolean(LAST_SAVED_TELEMETRY_SWITCH_KEY, settingItem.isOn());
        configHelper.setConfig(MobileConfigField.ENABLE_DEBUG_MOBILYTICS, settingItem.isOn());
      }
      else if (settingItem.getTitle().equals("Post indicator")) {
        // Only the preference is written here; nothing is pushed into configHelper for this
        // switch.
        setPrefBoolean("last_saved_post_indicator_switch_key", settingItem.isOn());
      } else if (settingItem.getTitle().equals("RN debug")) {
          setPrefBoolean(LAST_SAVED_RN_DEBUG_SWITCH_KEY, settingItem.isOn());
      } else {
        // Titles not handled above are checked against the review prompt titles, then the grading
        // item. Anything left goes to OfflineDebugUtil, which matches by key and ignores items
        // whose key it does not know, such as the read-only info items.
        String title = settingItem.getTitle();
        if (ReviewPromptDebugUtil.REVIEW_PROMPT_FORCE_TO_SHOW_TITLE.equals(title)) {
          ReviewPromptDebugUtil.applyForceToShowEnabled(settingItem.isOn());
        } else if (ReviewPromptDebugUtil.REVIEW_PROMPT_CRITERION_DAYS_TITLE.equals(title)) {
          ReviewPromptDebugUtil.appleThresholdDays(configHelper, settingItem.getValue());
        } else if (ReviewPromptDebugUtil.REVIEW_PROMPT_CRITERION_SECONDS_TITLE.equals(title)) {
          ReviewPromptDebugUtil.applyThresholdSeconds(configHelper, settingItem.getValue());
        } else if ("First Load Course Number".equals(title)) {
          // Integer.parseInt throws NumberFormatException on an empty or non-numeric value. Such a
          // value is skipped, so the saved count stays as it was and later items are still saved.
          try {
            BbAppKitApplication.getInstance().getAndroidPrefs().saveInt("grade_base_first_load_count_key", Integer.parseInt(settingItem.getValue()));
          } catch (NumberFormatException ignored) {
            // Keep the previously saved count.
          }
        } else {
          OfflineDebugUtil.applyOfflineItem(settingItem, configHelper);
        }
      }
    }
  }

  @Override
  public String handleItemClicked(SettingItem item) throws Exception {
    // A switch on a null String throws NullPointerException, so items without a title fall through
    // to the empty result.
    if (item.getTitle() != null) {
      switch (item.getTitle()) {
        case "Data backup":
          return backupData();
        case "Upload Logs":
          return BuildInfoProvider.uploadLogs();
      }
    }
    return "";
  }

  /**
   * Copies the database storage directory into a new folder under the local storage path. The
   * folder is named from the current time, for example "backup_" followed by a yyyy-MM-dd_HH:mm:ss
   * stamp. Locale.ENGLISH keeps the stamp in ASCII digits whatever the device locale is. Two
   * backups made within the same second get the same folder name.
   */
  public final String backupData() throws Exception {
    File srcDir = new File(configHelper.getConfig(MobileConfigField.DB_STORAGE_PATH));
    File destDir = new File(configHelper.getConfig(MobileConfigField.LOCAL_STORAGE_PATH),
                            "backup_" + new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().getTime()));
    // FileUtil.copyDirectory takes the destination first and the source second.
    FileUtil.copyDirectory(destDir, srcDir);
    return "dest dir:\n" + destDir;
  }

  /**
   * Reads through the base application's preferences, the same store that setPrefBoolean writes
   * to, so a switch saved by saveSettingItems is read back here.
   */
  public static boolean getPrefBoolean(String key) {
    return BbBaseApplication.getInstance().getAndroidPrefs().getBoolean(key);
  }

  public static void setPrefBoolean(String key, boolean value) {
    BbBaseApplication.getInstance().getAndroidPrefs().saveBoolean(key, value);
  }

  @NonNull
  public static SettingGroup getGradingGroup() {
    List<SettingItem> items = new ArrayList<>();
    SettingItem firstLoadCount = new SettingItem();
    firstLoadCount.setKey("grade_base_first_load_count_key");
    firstLoadCount.setType(NUMBER);
    firstLoadCount.setTitle("First Load Course Number");
    firstLoadCount.setDesc("type: int, min value: 1");
    // Shows 3 when no count has been saved yet.
    firstLoadCount.setValue(Integer.toString(BbBaseApplication.getInstance().getAndroidPrefs().getInt("grade_base_first_load_count_key", 3)));
    items.add(firstLoadCount);

    SettingGroup settingGroup = new SettingGroup();
    settingGroup.setTitle("Grading");
    settingGroup.setItems(items);

    return settingGroup;
  }


  @NonNull
  public final SettingGroup getReviewPromptGroup() {
    List<SettingItem> items = new ArrayList<>();

    SettingItem forceToShow = new SettingItem();
    forceToShow.setType(SWITCH);
    forceToShow.setTitle("Force to Show");
    forceToShow.setDesc("OFF - determined by SDK; ON - force to show");
    forceToShow.setOn(ReviewPromptDebugUtil.isForceToShowEnabled());
    items.add(forceToShow);

    SettingItem thresholdDays = new SettingItem();
    thresholdDays.setType(NUMBER);
    thresholdDays.setTitle("Criterion - Days");
    thresholdDays.setDesc("type: long; min value: 1");
    thresholdDays.setValue(ReviewPromptDebugUtil.getThresholdDays(configHelper));
    items.add(thresholdDays);

    SettingItem thresholdSeconds = new SettingItem();
    thresholdSeconds.setType(NUMBER);
    thresholdSeconds.setTitle("Criterion - Seconds");
    thresholdSeconds.setDesc("type: long; min value: 1");
    thresholdSeconds.setValue(ReviewPromptDebugUtil.getThresholdSeconds(configHelper));
    items.add(thresholdSeconds);

    SettingGroup settingGroup = new SettingGroup();
    settingGroup.setTitle("Prompt for Review");
    settingGroup.setDescription("Prompt for Review");
    settingGroup.setItems(items);
    return settingGroup;
  }

  @NonNull
  public final SettingGroup getMbaasGroup() {
    List<SettingItem> items = new ArrayList<>();

    SettingItem predefinedServer = new SettingItem();
    predefinedServer.setType(SINGLE_SELECTOR);
    predefinedServer.setTitle("Predefined");

    List<SettingServerItem> settingServerItems = new ArrayList<>();
    settingServerItems.add(new SettingServerItem("product", "https://mbaas.backend.example:443"));
    settingServerItems.add(new SettingServerItem("dev", "https://mbaas-dev.backend.example:443"));
    settingServerItems.add(new SettingServerItem("stage", "https://mbaas-stage.backend.example:443"));
    settingServerItems.add(new SettingServerItem("106", "10.103.32.106:80"));
    settingServerItems.add(new SettingServerItem("111", "10.103.32.111:80"));
    settingServerItems.add(new SettingServerItem("102", "10.103.32.102:80"));
    settingServerItems.add(new SettingServerItem("105", "10.103.32.105:8080"));
    settingServerItems.add(new SettingServerItem("76.75", "10.103.76.75:8080"));
    settingServerItems.add(new SettingServerItem("dev1", "https://mbaas-dev1.backend.example:443"));
    settingServerItems.add(new SettingServerItem("dev2", "https://mbaas-dev2.backend.example:443"));
    settingServerItems.add(new SettingServerItem("dev3", "https://mbaas-dev3.backend.example:443"));
    settingServerItems.add(new SettingServerItem("dev4", "https://mbaas-dev4.backend.example:443"));
    predefinedServer.setOptions(settingServerItems.toArray(new SettingServerItem[settingServerItems.size()]));

    SettingItem customServer = new SettingItem();
    customServer.setType(NUMBER);
    customServer.setTitle("Custom");
    customServer.setDesc("Higher priority");


    SettingItem httpProxy = new SettingItem();
    httpProxy.setType(NUMBER);
    httpProxy.setTitle("HttpProxy");


    items.add(predefinedServer);
    items.add(customServer);
    items.add(httpProxy);

    SettingGroup settingGroup = new SettingGroup();
    settingGroup.setTitle("mBaaS");
    settingGroup.setDescription("mBaas group description");
    settingGroup.setItems(items);

    return settingGroup;
  }

  @NonNull
  public final SettingGroup getRnDebugGroup() {
      List<SettingItem> items = new ArrayList<>();

      SettingItem debugSwitch = new SettingItem();
      debugSwitch.setType(SWITCH);
      debugSwitch.setTitle("RN debug");
      debugSwitch.setDesc("RN Debug Support");
      debugSwitch.setOn(getPrefBoolean(LAST_SAVED_RN_DEBUG_SWITCH_KEY));
      items.add(debugSwitch);

      SettingGroup settingGroup = new SettingGroup();
      settingGroup.setTitle("RN Debug");
      settingGroup.setItems(items);

      return settingGroup;
  }

  @NonNull
  public final SettingGroup getButtonGroup() {
    List<SettingItem> items = new ArrayList<>();
    SettingItem dataBackup = new SettingItem();
    dataBackup.setType(BUTTON);
    dataBackup.setTitle("Data backup");
    dataBackup.setDesc("Click button to backup data");
    items.add(dataBackup);

    items.add(BuildInfoProvider.createUploadLogsItem());

    SettingGroup settingGroup = new SettingGroup();
    settingGroup.setTitle("Button Items");
    settingGroup.setItems(items);

    return settingGroup;
  }

  @NonNull
  public final SettingGroup getAppInfoGroup() {
    List<SettingItem> items = new ArrayList<>();


    SharedCredentialsBean credentialsBean = ServiceManager.getInstance().get(BBSharedCredentialService.class).getMyCredentials();
    String userId = credentialsBean.getUserId();
    String userName = credentialsBean.getUserName();
    String schoolId = credentialsBean.getSchoolId();
    String schoolName = credentialsBean.getSchoolName();
    if (!StringUtil.isEmpty(userId)) {
      items.add(createReadOnlyItem("UserId", userId));
    }
    if (!StringUtil.isEmpty(userName)) {
      items.add(createReadOnlyItem("UserName", userName));
    }
    if (!StringUtil.isEmpty(schoolId)) {
      items.add(createReadOnlyItem("SchoolId", schoolId));
    }
    if (!StringUtil.isEmpty(schoolName)) {
      items.add(createReadOnlyItem("SchoolName", schoolName));
    }
    items.add(createReadOnlyItemFromRes("BranchName", R.string.android_bbinstructor_current_branch_name));
    items.add(createReadOnlyItemFromRes("CommitId", R.string.android_bbinstructor_current_commit_hash));
    items.add(createReadOnlyItemFromRes("Foundation", R.string.android_bbfoundation2_component_version));
    items.add(createReadOnlyItemFromRes("Kit", R.string.android_bbkit2_component_version));
    items.add(createReadOnlyItemFromRes("AppKit", R.string.android_bbappkit_component_version));
    items.add(createReadOnlyItemFromRes("Launch", R.string.bblaunch_component_version));
    items.add(createReadOnlyItemFromRes("Login", R.string.bblogin_component_version));
    items.add(createReadOnlyItemFromRes("DebugSetting", R.string.bbdebugsetting_component_version));
    items.add(createReadOnlyItemFromRes("Grades", R.string.bbgrades_component_version));
    items.add(createReadOnlyItemFromRes("AssessmentOverview", R.string.bbassessmentoverview_component_version));
    items.add(createReadOnlyItemFromRes("AssessmentGrading", R.string.bbassessmentgrading_component_version));
    items.add(createReadOnlyItemFromRes("AssessmentDetail", R.string.bbassessmentdetail_component_version));
    items.add(createReadOnlyItemFromRes("SubmissionDetail", R.string.bbsubmissiondetail_component_version));
    items.add(createReadOnlyItemFromRes("Feedback", R.string.bbfeedback_component_version));
    items.add(createReadOnlyItemFromRes("CourseTimeline", R.string.bbcoursetimeline_component_version));
    items.add(createReadOnlyItemFromRes("CourseOverview", R.string.bbcourseoverview_component_version));
    items.add(createReadOnlyItemFromRes("CourseDiscussion", R.string.bbcoursediscussion_component_version));
    items.add(createReadOnlyItemFromRes("CourseDiscussionEditForm", R.string.bbcoursediscussioneditform_component_version));
    items.add(createReadOnlyItemFromRes("CourseDiscussionGroup", R.string.bbcoursediscussiongroup_component_version));
    items.add(createReadOnlyItemFromRes("CourseDiscussionThread", R.string.bbcoursediscussionthread_component_version));
    items.add(createReadOnlyItemFromRes("CourseCalendar", R.string.bbcoursecalendar_component_version));
    items.add(createReadOnlyItemFromRes("CourseDetails", R.string.bbcoursedetails_component_version));
    items.add(createReadOnlyItemFromRes("GradingCriteria", R.string.bbgradingcriteria_component_version));
    items.add(createReadOnlyItemFromRes("CourseAnnouncements", R.string.bbcourseannouncements_component_version));
    items.add(createReadOnlyItemFromRes("CourseAnnouncementCreate", R.string.bbcourseannouncementcreate_component_version));
    items.add(createReadOnlyItemFromRes("CourseContent", R.string.bbcoursecontent_component_version));
    items.add(createReadOnlyItemFromRes("ContentAttachmentViewer", R.string.bbcontentattachmentviewer_component_version));
    items.add(createReadOnlyItemFromRes("FileView", R.string.bbfileview_component_version));
    items.add(createReadOnlyItemFromRes("Help", R.string.bbhelp_component_version));
    items.add(createReadOnlyItemFromRes("Logout", R.string.bblogout_component_version));
    items.add(createReadOnlyItem("InstructorSDK", ServiceManager.getInstance().get(BBSdkVersionService.class).getVersion()));

    SettingGroup settingGroup = new SettingGroup();
    settingGroup.setTitle("App Info");
    settingGroup.setDescription("App Info");
    settingGroup.setItems(items);

    return settingGroup;
  }

  /**
   * Resolves the string resource through the application instance, so this works without an
   * activity context.
   */
  @NonNull
  public final SettingItem createReadOnlyItemFromRes(@NonNull String title,
                                                     @StringRes int res) {
    return createReadOnlyItem(title, BbBaseApplication.getInstance().getString(res));
  }

  @NonNull
  public final SettingItem createReadOnlyItem(@NonNull String title,
                                              @NonNull String value) {
    SettingItem settingItem = new SettingItem();
    settingItem.setType(READ_ONLY);
    settingItem.setTitle(title);
    settingItem.setValue(value);
    return settingItem;
  }

  /**
   * The list order here is the order in which the groups are returned to the caller. The offline
   * group is built by OfflineDebugUtil with the shared configHelper, so its interval shows the
   * current config value.
   */
  public final SettingGroup[] getAllSettingGroups() {
    List<SettingGroup> settingGroups = new ArrayList<>();
    settingGroups.add(getMbaasGroup());
    settingGroups.add(getTestSwitchGroup());
    settingGroups.add(getReviewPromptGroup());
    settingGroups.add(OfflineDebugUtil.getOfflineGroup(configHelper));
    settingGroups.add(getGradingGroup());
    settingGroups.add(getRnDebugGroup());
    settingGroups.add(getButtonGroup());
    settingGroups.add(getAppInfoGroup());
    return settingGroups.toArray(new SettingGroup[settingGroups.size()]);
  }

  @NonNull
  public final SettingGroup getTestSwitchGroup() {
    List<SettingItem> items = new ArrayList<>();

    SettingItem supportUltraCourseGrading = new SettingItem();
    supportUltraCourseGrading.setType(SWITCH);
    supportUltraCourseGrading.setTitle("Support Ultra Course Grading");
    supportUltraCourseGrading.setDesc("Support Ultra Course Grading");
    supportUltraCourseGrading.setOn(getPrefBoolean(SUPPORT_ULTRA_COURSE_GRADING_KEY));
    items.add(supportUltraCourseGrading);

    SettingItem telemetry = new SettingItem();
    telemetry.setType(SWITCH);
    telemetry.setTitle("Telemetry");
    telemetry.setDesc("Telemetry");
    telemetry.setOn(getPrefBoolean(LAST_SAVED_TELEMETRY_SWITCH_KEY));
    items.add(telemetry);

    SettingItem postIndicator = new SettingItem();
    postIndicator.setType(SWITCH);
    postIndicator.setTitle("Post indicator");
    postIndicator.setDesc("Post indicator");
    postIndicator.setOn(getPrefBoolean("last_saved_post_indicator_switch_key"));
    items.add(postIndicator);

    SettingGroup settingGroup = new SettingGroup();
    settingGroup.setTitle("Test Switch");
    settingGroup.setDescription("Test Switch");
    settingGroup.setItems(items);

    return settingGroup;
  }
}
