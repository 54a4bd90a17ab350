/*
 * Drives an edit screen for one course content item. It reads flags and a parcelable detail from
 * the fragment arguments, fills the inputs from that detail, and passes edits and delete requests
 * to a CourseSettingsPresenter built from the host activity's data provider. Clicks go through one
 * debounced onClick, which opens date pickers, an input child fragment, a web page, or the submit
 * and delete flows. The presenter calls back through the viewer methods to show dates, dialogs,
 * errors and outcomes. A successful update or delete stops the shared processing dialog and, after
 * a delay, sets an activity result and finishes. settingsDetail is shared state that most methods
 * read, so initVar loads it before any view is filled.
 */
package com.melnofen.android.bbcoursecontentsettings.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.android.bbcoursecontentsettings.data.CourseContentSettingsConstants;
import com.melnofen.android.bbcoursecontentsettings.data.SettingsOptionsMenu;
import com.melnofen.android.bbcoursecontentsettings.data.SubmitStatus;
import com.melnofen.android.bbcoursecontentsettings.host.CourseContentSettingsDataProvider;
import com.melnofen.android.bbcoursecontentsettings.host.CourseContentSettingsHostActivity;
import com.melnofen.android.bbcoursecontentsettings.optionsfragment.CourseContentSettingsInputFragment;
import com.melnofen.android.bbcoursecontentsettings.util.CourseContentSettingsCreateAccessibilityHelper;
import com.melnofen.android.bbcoursecontentsettings.util.CourseContentSettingsUiUtil;
import com.melnofen.android.bbcoursecontentsettings.util.SettingsScreenBuilder;
import com.melnofen.android.bbcoursecontentsettings.view.ContentSettingsDescriptionSwitch;
import com.melnofen.android.bbcoursecontentsettings.view.DatetimePickerDialog;
import com.melnofen.android.bbcoursecontentsettings.view.DueDateTextView;
import com.melnofen.mobile.android.bbfoundation.bbcourse.CourseViewType;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ConfigureContentSettings;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ContentItemType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BBKitDoubleEditView;
import com.melnofen.mobile.android.bbkit.view.BBKitDoubleTextView;
import com.melnofen.mobile.android.bbkit.view.BBKitHeaderTitleView;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Settings screen for one course content item. State comes from the fragment arguments first and
 * is replaced whenever the presenter delivers a fresh non-null detail through setSettings. The view is
 * inflated once and reused, so the init code runs only on the first onCreateView.
 */
public class CourseSettingsFragment extends ComponentFragment<CourseSettingsPresenter>
        implements BbToolbar.OnToolbarChildClickListener,
        CourseSettingsContract.SettingsViewer, TextWatcher, View.OnClickListener {
    public static final String TAG = CourseSettingsFragment.class.getCanonicalName();
    public View rootView;
    public ScrollView scrollRoot;
    public BbToolbar toolbar;
    public BbKitEditText titleEditText;
    public DueDateTextView dueDatePicker, participateDatePicker;
    public BBKitDoubleTextView descriptionView, visibilityView, attemptsView;
    public LinearLayout maxPointDescriptionContainer, detailInformationContainer, gradingSubmissionContainer;
    public BbKitTextView viewOnWebView, maxPointHintView;
    public ContentSettingsDescriptionSwitch gradesDiscussionSwitch, postFirstSwitch;
    public BbKitSwitch displayCourseContentSwitch;
    public BBKitDoubleEditView maxPointsView;
    public BBKitHeaderTitleView gradingSubmissionTitle;
    public BbKitAlertDialog alertDialog;
    public BbKitButton cancelButton, submitButton;
    public FrameLayout offlineBar;
    /**
     * Time of the last accepted click, from SystemClock.elapsedRealtime. It starts at 0, so the
     * first click is accepted once the device has been up for at least a second.
     */
    public long lastClickTime;
    /**
     * Current detail being edited. It comes from the "AssessmentDetail" argument on first load and
     * is replaced by setSettings. Most methods dereference it without a null check, so it must be
     * set before the view is initialised.
     */
    public ContentSettingsDetail settingsDetail;
    public String title;
    public String contentDescription;
    /**
     * pendingReload is set after the web settings page is opened. onResume consumes it to reload
     * the detail once the user comes back online.
     */
    public boolean isMediaFormat,
                    isDiscussion,
                    isOrganization,
                    pendingReload;
    /**
     * discussionContentId, when present, takes priority over the coursework id as the id sent for
     * deletion (see getWorkId).
     */
    public String threadId, discussionContentId;
    public Handler handler = new Handler();
    public CourseSettingsPresenter presenter;
    /**
     * Action type of the last successful submit status. dismissRunnable reads it to choose the
     * result code when it finishes the screen.
     */
    public SubmitStatus.ActionType lastActionType;
    /**
     * Captured from the grades switch in the delete dialog just before deleteSettings reads it, so
     * it reflects the most recent confirmation.
     */
    public boolean deleteWithGrades;
    public String loadDetailState;
    public CourseContentSettingsCreateAccessibilityHelper accessibilityHelper;
    public ContentItemType contentItemType;
    public ContentType contentType;
    /**
     * Attempt count sent on submit. loadArguments and applyOptionsMenu keep it in step with
     * settingsDetail.
     */
    public int attemptCount;
    public boolean isAttachmentDocument;
    /**
     * Posted by onSettingsUpdated after a successful operation and removed in onPause, so a
     * pending auto-dismiss is dropped if the screen pauses first. It does nothing if no processing
     * dialog was ever created.
     */
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (alertDialog != null) {
                alertDialog.dismiss();
                // A discussion that is no longer shown in course content reports the delete result
                // code, even when the operation was an UPDATE. That is why this check comes before
                // the action-type checks.
                if (isDiscussionHidden()) {
                    setResultAndFinish(CourseContentSettingsConstants.RESULT_CODE_SETTINGS_DELETE);
                } else if (lastActionType == SubmitStatus.ActionType.UPDATE) {
                    setResultAndFinish(CourseContentSettingsConstants.RESULT_CODE_SETTINGS_SUBMIT);
                } else if (lastActionType == SubmitStatus.ActionType.DELETE) {
                    setResultAndFinish(CourseContentSettingsConstants.RESULT_CODE_SETTINGS_DELETE);
                }
            }
        }
    };

    /**
     * An empty field maps to Double.MAX_VALUE, which is passed on as the max points when nothing
     * was entered. Otherwise the text is parsed, so "12.5" gives 12.5.
     */
    public final Double getMaxPointsValue() {
        if (maxPointsView.getValueString().isEmpty()) {
            return Double.MAX_VALUE;
        }
        return Double.valueOf(maxPointsView.getValueString());
    }

    public final boolean isConditionalSequential() {
        return settingsDetail.getConditionalAvailability() != null && settingsDetail.getConditionalAvailability().isSequential();
    }

    public final String getToolbarTitle() {
        // getCourseOutlineTypeId is used as an ordinal index into ContentType.values(), so it must
        // fall within the enum's range.
        ContentType contentType = ContentType.values()[settingsDetail.getCourseOutlineTypeId()];
        return presenter.getSettingsTitle(contentType, settingsDetail.isBbPage(), settingsDetail.getCourseViewType(), isAttachmentDocument);
    }

    /**
     * The grades choice counts only for the dialog variant built with the grades switch layout.
     * Its custom view must also be a BbKitSwitch; otherwise this is false and the delete keeps
     * grades off.
     */
    public final boolean isGradesSwitchChecked(boolean isDial, BbKitAlertDialog alertDialog) {
        return isDial && alertDialog.getCustomView() instanceof BbKitSwitch &&
                ((BbKitSwitch) alertDialog.getCustomView()).isChecked();
    }

    /**
     * With loadDetail false, the current settingsDetail is kept, as setSettings needs. The flags
     * are still re-read from the arguments, and title, description, attempts and content type are
     * derived again from whichever detail is current. If the detail is null, those derived fields
     * keep their old values.
     */
    public final void loadArguments(boolean loadDetail) {
        isOrganization = getArguments().getBoolean("is_organization");
        isMediaFormat = getArguments().getBoolean("is_media_format");
        isDiscussion = getArguments().getBoolean("course_content_discussion");
        threadId = getArguments().getString("thread_id");
        discussionContentId = getArguments().getString("discussion_content_id");
        loadDetailState = getArguments().getString("load_detail_state");
        contentItemType = (ContentItemType) getArguments().getSerializable("settings_content_item_type");
        // Only this exact item type counts as an attachment document. The flag changes the toolbar
        // title, the default title and the delete confirmation text.
        isAttachmentDocument = contentItemType == ContentItemType.ATTACHMENT_DOCUMENT;
        if (loadDetail) {
            settingsDetail = getArguments().getParcelable("AssessmentDetail");
        }
        if (settingsDetail != null) {
            title = settingsDetail.getTitle();
            contentDescription = settingsDetail.getCourseContentDesc();
            attemptCount = settingsDetail.getAttemptCount();
            contentType = ContentType.values()[settingsDetail.getCourseOutlineTypeId()];
        }
    }

    /**
     * Must run after bindViews because every field used here is assigned there. The fragment
     * itself is the click listener for all these views; onClick tells them apart by id.
     */
    public final void bindListeners() {
        dueDatePicker.setOnClickListener(this);
        participateDatePicker.setOnClickListener(this);
        descriptionView.setOnClickListener(this);
        visibilityView.setOnClickListener(this);
        attemptsView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        viewOnWebView.setOnClickListener(this);
        scrollRoot.findViewById(R.id.iv_clear_subject).setOnClickListener(this);
        gradesDiscussionSwitch.getSwitch().setOnCheckedChangeListener(createGradesCheckedListener());
    }

    /**
     * Checking the switch shows the grading section, asks the presenter for a new participation
     * time, and resets max points to the default. Unchecking only hides the section and leaves the
     * entered values in place.
     */
    public final CompoundButton.OnCheckedChangeListener createGradesCheckedListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                gradingSubmissionContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (isChecked) {
                    presenter.setNewParticipationDateTime();
                    maxPointsView.setValueString(CourseContentSettingsConstants.GRADABLE_MAX_POINTS_DEFAULT);
                }
            }
        };
    }

    public final void bindViews(View rootView) {
        scrollRoot = rootView.findViewById(R.id.scroll_root_content);
        titleEditText = rootView.findViewById(R.id.et_title);
        dueDatePicker = rootView.findViewById(R.id.due_date_picker);
        participateDatePicker = rootView.findViewById(R.id.participate_date_picker);
        descriptionView = rootView.findViewById(R.id.dtv_description);
        // Long descriptions are shortened in the row; the full text is edited in the input child
        // fragment.
        descriptionView.enableValueEllipse();
        visibilityView = rootView.findViewById(R.id.visibility);
        maxPointsView = rootView.findViewById(R.id.max_points);
        maxPointHintView = rootView.findViewById(R.id.tv_max_point_cant_edit);
        maxPointDescriptionContainer = rootView.findViewById(R.id.layout_max_point_description_container);
        detailInformationContainer = rootView.findViewById(R.id.detail_information_container);
        attemptsView = rootView.findViewById(R.id.attempts);
        gradesDiscussionSwitch = rootView.findViewById(R.id.switch_grades_discussion);
        displayCourseContentSwitch = rootView.findViewById(R.id.switch_display_course_content);
        postFirstSwitch = rootView.findViewById(R.id.switch_post_first);
        gradingSubmissionContainer = rootView.findViewById(R.id.layout_grading_submission_container);
        gradingSubmissionTitle = rootView.findViewById(R.id.htv_grading_submission);
        cancelButton = rootView.findViewById(R.id.settings_cancel_btn);
        submitButton = rootView.findViewById(R.id.settings_submit_btn);
        viewOnWebView = rootView.findViewById(R.id.tv_view_on_web);
        offlineBar = rootView.findViewById(R.id.offline_bar);
    }

    /**
     * An empty URL is only logged. Otherwise the browser is started and a reload is marked
     * pending, so onResume fetches the detail again with any changes made on the web.
     */
    public final void openEditOnWeb() {
        String settingsUrl = settingsDetail.getSettingsWebUrl();
        if (settingsUrl.isEmpty()) {
            Logr.error(TAG, "Unable to get URL for EditOnWeb");
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(settingsUrl));
            startActivity(intent);
            setPendingReload(true);
        }
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is detached. The exception is
     * logged here instead of being propagated.
     */
    public final void closeScreen() {
        try {
            requireActivity().finish();
        } catch (IllegalStateException e) {
            Logr.error(e.getMessage());
        }
    }

    /**
     * The server's deletable flag is consulted only for media content in the original course view.
     * Every other combination counts as deletable, which decides whether the toolbar delete icon
     * is shown and toggled.
     */
    public final boolean isMediaDeletable(ContentSettingsDetail settingsDetail) {
        boolean mediaDeletable = true;
        if (settingsDetail.getCourseViewType() == CourseViewType.ORIGINAL_COURSE_VIEW
                && isMediaFormat) {
            mediaDeletable = settingsDetail.getContentSettingValues().isMediaContentDeletable();
        }
        return mediaDeletable;
    }

    /**
     * Reuses the ids of the current detail together with the argument flags. It is called for the
     * pending reload after web editing and for the offline retry.
     */
    public final void loadDetail() {
        presenter.loadDetail(settingsDetail.getCourseId(), settingsDetail.getCourseworkId(), isOrganization,
                contentItemType, settingsDetail.getContentSettingValues().isOrgSelectionOnGradable(),
                threadId, settingsDetail.getDiscussionGroupId(), loadDetailState);
    }

    /**
     * True only for discussions whose detail says they are no longer displayed in course content.
     */
    public final boolean isDiscussionHidden() {
        return isDiscussion && !settingsDetail.isDisplayDiscInCourseContent();
    }

    /**
     * Slides the view in from off-screen left. With a 1080 px wide screen, x animates from -1080
     * to 0.
     */
    public final Animator createEnterAnimator() {
        int width = DeviceUtil.getScreenWidth(getActivity());
        return ObjectAnimator.ofFloat(getView(), "x", -width, 0f);
    }

    /**
     * Mirror of the enter animator: x goes from 0 to minus the screen width, so the view leaves to
     * the left.
     */
    public final Animator createExitAnimator() {
        int width = DeviceUtil.getScreenWidth(getActivity());
        return ObjectAnimator.ofFloat(getView(), "x", 0f, -width);
    }

    /**
     * The toolbar action view doubles as the delete button. Registering this fragment as its
     * listener routes taps to the last branch of onClick.
     */
    public final void showDeleteAction() {
        if (getToolbar() != null) {
            ImageView deleteView = getToolbar().getActionView();
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setImageResource(R.drawable.bbcourse_content_settings_delete_default);
            deleteView.setOnClickListener(this);
        }
    }

    public final void setPendingReload(boolean isPending) {
        pendingReload = isPending;
    }

    /**
     * Does nothing when the fragment is detached, so neither a result nor a finish happens then.
     */
    public final void setResultAndFinish(int result) {
        if (getActivity() != null) {
            getActivity().setResult(result);
            closeScreen();
        }
    }

    /**
     * Shown instead of the delete confirmation when the presenter reports the item as
     * conditionally available. OK only closes the dialog and nothing is deleted.
     */
    public final void showRemoveSequenceWarning() {
        showDialog(null, getString(R.string.bbcoursecontentsettings_learning_module_remove_sequence_warning),
                null, getString(R.string.ok), null, new BbKitAlertDialog.AlertDialogListenerAdapter() {
                    @Override
                    public void onTapPrimaryButton(BbKitAlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }
                });
    }

    public final void initToolBar(View rootView) {
        toolbar = rootView.findViewById(R.id.bb_toolbar);
        toolbar.setNavIconStyle(Component.Mode.MODAL);
        toolbar.setOnToolbarChildClickListener(this);
    }

    /**
     * Replaces this fragment in the container and adds the change to the back stack, so back
     * returns here. The reused rootView then keeps the edits. The target fragment is set so the
     * child's result comes back through onActivityResult. commitAllowingStateLoss lets the
     * transaction go through even after state has been saved.
     */
    public final void openDetailsInput(CourseContentSettingsConstants.DetailsType type) {
        CourseContentSettingsInputFragment fragment = new CourseContentSettingsInputFragment();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putSerializable("DETAILS_TYPE", type);
        args.putSerializable("VISIBILITY_TYPE", settingsDetail.getDetailItemType());
        args.putInt("ATTEMPTS_COUNT", settingsDetail.getAttemptCount());
        args.putString("EDIT_DESCRIPTION", contentDescription);
        args.putBoolean("IS_SEQUENTIAL", isConditionalSequential());
        args.putSerializable("COURSE_VIEW_TYPE", settingsDetail.getCourseViewType());
        fragment.setArguments(args);
        ft.setCustomAnimations(R.animator.bbcourse_content_settings_enter_from_right,
                R.animator.bbcourse_content_settings_exit_to_left,
                R.animator.bbcourse_content_settings_pop_enter_from_left,
                R.animator.bbcourse_content_settings_pop_exit_to_right);
        ft.replace(R.id.course_settings_fragment_container, fragment);
        fragment.setTargetFragment(CourseSettingsFragment.this, CourseContentSettingsConstants.REQUEST_CODE_TEXT_EDIT);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    /**
     * SettingsScreenBuilder maps a group or option to a view id. A group with no mapping, or an id
     * with no view in the layout, throws; the error is logged and that group stays hidden.
     */
    public final void showSettingsGroup(SettingsScreenBuilder builder, ConfigureContentSettings.Group group) {
        try {
            int id = builder.getViewId(group);
            rootView.findViewById(id).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            Logr.error(TAG, "Error finding view " + e.getMessage());
        }
    }

    /**
     * No-op until showProcessingDialog has created the dialog.
     */
    public final void stopAlertDialog(boolean isSuccessful) {
        if (alertDialog != null) {
            alertDialog.stop(isSuccessful);
        }
    }

    /**
     * ATTEMPTS updates both the detail and the attemptCount field used on submit. VISIBILITY
     * updates the detail type and shows the menu's title. Any other type is ignored.
     */
    public final void applyOptionsMenu(CourseContentSettingsConstants.DetailsType type, SettingsOptionsMenu menu) {
        if (type == CourseContentSettingsConstants.DetailsType.ATTEMPTS) {
            settingsDetail.setAttemptCount(menu.getAttempt());
            attemptsView.setValueString(formatAttemptCount(menu.getAttempt()));
            attemptCount = menu.getAttempt();
        } else if (type == CourseContentSettingsConstants.DetailsType.VISIBILITY) {
            settingsDetail.setDetailItemType(menu.getDetailItemType());
            visibilityView.setValueString(menu.getTitle());
        }
    }

    /**
     * Scans children from last to first and stops at the first visible ViewGroup whose tag equals
     * the settings string, that is, the lowest visible settings group. It hides that group's last
     * child, treated as its divider. Any exception, such as a child with no tag, is logged and
     * ends the scan.
     */
    public final void hideDivider(ViewGroup parent) {
        try {
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                View child = parent.getChildAt(i);
                if (child instanceof ViewGroup && child.getVisibility() == View.VISIBLE
                        && child.getTag().equals(getString(R.string.bbcoursecontentsettings_settings))) {
                    ((ViewGroup) child).getChildAt(((ViewGroup) child).getChildCount() - 1).setVisibility(View.GONE);
                    break;
                }
            }
        } catch (Exception e) {
            Logr.error(TAG, "Unable to findView divider" + e.getMessage());
        }
    }

    public final void setupMaxPoints() {
        // The grade is cast to int, so a value of 87.9 shows as "87".
        maxPointsView.setValueString(String.valueOf((int) settingsDetail.getGrade()));
        maxPointsView.setMaxTextLimit(CourseContentSettingsConstants.MAX_POINT_TEXT_LIMIT);
        boolean isEditable = false;
        // If reading the flag throws, the error is logged and the field stays read-only.
        try {
            isEditable = settingsDetail.getContentSettingValues().isMaxPointsEnabled();
        } catch (Exception e) {
            Logr.error(TAG, e.getMessage());
        }
        // When editable, the explanation container is hidden. When not, the field is locked and
        // SCORM content gets its own explanation text.
        if (isEditable) {
            maxPointDescriptionContainer.setVisibility(View.GONE);
        } else {
            maxPointsView.setEditable(false);
            if (contentType == ContentType.SCORM) {
                maxPointHintView.setText(getString(R.string.bbcoursecontentsettings_maximum_points_description_scorm));
            }
        }
    }

    /**
     * Only makes views visible and never hides them, so a group shown earlier stays shown if a
     * later detail omits it.
     */
    public final void setupSettingsGroups(List<ConfigureContentSettings> configSettings) {
        SettingsScreenBuilder builder = new SettingsScreenBuilder();
        for (ConfigureContentSettings setting : configSettings) {
            showSettingsGroup(builder, setting.getSettingsGroup());
            for (ConfigureContentSettings.SettingsGroupOptions groupOption : setting.getSettingGroupOptions()) {
                showSettingsGroup(builder, groupOption);
            }
        }
    }

    /**
     * Both -1 and Integer.MAX_VALUE show as the unlimited label; any other count is shown as its
     * number, so 3 gives "3".
     */
    public final String formatAttemptCount(int count) {
        String formattedValue = String.valueOf(count);
        if (count == -1 || count == Integer.MAX_VALUE) {
            formattedValue = getString(R.string.bbcoursecontentsettings_unlimited);
        }
        return formattedValue;
    }

    /**
     * The title is copied from the input only at submit time. Until then the field holds the value
     * from the last loaded detail.
     */
    public final void syncTitleFromInput() {
        title = titleEditText.getText().toString();
    }

    public final void showDatePicker(final ConfigureContentSettings.SettingsGroupOptions optionType) {
        long timeInMillis;
        if (optionType == ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_DUE_DATE) {
            timeInMillis = presenter.getDueDateTime();
        } else {
            timeInMillis = presenter.getParticipationDateTime();
        }
        // Long.MAX_VALUE is treated as an unset date, so the picker opens at the current time
        // instead.
        if (timeInMillis == Long.MAX_VALUE) {
            timeInMillis = new Date().getTime();
        }
        DatetimePickerDialog.OnDatetimePickedListener listener = new DatetimePickerDialog.OnDatetimePickedListener() {
            @Override
            public void onDatetimePicked(Date d) {
                if (optionType == ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_DUE_DATE) {
                    presenter.setDueDateTime(d.getTime());
                } else if (optionType == ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_PARTICIPATION) {
                    presenter.setParticipationDateTime(d.getTime());
                }
            }
        };
        // Both 0L bounds are passed straight to the dialog. The chosen time is stored only through
        // the presenter in the listener above.
        DatetimePickerDialog picker = new DatetimePickerDialog(getContext(), timeInMillis, 0L, 0L, listener);
        picker.show();
    }

    public final void updateVisibilityEnabled() {
        if (settingsDetail.getConditionalAvailability() != null) {
            // Visibility is disabled only when the item is both in a lesson and in a sequence.
            // Without conditional availability the enabled state is left unchanged.
            visibilityView.setEnabled(!settingsDetail.getConditionalAvailability().isInLesson() || !settingsDetail.getConditionalAvailability().isInSequence());
        }
    }

    public final void setupParticipationSection() {
        // Participation grading, post-first and display switches are filled only for ultra
        // discussion threads; other items keep the layout's defaults.
        if (contentItemType == ContentItemType.ULTRA_DISCUSSION_THREAD) {
            gradingSubmissionTitle.setHeaderTitle(getString(R.string.bbcoursecontentsettings_participation_grading));
            boolean isGraded = ContentType.values()[settingsDetail.getCourseOutlineTypeId()] == ContentType.GRADED_DISCUSSION_THREAD;
            // If this changes the switch state, the listener from bindListeners fires and writes a
            // default participation time and default max points. The next line and the later
            // setupMaxPoints call in setSettingsData then overwrite both with the detail's values,
            // so that order matters.
            gradesDiscussionSwitch.getSwitch().setChecked(isGraded);
            gradingSubmissionContainer.setVisibility(isGraded ? View.VISIBLE : View.GONE);
            if (isGraded) {
                // For a graded thread, the detail's due date serves as the participation time.
                presenter.setParticipationDateTime(settingsDetail.getDueDate());
            }

            postFirstSwitch.setEnabled(settingsDetail.getContentSettingValues().isPostFirstEditable());
            postFirstSwitch.getSwitch().setChecked(settingsDetail.isIsNeedToPostFirstDisc());
            displayCourseContentSwitch.setChecked(settingsDetail.isDisplayDiscInCourseContent());
        }
    }

    /**
     * hasSwitch records whether the dialog uses the grades switch layout. Tapping outside or on
     * the secondary button only dismisses.
     */
    public final BbKitAlertDialog.AlertDialogListenerAdapter createDeleteListener(final boolean hasSwitch) {
        return new BbKitAlertDialog.AlertDialogListenerAdapter() {
            @Override
            public void onTapOutsideToDismiss(BbKitAlertDialog alertDialog) {
                super.onTapOutsideToDismiss(alertDialog);
                alertDialog.dismiss();
            }

            @Override
            public void onTapPrimaryButton(BbKitAlertDialog alertDialog) {
                super.onTapPrimaryButton(alertDialog);
                alertDialog.dismiss();
                // Order matters here: the processing dialog is shown first, and the switch state
                // is read into deleteWithGrades before deleteSettings uses it.
                presenter.showProcessingDialog(CourseContentSettingsConstants.ContentSettingsOperation.DELETE);
                deleteWithGrades = isGradesSwitchChecked(hasSwitch, alertDialog);
                deleteSettings();
            }

            @Override
            public void onTapSecondaryButton(BbKitAlertDialog alertDialog) {
                super.onTapSecondaryButton(alertDialog);
                alertDialog.dismiss();
            }
        };
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only portrait and landscape changes recompute the page margins; other orientation values
        // are ignored.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
            case Configuration.ORIENTATION_LANDSCAPE:
                CourseContentSettingsUiUtil.checkPageMargin(scrollRoot);
                break;
            default:
                break;
        }
    }

    /**
     * An empty or null title becomes the default-title string, the detail type name and today's
     * date as day/month/two-digit year without leading zeros. A non-empty title is returned
     * unchanged.
     */
    public final String defaultTitle(String title) {
        String defaultTitle = title;
        if (TextUtils.isEmpty(title)) {
            defaultTitle = getString(R.string.bbcoursecontentsettings_new_default_title).concat(" ")
                    .concat(presenter.getDetailTypeName(settingsDetail, isAttachmentDocument))
                    .concat(" ")
                    .concat(presenter.formatDate(new Date(), "d/M/yy"));
        }
        return defaultTitle;
    }

    public final String getWorkId() {
        return discussionContentId == null ? settingsDetail.getCourseworkId() : discussionContentId;
    }

    /**
     * When the grades switch is checked, the participation time is submitted; otherwise the due
     * date is. This holds for every item type, since the switch is only set for discussion
     * threads.
     */
    public final long getSelectedDateTime() {
        return gradesDiscussionSwitch.getSwitch().isChecked() ? presenter.getParticipationDateTime() : presenter.getDueDateTime();
    }


    /**
     * Runs once per fragment instance, from the first onCreateView. Arguments load first because
     * settingsDetail is needed below. The presenter is built only if absent and needs a
     * CourseContentSettingsHostActivity host, since the cast fails otherwise. bindViews must come
     * before any call that touches the view fields.
     */
    public void initVar(View rootView, @Nullable Bundle savedInstanceState) {
        loadArguments(true);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (presenter == null) {
            CourseContentSettingsHostActivity activity = (CourseContentSettingsHostActivity) getActivity();
            presenter = new CourseSettingsPresenter(this, (CourseContentSettingsDataProvider) activity.getDataProvider());
        }
        initToolBar(rootView);
        bindViews(rootView);
        CourseContentSettingsUiUtil.checkPageMargin(scrollRoot);
        accessibilityHelper = new CourseContentSettingsCreateAccessibilityHelper(toolbar, CourseSettingsFragment.this);
        bindListeners();
        titleEditText.addTextChangedListener(this);
        setupSettingsGroups(settingsDetail.getContentSettingsConfigList());
        setSettingsData();
    }

    /**
     * Fills every input from settingsDetail and the derived fields. It is used both at start-up
     * and each time setSettings delivers a new detail, so it must be safe to repeat.
     */
    public void setSettingsData() {
        if (getToolbar() != null) {
            getToolbar().setTitle(getToolbarTitle());
            if (isMediaDeletable(settingsDetail)) {
                showDeleteAction();
            }
        }
        descriptionView.setValueString(contentDescription);
        // DetailItemType values other than visible and hidden fall to the conditional release
        // label.
        if (settingsDetail.getDetailItemType() == ContentSettingsDetail.DetailItemType.VISIBLE_TO_STUDENTS) {
            visibilityView.setValueString(getString(R.string.bbcoursecontentsettings_settings_visibletostudents));
        } else if (settingsDetail.getDetailItemType() == ContentSettingsDetail.DetailItemType.HIDDEN_FROM_STUDENTS){
            visibilityView.setValueString(getString(R.string.bbcoursecontentsettings_settings_hiddenfromstudents));
        } else {
            visibilityView.setValueString(getString(R.string.bbcoursecontentsettings_settings_conditionalrelease));
        }
        titleEditText.setText(title);
        attemptsView.setValueString(formatAttemptCount(settingsDetail.getAttemptCount()));
        presenter.setDueDateTime(settingsDetail.getDueDate());
        updateVisibilityEnabled();
        setupParticipationSection();
        setupMaxPoints();
        hideDivider(detailInformationContainer);
        hideDivider(gradingSubmissionContainer);
    }

    /**
     * Only acts when openEditOnWeb has marked a reload. The flag is cleared right after the
     * request, and the activity result is set to the submit code so the caller sees that settings
     * may have changed even if the user then cancels.
     */
    public final void reloadIfPending() {
        if (pendingReload) {
            loadDetail();
            setPendingReload(false);
            if (getActivity() != null) {
                getActivity().setResult(CourseContentSettingsConstants.RESULT_CODE_SETTINGS_SUBMIT);
            }
        }
    }

    /**
     * The delete icon is only toggled when it was shown, using the same isMediaDeletable check as
     * setSettingsData. Disabling also dims it to the half alpha.
     */
    public final void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
        if (isMediaDeletable(settingsDetail)) {
            if (getToolbar() != null) {
                getToolbar().getActionView().setEnabled(enabled);
                getToolbar().getActionView().setAlpha(enabled ? CourseContentSettingsConstants.DELETE_ICON_ALPHA_MAX : CourseContentSettingsConstants.DELETE_ICON_ALPHA_HALF);
            }
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public String getScreenTag() {
        return "course_announcement_create";
    }

    @Nullable
    @Override
    public BbToolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onNavigationIconClick() {
        closeScreen();
    }

    @Override
    public void onMenuIconClick() {
        // ignore
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(titleEditText.getText().toString())) {
            titleEditText.setHint(defaultTitle(null));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field and returned again when the fragment comes back
        // from the back stack. initVar therefore runs only once, and values typed before opening
        // an input screen stay in place.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bbcourse_content_settings, container, false);
            initVar(rootView, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Not null-checked, so initVar must already have run.
        accessibilityHelper.sendAccessibilityFocusedEventToTitle();
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        // Offline, the offline bar is shown and submit is disabled. A pending reload waits until a
        // later resume while online, or until the offline retry calls loadDetail.
        if (getActivity() != null && !DeviceUtil.isConnectedToInternet(getActivity())) {
            showOfflineError();
        } else {
            reloadIfPending();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A description result replaces the text; an option selection
        // carries a details type and a menu value to apply.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CourseContentSettingsConstants.REQUEST_CODE_TEXT_EDIT) {
                setContentDescriptionText(data.getStringExtra("content"));
            } else if (requestCode == CourseContentSettingsConstants.REQUEST_CODE_OPTION_SELECTION) {
                applyOptionsMenu((CourseContentSettingsConstants.DetailsType) data.getSerializableExtra("CONTENT_DETAILS_TYPE"),
                        (SettingsOptionsMenu) data.getParcelableExtra("CONTENT_DETAILS_VALUE"));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks less than 1000 ms after the last accepted one are dropped. With accepted clicks
        // at 5000 ms, a click at 5600 is ignored and one at 6100 goes through. The dropped click
        // does not move lastClickTime.
        long currentTime = SystemClock.elapsedRealtime();
        if ((currentTime - lastClickTime) < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (view.getId() == R.id.due_date_picker) {
            showDatePicker(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_DUE_DATE);
        } else if (view.getId() == R.id.dtv_description) {
            openDetailsInput(CourseContentSettingsConstants.DetailsType.DESCRIPTION);
        } else if (view.getId() == R.id.visibility) {
            openDetailsInput(CourseContentSettingsConstants.DetailsType.VISIBILITY);
        } else if (view.getId() == R.id.attempts) {
            openDetailsInput(CourseContentSettingsConstants.DetailsType.ATTEMPTS);
        } else if (view.getId() == R.id.settings_cancel_btn) {
            closeScreen();
        } else if (view.getId() == R.id.iv_clear_subject) {
            titleEditText.getText().clear();
        } else if (view.getId() == R.id.participate_date_picker) {
            showDatePicker(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_PARTICIPATION);
        } else if (view.getId() == R.id.tv_view_on_web) {
            openEditOnWeb();
        } else if (view.getId() == R.id.settings_submit_btn) {
            // The title must be synced before postEditContentSettings, because that method reads
            // the title field rather than the input.
            syncTitleFromInput();
            postEditContentSettings();
            presenter.showProcessingDialog(CourseContentSettingsConstants.ContentSettingsOperation.SUBMIT);
        } else if (getToolbar() != null && view == getToolbar().getActionView()) {
            if (presenter.isConditionallyAvailable(settingsDetail)) {
                showRemoveSequenceWarning();
            } else {
                presenter.showDeleteConfirmation(settingsDetail, isAttachmentDocument);
            }
        }
    }

    @Override
    public void setContentDescriptionText(String content) {
        contentDescription = content;
        descriptionView.setValueString(content);
    }

    @Override
    public void showSettingsLoading() {
        showLoading();
    }

    @Override
    public void hideSettingsLoading() {
        loadingFinished();
    }

    @Override
    public void setSettings(ContentSettingsDetail settingsDetail) {
        if (settingsDetail == null) {
            showSettingsError("ContentSettings Detail is null");
            return;
        }
        this.settingsDetail = settingsDetail;
        loadArguments(false);
        setSettingsData();
        setSubmitEnabled(true);
    }

    @Override
    public void contentNotAvailableError() {
        // Finishes with the delete result code, the same code used when the item was deleted from
        // here.
        setResultAndFinish(CourseContentSettingsConstants.RESULT_CODE_SETTINGS_DELETE);
    }

    @Override
    public void showSettingsError(String errorMessage) {
        Logr.error(TAG, "ErrorMessage " + errorMessage);
    }

    @Override
    public void startAlertDialog() {
        if (alertDialog!= null) {
            alertDialog.start();
        }
    }

    @Override
    public void showOfflineError() {
        // Disables submit and delete, then shows the offline message in offlineBar. Its retry
        // action reloads the detail through the presenter. Any failure while showing it is logged.
        try {
            setSubmitEnabled(false);
            showOfflineMsg(null, new OfflineMsgViewer.RetryAction() {
                @Override
                public void retry() {
                    CourseSettingsFragment.this.loadDetail();
                }
            }, offlineBar);
        } catch (Exception e) {
            Logr.error(e.getMessage());
        }
    }

    @Override
    public void showDueDatetime(CharSequence date, CharSequence time) {
        dueDatePicker.setValueOneString(date.toString());
        dueDatePicker.setValueTwoString(time.toString());
    }

    @Override
    public void showParticipationDatetime(CharSequence date, CharSequence time) {
        participateDatePicker.setValueOneString(date.toString());
        participateDatePicker.setValueTwoString(time.toString());
    }

    @Override
    public void showDeleteDialog(String title, String description, boolean hasGrades) {
        int deleteString = R.string.bbcoursecontentsettings_delete_alert_delete_button;
        int cancelString = R.string.bbcoursecontentsettings_cancel_button;
        if (hasGrades) {
            BbKitAlertDialog deleteDialog = BbKitAlertDialog.createViewComponentAlertDialog(R.layout.bbcourse_content_settings_layout_dialog_grades_switch,
                    title, description, null, deleteString, cancelString);
            deleteDialog.setAlertDialogListener(createDeleteListener(true));
            deleteDialog.hideCustomViewPadding(true);
            deleteDialog.show(getFragmentManager(), "custom_dialog");
        } else {
            showDialog(title, description, null, getString(deleteString), getString(cancelString),
                    createDeleteListener(false));
        }
    }

    @Override
    public void showProcessingDialog(final CourseContentSettingsConstants.ContentSettingsOperation operation, HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> dialogModalMap) {
        // The processing dialog is built once and reused for later operations. Its listener is
        // set on every call, so the buttons act on this call's operation.
        if (alertDialog == null) {
            alertDialog = BbKitAlertDialog.createCompoundDialog(true);
            alertDialog.setDialogModalHashMap(dialogModalMap);
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // The presenter receives the dialog state at the moment of dismissal, whether
                    // it was closed by a button, by dismissAlertDialog or by the auto-dismiss
                    // runnable.
                    presenter.onDialogDismiss(alertDialog.getDialogState());
                }
            });
        }
        alertDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            @Override
            public void onTapPrimaryButton() {
                presenter.handleDialogResult(alertDialog.getDialogState(), operation, isDiscussionHidden());
            }

            @Override
            public void onTapSecondaryButton() {
                presenter.handleDialogCancel(alertDialog.getDialogState(), operation);
            }
        });
        alertDialog.show(getFragmentManager(), "SETTINGS_DIALOG_SUBMIT");
    }

    @Override
    public void deleteSettings() {
        // Sends the coursework or discussion content id from getWorkId and the grades choice
        // captured by the delete dialog listener.
        presenter.deleteContent(settingsDetail.getCourseId(), getWorkId(), deleteWithGrades, isOrganization);
    }

    @Override
    public void postEditContentSettings() {
        // An empty title is replaced by the generated default. The gradable flag comes from the
        // grades switch only for ultra discussion threads; other items keep the detail's own
        // value. fillDetail runs before submit so the submitted detail already holds these edits.
        presenter.fillDetail(defaultTitle(title), contentDescription, attemptCount,
                getMaxPointsValue(), getSelectedDateTime(), displayCourseContentSwitch.isChecked(),
                postFirstSwitch.getSwitch().isChecked(), contentItemType == ContentItemType.ULTRA_DISCUSSION_THREAD ?
                        gradesDiscussionSwitch.getSwitch().isChecked() : settingsDetail.isGradable(), settingsDetail);
        presenter.submit(settingsDetail, isOrganization);
    }

    @Override
    public void publishResultActivity(int result) {
        setResultAndFinish(result);
    }

    @Override
    public void dismissAlertDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onSettingsUpdated(SubmitStatus status) {
        // Only UPDATE and DELETE statuses stop the dialog. Any other action type still schedules
        // the auto-dismiss when successful, but dismissRunnable then sets no result unless the
        // discussion is hidden.
        if (status.getActionType() == SubmitStatus.ActionType.UPDATE) {
            stopAlertDialog(status.isSuccessful());
        } else if (status.getActionType() == SubmitStatus.ActionType.DELETE) {
            stopAlertDialog(status.isSuccessful());
        }
        if (status.isSuccessful()) {
            lastActionType = status.getActionType();
            // The delay lets the dialog's finished state stay visible before dismissRunnable
            // closes the screen. A failed status stops the dialog without scheduling the close.
            handler.postDelayed(dismissRunnable, CourseContentSettingsConstants.ALERT_AUTO_DISMISS_DURATION);
        }
    }

    @Override
    public void onPause() {
        // Removing the runnable before the fragment pauses stops it from finishing an activity
        // that is going to the background. It is not posted again on resume.
        handler.removeCallbacks(dismissRunnable);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Not null-checked, so this relies on initVar having run.
        accessibilityHelper.onDestroy();
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Matches the custom animations set in openDetailsInput. Popping back uses the slide-in
        // from the left, and being replaced uses the slide-out to the left. Every other transition
        // falls back to the default.
        if (nextAnim == R.animator.bbcourse_content_settings_pop_enter_from_left) {
            return createEnterAnimator();
        } else if (nextAnim == R.animator.bbcourse_content_settings_exit_to_left) {
            return createExitAnimator();
        } else {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
    }
}
