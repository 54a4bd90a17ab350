/*
 * Previews a course announcement and lets staff post it, schedule it, save it as a draft, edit it
 * or delete it. The announcement is either one still being composed, read from fragment arguments,
 * or an existing one, taken from a parcelled Announcement or fetched on demand over EventBus. The
 * arguments bundle is the shared state: readArguments copies it into public fields, and
 * refreshContent renders the header, web content and button labels from those fields. Submitting
 * and deleting post EventBus events, and results come back as SubmitStatus and Announcement
 * events. The hosting activity must implement OnDataPass, which is told when the screen is done.
 */
package com.melnofen.android.bbcourse.announcementcreate.confirm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;

import com.melnofen.android.appkit.OnBackEventListener;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcourse.announcementcreate.R;
import com.melnofen.android.bbcourse.announcementcreate.create.CourseAnnouncementNewFragment;
import com.melnofen.android.bbcourse.announcementcreate.data.DeleteAnnouncement;
import com.melnofen.android.bbcourse.announcementcreate.data.LoadAnnouncementEvent;
import com.melnofen.android.bbcourse.announcementcreate.data.NewAnnouncement;
import com.melnofen.android.bbcourse.announcementcreate.data.SubmitStatus;
import com.melnofen.android.bbcourse.announcementcreate.host.CourseAnnouncementCreateActivity;
import com.melnofen.android.bbcourse.announcementcreate.util.CourseAnnouncementCreateUtil;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BBKitHeaderTitleView;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitGradablePickerView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/**
 * Serves as the view for CourseAnnouncementConfirmPresenter, which calls back into
 * showConfirmDialog, showDeleteDialog, showEditAnnouncement, reloadWebView and showComment. This
 * fragment handles button clicks, the toolbar menu and back navigation itself.
 */
public class CourseAnnouncementConfirmFragment extends ComponentFragment implements CourseAnnouncementConfirmContract.ConfirmViewer, View.OnClickListener, OnBackEventListener {

    public String                        subject;
    public String                        subtitle;
    public String                        accessibilitySubtitle;
    /**
     * Starts empty. readArguments replaces it, possibly with null when the argument key is
     * missing, and WebAppInterface.sendData can also overwrite it.
     */
    public String                        content                       = "";
    public boolean                       isPreview;
    /**
     * Read from arguments, but onClick overwrites it with true or false before every submit, so
     * the event and dialog texts follow the button pressed.
     */
    public boolean                       isDraft;
    public boolean                       isEditing;
    public boolean                       isEditable;
    public boolean                       isExpired;
    public boolean                       isSystemAlert;
    public String                        instructorName;
    public String                        instructorAvatarUrl;
    /**
     * Epoch milliseconds, with 0 meaning no time was set. isScheduled only treats values later
     * than the current clock as scheduled.
     */
    public long                          displayAfterTime;
    public long                          displayUntilTime;
    public String                        instructorInitial;
    /**
     * When non-null, back navigation reports a result to the host instead of finishing the
     * activity or returning to the editor.
     */
    public String                        notificationId;
    public String                        component;
    public String                        courseId;
    public String                        courseName;
    public String                        courseColor;
    public boolean                       isCourseComplete;
    public String                        announcementId;
    public boolean                       submitSuccessful;
    public boolean                       sendEmail;
    public WebView                       contentWebView;
    public View                          rootView;
    /**
     * elapsedRealtime of the last accepted button click, used by onClick to ignore taps closer
     * than 1000 ms apart.
     */
    public long                          lastClickTime;
    /**
     * Passed on to the edit fragment and to the presenter when values are injected into the local
     * HTML page.
     */
    public String                        xsrfToken;

    // cache loading dialog for retry
    public BbKitAlertDialog              submitDialog;

    public RelativeLayout                contentLayout;
    public BbToolbar                     toolbar;
    public BbKitTextView                 titleTextView;
    public BbKitTextView                 subtitleTextView;
    public BbKitAvatarView               avatarView;
    public BbKitButton                   editButton;
    public BbKitButton                   confirmButton;
    public BBKitHeaderTitleView          headerTitleView;
    public BbKitGradablePickerView       systemAlertView;
    public View                          notAvailableView;
    public LinearLayout                  bottomLayout;
    public LinearLayout                  previewContainer;
    public LinearLayout                  saveButtonLayout;
    public View                          courseColorBar;
    /**
     * Created in initViews. It receives user intents (edit, delete, submit) and calls back into
     * this fragment's ConfirmViewer methods.
     */
    public CourseAnnouncementConfirmPresenter      presenter;
    /**
     * The hosting activity, captured in onAttach. passResult forwards to it.
     */
    public OnDataPass                    dataPassListener;

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement OnDataPass, so this
        // fragment can only live inside such an activity.
        dataPassListener = (OnDataPass) context;
    }

    /**
     * Callback to the host. Every call made by this class passes true.
     */
    public interface OnDataPass {
        void onDataPass(boolean showResult);
    }

    @Override
    public String getScreenTag() {
        return "course_announcement_create_preview";
    }

    @Override
    @Nullable
    public BbToolbar getToolbar() {
        return toolbar;
    }

    @Override
    public boolean isRtl() {
        return BbRtlUtil.isRtl(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so SubmitStatus and Announcement
        // events are received across view recreation while the fragment exists.
        EventBus.getDefault().register(this);
        getContext();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates only once and reuses the same root view when the view is recreated, for example
        // on return from the back stack. initViews still runs every time, so views are looked up
        // again and arguments reread.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bbcourse_announcement_new_fragment_confirm, container, false);
        }

        initViews(rootView);
        return rootView;
    }


    /**
     * The popup menu is anchored to the toolbar action view and themed through a wrapper. For
     * courses where CommonUtil.isUltra is false, the edit item's visibility follows isEditable.
     * Otherwise it keeps the visibility defined in the menu resource.
     */
    public void popupMenu() {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.FileViewAppTheme);
        final PopupMenu menu = new PopupMenu(contextThemeWrapper, toolbar.getActionView());
        //Inflating the Popup using xml file
        menu.getMenuInflater().inflate(R.menu.action_sheet_menu, menu.getMenu());

        if (!CommonUtil.isUltra(courseId)) {
            menu.getMenu().findItem(R.id.act_edit).setVisible(isEditable);
        }
        //registering popup with OnMenuItemClickListener
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.act_edit) {
                    // Source value 1 is the one showEditAnnouncement treats as opening the editor.
                    // Any other value pops the back stack instead.
                    presenter.switchToEdit(1);
                } else if (item.getItemId() == R.id.act_delete) {
                    presenter.confirmToDelete();
                } else if (item.getItemId() == R.id.act_cancel) {
                    menu.dismiss();
                }
                // Every item click, including unknown ones, is reported as consumed.
                return true;
            }
        });

        menu.show();
    }

    /**
     * Wires the toolbar and views, then picks one of two paths: render at once from arguments, or
     * show a loading state and ask for the announcement over EventBus. The toolbar menu icon opens
     * popupMenu, and the navigation icon runs the same logic as the back key.
     */
    public final void initViews(View rootView) {
        presenter = new CourseAnnouncementConfirmPresenter(this);
        readArguments();
        toolbar = (BbToolbar) rootView.findViewById(R.id.bb_toolbar);
        if (getToolbar() != null) {
            getToolbar().setNavIconStyle(Component.Mode.PUSHED);
            getToolbar().setTitle(getString(R.string.bbcourse_announcements_create_preview_button));
            getToolbar().addToolbarInteractionListener(new BbToolbar.ToolbarInteractionListenerAdapter() {
                @Override
                public boolean onMenuClick() {
                    popupMenu();
                    return true;
                }

                @Override
                public boolean onNavigationClick() {
                    onBackEvent();
                    return true;
                }
            });
        }
        avatarView = (BbKitAvatarView) rootView.findViewById(R.id.course_announcement_avatar);
        titleTextView = (BbKitTextView) rootView.findViewById(R.id.announcement_title_new_tv);
        subtitleTextView = (BbKitTextView) rootView.findViewById(R.id.announcement_instructor_and_date_new_tv);
        BbKitTextView contentDetailsTextView = (BbKitTextView) rootView.findViewById(R.id.announcement_content_details_new_tv);
        editButton = (BbKitButton) rootView.findViewById(R.id.announcement_new_edit_btn);
        saveButtonLayout = (LinearLayout) rootView.findViewById(R.id.layout_save_button_ll);
        confirmButton = (BbKitButton) rootView.findViewById(R.id.announcement_new_confirm_btn);
        headerTitleView = rootView.findViewById(R.id.announcement_subtitle);
        courseColorBar = rootView.findViewById(R.id.announcement_course_color_bar);
        contentWebView = (WebView) rootView.findViewById(R.id.content_details_wv);
        systemAlertView = rootView.findViewById(R.id.tv_system_alert);
        bottomLayout = rootView.findViewById(R.id.create_bottom_layout);
        previewContainer = rootView.findViewById(R.id.announcement_create_preview_container);
        editButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        notAvailableView = rootView.findViewById(R.id.not_available_view);


        contentLayout = rootView.findViewById(R.id.content_layout);
        presenter = new CourseAnnouncementConfirmPresenter(this);
        Bundle bundle = requireArguments();
        isPreview = bundle.getBoolean("is_preview");
        final String announcementId = bundle.getString("announcementId");
        final Announcement builtinAnnouncement = bundle.getParcelable("announcement");
        // Example: is_preview true, announcementId "a1" and no parcelled announcement take the
        // load path. onEventAnnouncementLoaded later stores the result in the arguments and calls
        // refreshContent. An empty id or a present announcement renders immediately instead.
        if (isPreview && !TextUtils.isEmpty(announcementId) && builtinAnnouncement == null) {
            showLoading();
            contentLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            // updateToolbar only runs inside refreshContent, so the title is set here to avoid an
            // empty toolbar while loading.
            setToolbarTitle();
            EventBus.getDefault().post(new LoadAnnouncementEvent(announcementId));
        } else {
            refreshContent();
        }
    }

    /**
     * Rereads the arguments, then updates the toolbar, header and web content. It then sets the
     * confirm label. When editing, a draft gets Schedule or Post depending on isScheduled and a
     * non-draft gets Save. When not editing, the label is Schedule or Post depending on
     * isScheduled.
     */
    public final void refreshContent() {
        readArguments();
        updateToolbar(isPreview);
        bindHeader();
        loadContent(HtmlUtil.toHtml(content));
        if (isEditing) {
            if (isDraft) {
                if (isScheduled()) {
                    confirmButton.setTitleForState(getString(R.string.bbcourse_announcement_create_schedule_button), null);
                } else {
                    confirmButton.setTitleForState(getString(R.string.bbcourse_announcement_create_post), null);
                }
            } else {
                confirmButton.setTitleForState(getString(R.string.bbcourse_announcement_create_save_button), null);
            }
        } else {
            if (isScheduled()) {
                confirmButton.setTitleForState(getString(R.string.bbcourse_announcement_create_schedule_button), null);
            } else {
                confirmButton.setTitleForState(getString(R.string.bbcourse_announcement_create_post), null);
            }
        }
    }

    /**
     * Only acts in preview mode and has three branches. From the stream with a course name, it
     * shows the course name as the title, plus the header and colour bar, and a system alert
     * replaces the title. For non-students, it shows the generic title and possibly the menu icon.
     * For students, it uses setToolbarTitle.
     */
    public final void updateToolbar(boolean isPreview) {
        if(!isPreview){
            return;
        }
        if (!TextUtils.isEmpty(courseName) && TextUtils.equals(component, "stream")) {
            toolbar.setTitle(courseName);
            headerTitleView.setVisibility(View.VISIBLE);
            headerTitleView.setHeaderTitle(getString(R.string.bbcourse_announcements_create_fragment_title).toUpperCase());
            applyCourseColor(courseColor);

            if (isSystemAlert) {
                toolbar.setTitle(getString(R.string.bbcourse_announcement_create_alert_title));
            }

        } else if (!CommonUtil.isStudent()) {
            toolbar.setTitle(getString(R.string.bbcourse_announcements_create_fragment_title));
            if (!isSystemAlert && !isCourseComplete) {
                // The action icon is what triggers onMenuClick and so popupMenu. System alerts and
                // completed courses therefore get no edit or delete menu.
                toolbar.setActionResource(R.drawable.dot_icon,
                        "");
            }
        } else {
            setToolbarTitle();
        }

        toolbar.setNavIconStyle(Component.Mode.PUSHED);
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
     * IllegalArgumentException otherwise. For example, "#FF0000" shows a red bar, while an empty
     * or null colour hides the bar.
     */
    public final void applyCourseColor(String courseColor) {
        if (!TextUtils.isEmpty(courseColor)) {
            courseColorBar.setVisibility(View.VISIBLE);
            courseColorBar.setBackgroundColor(Color.parseColor(courseColor));
        } else {
            courseColorBar.setVisibility(View.GONE);
        }
    }

    public final void setToolbarTitle() {
        // The alert title is used only for system alerts opened from the stream. Every other case
        // uses the generic announcements title.
        if (isSystemAlert && TextUtils.equals(component, "stream")) {
            toolbar.setTitle(getString(R.string.bbcourse_announcement_create_alert_title));
        } else {
            toolbar.setTitle(getString(R.string.bbcourse_announcements_create_fragment_title));
        }
    }


    /**
     * Fills the fields from one of two sources. In preview with a parcelled Announcement, the
     * fields come from that object plus the component and course keys. Otherwise they come from
     * the composer's NEW_ANNOUNCEMENT_* keys and the is_alert and is_draft flags. It assumes
     * arguments were set, since getArguments() is dereferenced directly.
     */
    public final void readArguments() {
        // Defaults of 0 mean no display window was supplied.
        displayAfterTime = getArguments().getLong("NEW_ANNOUNCEMENT_TIME_DISPLAY_AFTER", 0);
        displayUntilTime = getArguments().getLong("NEW_ANNOUNCEMENT_TIME_DISPLAY_UNTIL", 0);
        isPreview = getArguments().getBoolean("is_preview");
        isEditable = getArguments().getBoolean("is_editable");
        isCourseComplete = getArguments().getBoolean("is_course_complete");
        courseId = getArguments().getString("course_id");
        xsrfToken = getArguments().getString("BB_XSRFTOKEN");
        isEditing = getArguments().getBoolean("edit_announcement", false);
        Announcement newAnnouncement = getArguments().getParcelable("announcement");
        // The id and notificationId are only overwritten when an announcement is present, so
        // otherwise earlier values stay in the fields.
        if (newAnnouncement != null) {
            announcementId = newAnnouncement.getId();
            notificationId = newAnnouncement.getNotificationId();
        }

        if (isPreview && newAnnouncement != null) {
            if (newAnnouncement.getInstructor() != null) {
                instructorName = newAnnouncement.getInstructor().getUserName();
                instructorAvatarUrl = newAnnouncement.getInstructor().getAvatarUrl();
                instructorInitial = newAnnouncement.getInstructor().getInitial();
            }
            subject = newAnnouncement.getTitle();
            content = newAnnouncement.getContent();
            // In the preview path, the display-after argument is replaced by the announcement's
            // own date, so the argument value only survives when composing.
            displayAfterTime = getDisplayDate(newAnnouncement);
            isExpired = newAnnouncement.isExpired();
            component = getArguments().getString("component");
            courseName = getArguments().getString("course_name");
            courseColor = getArguments().getString("course_color");
            isSystemAlert = newAnnouncement.isSystemAlert();
            isDraft = newAnnouncement.isDraft();
            sendEmail = newAnnouncement.isMailPushNotify();
        } else {
            isSystemAlert = getArguments().getBoolean("is_alert");
            isDraft = getArguments().getBoolean("is_draft");
            instructorAvatarUrl = getArguments().getString("NEW_ANNOUNCEMENT_INSTRUCTOR_AVATAR");
            instructorInitial = getArguments().getString("NEW_ANNOUNCEMENT_INSTRUCTOR_INITIAL");
            subject = getArguments().getString("NEW_ANNOUNCEMENT_SUBJECT");
            instructorName = getArguments().getString("NEW_ANNOUNCEMENT_INSTRUCTOR_NAME", null);
            content = getArguments().getString("NEW_ANNOUNCEMENT_COMMENT");
        }
    }

    /**
     * Priority order: post time for outgoing, expire time for expired, otherwise creation time.
     * Example: an announcement that is both outgoing and expired shows its post time.
     */
    public long getDisplayDate(Announcement newAnnouncement) {
        if (newAnnouncement.isOutGoing()) {
            return newAnnouncement.getPostTime();
        } else if (newAnnouncement.isExpired()) {
            return newAnnouncement.getExpireTime();
        } else {
            return newAnnouncement.getCreatedAt();
        }
    }

    /**
     * Also decides the not-available banner. Example: a displayAfterTime one hour in the future,
     * or an expired announcement, shows it. A time of 0 or in the past with isExpired false hides
     * it.
     */
    public final void bindHeader() {
        avatarView.setAvatar(new Avatar(instructorInitial, instructorAvatarUrl));
        titleTextView.setText(subject);
        subtitle = CourseAnnouncementCreateUtil.createAnnounceSubtitle(instructorName, displayAfterTime, isExpired, getActivity());
        accessibilitySubtitle = CourseAnnouncementCreateUtil.createAxAnnounceSubtitle(instructorName, displayAfterTime, getActivity());
        subtitleTextView.setText(subtitle);
        subtitleTextView.setContentDescription(accessibilitySubtitle);

        if (displayAfterTime > System.currentTimeMillis() || isExpired) {
            notAvailableView.setVisibility(View.VISIBLE);
        } else {
            notAvailableView.setVisibility(View.GONE);
        }

        updateButtonVisibility();
    }

    /**
     * For isUltra courses, the save layout is hidden only for an existing non-draft announcement.
     * The following block can still hide it again. Example: an isUltra draft in preview on an open
     * course is first made VISIBLE, then GONE.
     */
    public final void updateButtonVisibility() {
        if (CommonUtil.isUltra(courseId)) {
            if (announcementId != null && !isDraft ) {
                saveButtonLayout.setVisibility(View.GONE);
            } else {
                saveButtonLayout.setVisibility(View.VISIBLE);
            }
        }
        if (isDraft && isPreview && !isCourseComplete) {
            bottomLayout.setVisibility(View.VISIBLE);
            previewContainer.setVisibility(View.GONE);
            saveButtonLayout.setVisibility(View.GONE);
        } else if (!isPreview && !isCourseComplete && !CommonUtil.isStudent()) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the shared settings first and then overrides them. File-URL pages get no cross-file
     * or universal access. Zoom is off. Wide viewport and overview mode are off, so content lays
     * out at the WebView's own width.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebView() {
        BbKitWebViewHelper.applyCommonWebSettings(contentWebView);
        contentWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        contentWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        contentWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        contentWebView.getSettings().setBuiltInZoomControls(false);
        contentWebView.getSettings().setLoadWithOverviewMode(false);
        contentWebView.getSettings().setUseWideViewPort(false);

        contentWebView.setWebChromeClient(new WebChromeClient());
        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (CommonUtil.isUltra(courseId)) {
                    showComment();
                }
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!StringUtil.isEmpty(url)) {
                    onAttachmentClick(subject, announcementId, url);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Has two modes. isUltra courses load the bundled index.html and ignore htmlContent here,
     * because showComment injects the content after the page finishes. Other courses pass
     * non-empty HTML through presenter.getOriginalContent and load it with the school base URL.
     * The base URL lets relative links and images resolve, and the prepended style keeps images
     * within the view width.
     */
    public final void loadContent(String htmlContent) {
        configureWebView();
        String htmlData = htmlContent;
        if (CommonUtil.isUltra(courseId)) {
            contentWebView.loadUrl("file:///android_asset/index.html");
        } else {
            if (htmlContent != null && !htmlContent.isEmpty()) {
                htmlData = presenter.getOriginalContent(htmlContent);
            }
            String baseUrl = CommonUtil.getSchoolBaseUrl();
            contentWebView.loadDataWithBaseURL(baseUrl, "<style>img{display: inline;height: auto;max-width: 100%;}</style>" + htmlData, "text/html", "UTF-8", "");
        }
    }

    public void doStartComponent(String componentName, Map<String, String> parameters) {
        // The raw cast requires the map to be a HashMap at runtime. onAttachmentClick always
        // passes one.
        String componentURI = ComponentURI.createComponentUri(componentName, Component.Mode.PUSHED, (HashMap) parameters);
        startComponent(componentURI);
    }

    @Override
    public void onPause() {
        // Reloading on pause makes the page load again. For isUltra courses that fires
        // onPageFinished and reinjects the current values.
        reloadWebView();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The draft label is only ever made visible here, never hidden, so it stays shown once
        // isDraft was true at a resume.
        showDraftLabel();
    }

    public final void passResult(boolean showResult) {
        dataPassListener.onDataPass(showResult);
    }

    public final void showDraftLabel() {
        if (isDraft) {
            systemAlertView.setVisibility(View.VISIBLE);
            // Uses a TEXT grade purely as a badge: the numbers are zero and only the colour and
            // draft text are shown.
            systemAlertView.setGrade(new Grade(Grade.GradeType.TEXT, 0d, 0d, "#262626", getString(R.string.bbcourse_announcements_create_draft)));
        }
    }

    /**
     * Sends the current fields as a NewAnnouncement event and logs a perf start mark first. The
     * send-email flag comes from the arguments, not from the sendEmail field. The outcome comes
     * back as a SubmitStatus event.
     */
    public final void submitAnnouncement() {
        TelemetryKit.getInstance().getLogManager().getLogger("course_announcement_create")
                .perf("submit_start", null);

        Bundle extras = requireArguments();
        EventBus.getDefault().post(new NewAnnouncement(extras.getBoolean("is_organization", false), subject, content, null,
                displayAfterTime, displayUntilTime,
                extras.getBoolean("NEW_ANNOUNCEMENT_SEND_EMAIL", false), isDraft, announcementId));
    }

    public final boolean isScheduled() {
        // Example: 0 gives false, a past time gives false, and now plus 60000 ms gives true.
        return displayAfterTime > 0 && displayAfterTime > System.currentTimeMillis();
    }

    @Override
    public void showConfirmDialog() {
        // The dialog is built once and cached, so its success and error texts are fixed by isDraft
        // and displayAfterTime at first creation. Later calls only show the same instance again.
        if (submitDialog == null) {
            // Create loading dialog
            submitDialog = BbKitAlertDialog.createCompoundDialog(true);

            // Build the success description based on draft state and date
            String successDescription;
            if (isDraft) {
                successDescription = getString(R.string.bbcourse_announcement_draft_dialogue_success_description);
            } else {
                // Uses >= where isScheduled uses >. A future time picks the scheduled description.
                // A time of 0 or in the past picks the posted subtitle, with the organization
                // variant when is_organization is true.
                if (displayAfterTime != 0 && displayAfterTime >= System.currentTimeMillis()) {
                    successDescription = getString(R.string.bbcourse_announcement_create_dialogue_success_description);
                } else {
                    successDescription = requireArguments().getBoolean("is_organization", false) ?
                            getString(R.string.bbcourse_announcement_create_dialogue_success_subtitle_organization)
                            : getString(R.string.bbcourse_announcement_create_dialogue_success_subtitle);
                }
            }

            // Create dialog modal with state
            HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> dialogModalMap = new HashMap<>(4);

            // Prepare Modal - Loading Dialog
            dialogModalMap.put(BbKitAlertDialog.DialogState.PREPARE, new BbKitAlertDialog.DialogModal(
                                       0,
                                       R.array.bbkit_dialog_loading_array_prepare,
                                       getString(R.string.bbcourse_announcement_create_dialogue_submitting_title),
                                       null,
                                       null,
                                       0,
                                       0)
            );

            // Repeat Modal - Loading Dialog
            dialogModalMap.put(BbKitAlertDialog.DialogState.REPEAT, new BbKitAlertDialog.DialogModal(
                                       0,
                                       R.array.bbkit_dialog_loading_array_repeat,
                                       getString(R.string.bbcourse_announcement_create_dialogue_submitting_title),
                                       null,
                                       null,
                                       0,
                                       0)
            );

            // Success Modal - Loading Dialog
            dialogModalMap.put(BbKitAlertDialog.DialogState.SUCCESS, new BbKitAlertDialog.DialogModal(
                                       0,
                                       R.array.bbkit_dialog_loading_array_success,
                                       getString(R.string.bbcourse_announcement_create_dialogue_success_title),
                                       successDescription,
                                       null,
                                       R.string.bbcourse_announcement_create_dialogue_close,
                                       0));

            // Error Modal - Loading Dialog
            dialogModalMap.put(BbKitAlertDialog.DialogState.ERROR, new BbKitAlertDialog.DialogModal(
                                       0,
                                       R.array.bbkit_dialog_loading_array_fail,
                                       isDraft ? getString(R.string.bbcourse_announcement_draft_dialogue_error) : getString(R.string.bbcourse_announcement_create_dialogue_error_title),
                                       isDraft ? getString(R.string.bbcourse_announcement_draft_dialogue_error_description) : getString(R.string.bbcourse_announcement_create_dialogue_error_subtitle),
                                       null,
                                       isDraft ? R.string.bbcourse_announcement_draft_dialogue_error_retry_button : R.string.bbcourse_announcement_create_dialogue_try_again,
                                       R.string.bbcourse_announcement_create_dialogue_close)
            );
            submitDialog.setDialogModalHashMap(dialogModalMap);

            // Dialog interaction callbacks
            submitDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
                @Override
                public void onTapPrimaryButton() {
                    // In SUCCESS (and PREPARE), the primary button closes the dialog and tells the
                    // host to finish. In ERROR, it acts as retry. REPEAT ignores taps.
                    switch (submitDialog.getDialogState()) {
                        case PREPARE:
                        case SUCCESS:
                            submitDialog.dismiss();
                            passResult(true);
                            break;
                        case ERROR:
                            // The event is posted again before the dialog restarts its loading
                            // animation, and the next SubmitStatus stops it.
                            submitAnnouncement();
                            submitDialog.start();
                            break;
                        case REPEAT:
                        default:
                            break;
                    }
                }

                @Override
                public void onTapSecondaryButton() {
                    // The secondary button only closes the dialog, and only in PREPARE or ERROR.
                    // It does not notify the host.
                    switch (submitDialog.getDialogState()) {
                        case PREPARE:
                        case ERROR:
                            submitDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            });

            // Dialog dismiss listener
            submitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Covers closing in the success state by means other than the primary button,
                    // so the host is still notified.
                    if (submitDialog.getDialogState() == BbKitAlertDialog.DialogState.SUCCESS) {
                        passResult(true);
                    }
                }
            });
        }

        // Shown under a fixed tag. A retry after an error reuses the cached instance.
        submitDialog.show(requireFragmentManager(), "NEW_ANNOUNCEMENT_DIALOG_SUBMIT");
    }

    @Override
    public void showDeleteDialog() {
        // A fresh dialog is built on every call. Unlike the submit dialog, nothing is cached.
        final BbKitAlertDialog dialog = BbKitAlertDialog.createAlertDialog(
                0,
                getString(R.string.bbcourse_announcement_create_dialogue_delete_title),
                getString(R.string.bbcourse_announcement_create_dialogue_delete_description),
                null,
                R.string.bbkit_delete,
                R.string.bbkit_cancel);

        dialog.show(requireFragmentManager(), "NEW_ANNOUNCEMENT_DIALOG_CANCEL");

        dialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            @Override
            public void onTapPrimaryButton() {
                // Deleting does not wait for a response: the DeleteAnnouncement event is posted
                // and the host is told to finish at once.
                dialog.dismiss();
                postDeleteEvent();
                passResult(true);
            }

            @Override
            public void onTapSecondaryButton() {
                dialog.dismiss();
            }
        });
    }

    @Subscribe
    public void onEventMainThread(SubmitStatus event) {
        // Requires showConfirmDialog to have created submitDialog first. stop switches it to the
        // success or error modal.
        submitSuccessful = event.isSuccessful();

        // Stop loading
        submitDialog.stop(submitSuccessful);
    }

    @Subscribe
    public void onEventAnnouncementLoaded(Announcement event) {
        Bundle bundle = requireArguments();
        bundle.putParcelable("announcement", event);
        refreshContent();
        contentLayout.setVisibility(View.VISIBLE);
        loadingFinished();
    }

    @Override
    public void showEditAnnouncement(int source) {
        // Source 1 opens CourseAnnouncementNewFragment in edit mode with the current draft state,
        // email flag, announcement and token. Any other source pops back to the previous fragment.
        if (source == 1) {
            // Requires the host activity to be a CourseAnnouncementCreateActivity, otherwise the
            // cast throws ClassCastException.
            UserProfile userProfile = ((CourseAnnouncementCreateActivity) requireActivity()).getProfile();
            Bundle bundle = new Bundle();
            bundle.putString("course_id", courseId);
            bundle.putBoolean("edit_announcement", true);
            bundle.putBoolean("is_draft", isDraft);
            bundle.putBoolean("NEW_ANNOUNCEMENT_SEND_EMAIL", sendEmail);
            bundle.putParcelable("announcement", requireArguments().getParcelable("announcement"));
            bundle.putString("BB_XSRFTOKEN", xsrfToken);
            // Example: a null profile or an empty email gives false.
            bundle.putBoolean("NEW_ANNOUNCEMENT_HAVE_EMAIL_ADDRESS", userProfile != null && !TextUtils.isEmpty(userProfile.getEmail()));
            replaceFragment(bundle, true, new CourseAnnouncementNewFragment(), R.id.announcement_create_fragment_container);
        } else {
            requireFragmentManager().popBackStack();
        }
    }

    public class WebAppInterface {
        public CourseAnnouncementConfirmFragment fragment;

        @JavascriptInterface
        public void sendData(String content) {
            fragment.content = content;
        }
    }

    @Override
    public boolean onBackEvent() {
        // Order matters: web history comes first, then notification-opened previews report to the
        // host, other previews close the activity, and composing returns to the editor. The result
        // of super is always returned.
        if (contentWebView.canGoBack()) {
            contentWebView.goBack();
        } else if (notificationId != null) {
            passResult(true);
        } else if (isPreview) {
            requireActivity().finish();
        } else {
            showEditAnnouncement(0);
        }
        return super.onBackEvent();

    }

    public void onAttachmentClick(String name, String resId, String content) {
        HashMap<String, String> parameters = new HashMap<String, String>();

        // An empty course id is reported as "system_alert", so file views opened from system
        // alerts still get a course_id parameter.
        if (StringUtil.isEmpty(courseId)) {
            parameters.put("course_id", "system_alert");
        } else {
            parameters.put("course_id", courseId);
        }
        parameters.put("content_id", resId);
        parameters.put("view_url", content);
        doStartComponent("file_view", parameters);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    public final void postDeleteEvent() {
        // Sends the course id, the organization flag and the announcement id read by
        // readArguments. A composed, never-saved announcement has a null id here.
        DeleteAnnouncement deleteAnnouncement = new DeleteAnnouncement(courseId,
                requireArguments().getBoolean("is_organization", false),
                announcementId);
        EventBus.getDefault().post(deleteAnnouncement);
    }

    @Override
    public void reloadWebView() {
        // The presenter can call this before initViews has found the WebView, hence the null
        // check.
        if (contentWebView != null) {
            contentWebView.reload();
        }
    }

    @Override
    public void onClick(View v) {
        // Example: a click accepted at 5000 ms makes one at 5600 ms ignored and one at 6100 ms
        // accepted.
        final int DOUBLE_CLICK_INTERVAL = 1000;
        if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (v.getId() == R.id.announcement_new_edit_btn) {
            // The button with id announcement_new_edit_btn submits as a draft. isDraft is set
            // before the presenter and submit calls so both see the chosen state.
            isDraft = true;
            presenter.confirmToSubmit();
            submitAnnouncement();

        } else if (v.getId() == R.id.announcement_new_confirm_btn) {
            isDraft = false;
            presenter.confirmToSubmit();
            submitAnnouncement();
        }
    }


    @Override
    public void showComment() {
        // Ignored for other courses. Otherwise the presenter gets the WebView, course id, token
        // and current content to inject into the loaded local page.
        if (CommonUtil.isUltra(courseId)) {
            presenter.injectValuesToLoadHtml(this.contentWebView, courseId, xsrfToken, content);
        }

    }

}
