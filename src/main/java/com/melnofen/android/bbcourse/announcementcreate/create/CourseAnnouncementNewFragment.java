/*
 * Runs the form for writing or editing a course announcement: a subject field, a plain-text
 * preview of the content, display-after and display-until schedule switches, and an email-copy
 * switch. User input goes to CourseAnnouncementNewPresenter, which holds the schedule times and
 * switch states. The viewer methods (show..., set...) only update views. initViews runs once per
 * inflated view and reads the arguments, then saved state, then the edited announcement. The
 * create button opens the confirm fragment with a bundle of all form values, and the content row
 * opens an editor whose result returns through onActivityResult with request code 10.
 */
package com.melnofen.android.bbcourse.announcementcreate.create;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.OnBackEventListener;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcourse.announcementcreate.R;
import com.melnofen.android.bbcourse.announcementcreate.confirm.CourseAnnouncementConfirmFragment;
import com.melnofen.android.bbcourse.announcementcreate.createcontent.AnnouncementCreateContentFragment;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.DatetimePickerDialog;

import org.jetbrains.annotations.NotNull;

import unnamed.DatetimePickedListener;
import unnamed.ReleaseOnTimeListener;

public class CourseAnnouncementNewFragment extends ComponentFragment implements OnBackEventListener, CourseAnnouncementNewContract.NewViewer, TextWatcher, View.OnClickListener {

    /**
     * Both showCancelDialog and showEditAlertDialog show their dialog on the parent
     * FragmentManager under this tag.
     */
    private static final String DIALOG_TAG_CANCEL_NEW_ANNOUNCEMENT = "NEW_ANNOUNCEMENT_DIALOG_CANCEL";

    /**
     * The send-email-disabled dialog is shown on the child FragmentManager under this tag, and
     * initViews looks it up by the same tag to rebind its listener after recreation.
     */
    private static final String DIALOG_TAG_SEND_EMAIL_DISABLED = "DIALOG_TAG_SEND_EMAIL_DISABLED";
    public View rootView;
    public BbKitEditText subjectEditText;
    public BbKitTextView commentText;
    public ImageView contentImage;
    public BbKitButton cancelButton;
    public BbKitButton createButton;
    public BbToolbar toolbar;

    /**
     * Created lazily in initViews. Its schedule times and switch states are what
     * onSaveInstanceState stores and what showCancelDialog checks.
     */
    public CourseAnnouncementNewPresenter presenter;

    public String subject;
    /**
     * Raw content, possibly HTML, as returned by the content editor. The view shows a plain-text
     * form of it built by setComment.
     */
    public String comment = "";
    public String instructorName;
    public String instructorAvatar;
    public String instructorInitial;
    public String courseId;

    public ImageView clearSubjectButton;
    public LinearLayout addContentLayout;

    public BbKitSwitch displayAfterSwitch;
    public View displayAfterContainer;
    public TextView displayAfterDateText;
    public TextView displayAfterTimeText;

    public BbKitSwitch displayUntilSwitch;
    public View keepUntilContainer;
    public RelativeLayout hideDateTimeContainer;
    public TextView hideDateText;
    public TextView hideTimeText;
    public BbKitTextView selectDateTimeText;
    public BbKitTextView invalidDateText;

    public BbKitSwitch sendEmailCopySwitch;
    public boolean isSendEmailOn;

    public View scrollRootContent;
    public boolean isOrganization;

    public boolean hasEmailAddress;

    /**
     * Read from the arguments and passed on only as a parameter of the editor URI in
     * showCreateContent.
     */
    public String xsrfToken;

    /**
     * Starts from the edit_announcement argument, but the saved-state value replaces it when the
     * fragment is recreated.
     */
    public boolean isEditMode;
    public boolean isDraft;

    /**
     * Filled only in edit mode, from the "announcement" argument. When it stays null,
     * applyEditModeUi changes nothing but the title.
     */
    public Announcement announcement;

    /**
     * Copies the title, content, mail-notify flag and instructor name from the Parcelable into the
     * fields. It runs after the argument block in initViews, so the instructor name from the
     * announcement replaces the one from the arguments. If the Parcelable is absent, every field
     * keeps its earlier value.
     */
    public final void loadAnnouncementFromArguments() {
        Bundle arguments = requireArguments();
        announcement = arguments.getParcelable("announcement");
        if (announcement != null) {
            announcement.getId();
            subject = announcement.getTitle();
            comment = announcement.getContent();
            isSendEmailOn = announcement.isMailPushNotify();
            if (announcement.getInstructor() != null) {
                instructorName = announcement.getInstructor().getUserName();
            }
        }
    }

    /**
     * Wires the whole form in a fixed order: arguments, saved mode, presenter, edited
     * announcement, toolbar, views and listeners, restored schedule, margins, edit-mode UI, then
     * the draft title. Later steps depend on fields set by earlier ones, so reordering changes
     * which values win.
     */
    public final void initViews(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            instructorName = getArguments().getString("NEW_ANNOUNCEMENT_INSTRUCTOR_NAME", null);
            instructorAvatar = getArguments().getString("NEW_ANNOUNCEMENT_INSTRUCTOR_AVATAR", null);
            instructorInitial = getArguments().getString("NEW_ANNOUNCEMENT_INSTRUCTOR_INITIAL", null);
            isOrganization = getArguments().getBoolean("is_organization", false);
            hasEmailAddress = getArguments().getBoolean("NEW_ANNOUNCEMENT_HAVE_EMAIL_ADDRESS", false);
            isEditMode = getArguments().getBoolean("edit_announcement", false);
            isDraft = getArguments().getBoolean("is_draft", false);
            courseId = getArguments().getString("course_id");

            xsrfToken = getArguments().getString("BB_XSRFTOKEN");
        }

        // This sets the host activity's window, not just this fragment. The keyboard pans the
        // content instead of resizing the layout.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // This must come after the argument block, because the saved value overrides the
        // edit_announcement argument. onSaveInstanceState writes the current mode for this key.
        if (savedInstanceState != null) {
            isEditMode = savedInstanceState.getBoolean("edit_announcement", false);
        }

        scrollRootContent = view.findViewById(R.id.scroll_root_content);

        // Keeps an existing presenter, and with it the state it holds, instead of replacing it.
        if (presenter == null) {
            presenter = new CourseAnnouncementNewPresenter(this);
        }

        // This must run before setSubject and setComment below, so that the views show the
        // announcement's title and content.
        if (isEditMode) {
            loadAnnouncementFromArguments();
        }

        toolbar = view.findViewById(R.id.bb_toolbar);
        if (getToolbar() != null) {
            getToolbar().setNavIconStyle(Component.Mode.MODAL);
            getToolbar().setTitle(getString(R.string.bbcourse_announcement_create_fragment_title));
            // The navigation icon goes through onBackEvent, so it leads into the same cancel flow
            // as the back key.
            getToolbar().addToolbarInteractionListener(new BbToolbar.ToolbarInteractionListenerAdapter() {
                public boolean onNavigationClick() {
                    CourseAnnouncementNewFragment.this.onBackEvent();
                    return true;
                }
            });
        }

        subjectEditText = view.findViewById(R.id.announcement_new_subject_et);
        commentText = view.findViewById(R.id.tv_course_content);
        contentImage = view.findViewById(R.id.img_content);

        cancelButton = view.findViewById(R.id.announcement_new_cancel_btn);
        createButton = view.findViewById(R.id.announcement_new_create_btn);
        clearSubjectButton = view.findViewById(R.id.iv_clear_subject);
        addContentLayout = view.findViewById(R.id.ll_add_content);
        hideDateTimeContainer = view.findViewById(R.id.rl_hide_date_time_container);

        // These four views share onClick, which picks the action by view id behind a one-second
        // click debounce.
        cancelButton.setOnClickListener(this);
        createButton.setOnClickListener(this);
        addContentLayout.setOnClickListener(this);
        clearSubjectButton.setOnClickListener(this);
        subjectEditText.addTextChangedListener(this);

        // Fills the subject and content views from the fields. The clear button is then hidden
        // whatever the initial text; only afterTextChanged makes it visible again.
        setSubject(subject);
        setComment(comment);
        clearSubjectButton.setVisibility(View.GONE);

        displayAfterSwitch = view.findViewById(R.id.switch_display_after);
        // The on/off state goes to the presenter, which owns it. The fragment keeps no copy of the
        // schedule switches.
        displayAfterSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                presenter.onDisplayAfterStatusChanged(isChecked);
            }
        });

        displayAfterContainer = view.findViewById(R.id.display_after_view_container);
        displayAfterContainer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The picker starts at the presenter's current release time, and the chosen value
                // goes to ReleaseOnTimeListener, which is bound to this fragment.
                DatetimePickerDialog datetimePickerDialog = new DatetimePickerDialog(getActivity(), presenter.getReleaseOnTime(), 0L, 0L, new ReleaseOnTimeListener(CourseAnnouncementNewFragment.this));
            }
        });
        displayAfterDateText = view.findViewById(R.id.tv_display_after_date);
        displayAfterTimeText = view.findViewById(R.id.tv_display_after_time);

        displayUntilSwitch = view.findViewById(R.id.switch_display_until);
        displayUntilSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                presenter.onDisplayUntilStatusChanged(isChecked);
            }
        });

        keepUntilContainer = view.findViewById(R.id.keep_until_view_container);
        keepUntilContainer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same as the display-after picker, but it starts at the keep-until time and
                // reports to DatetimePickedListener.
                DatetimePickerDialog datetimePickerDialog = new DatetimePickerDialog(getActivity(), presenter.getKeepUntilTime(), 0L, 0L, new DatetimePickedListener(CourseAnnouncementNewFragment.this));
            }
        });
        hideDateText = view.findViewById(R.id.tv_display_hide_date);
        hideTimeText = view.findViewById(R.id.tv_display_hide_time);
        selectDateTimeText = view.findViewById(R.id.tv_select_date_time);
        invalidDateText = view.findViewById(R.id.tv_invalid_date);

        sendEmailCopySwitch = view.findViewById(R.id.switch_send_email_copy);
        // The switch is hidden when there is no email address or CommonUtil.isUltra(courseId) is
        // true. The listener is attached only in the visible branch.
        if (!hasEmailAddress || CommonUtil.isUltra(courseId)) {
            sendEmailCopySwitch.setVisibility(View.GONE);
        } else {
            sendEmailCopySwitch.setVisibility(View.VISIBLE);
            sendEmailCopySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    presenter.onSendEmailStatusChanged(isChecked);
                    // Keeps the fragment's own flag in step with the presenter. applyEditModeUi
                    // reads this field.
                    isSendEmailOn = isChecked;
                }
            });
        }

        // After recreation the FragmentManager restores the dialog but not its anonymous listener,
        // so the listener is found by tag and bound again.
        Fragment dialog = getChildFragmentManager().findFragmentByTag(DIALOG_TAG_SEND_EMAIL_DISABLED);
        if (dialog instanceof BbKitAlertDialog) {
            bindDialogListener((BbKitAlertDialog) dialog);
        }

        // Each schedule switch is checked before its time is handed over, so the presenter learns
        // the switch is on and then receives the saved time. For example, saved after-on with time
        // 5000 gives onDisplayAfterStatusChanged(true) followed by
        // onReleaseOnDatetimeSelected(5000).
        if (savedInstanceState != null) {
            boolean isDisplayAfterOn = savedInstanceState.getBoolean("STATE_KEY_IS_DISPLAY_AFTER_ON", false);
            long timeDisplayAfter = savedInstanceState.getLong("STATE_KEY_TIME_DISPLAY_AFTER", 0L);
            boolean isDisplayUntilOn = savedInstanceState.getBoolean("STATE_KEY_IS_DISPLAY_UNTIL_ON", false);
            long timeDisplayUntil = savedInstanceState.getLong("STATE_KEY_TIME_DISPLAY_UNTIL", 0L);
            // This local has the same name as the field. The field changes only through the switch
            // listener, which exists only when the switch is visible.
            boolean isSendEmailOn = savedInstanceState.getBoolean("STATE_KEY_IS_SEND_EMAIL_ON", false);
            sendEmailCopySwitch.setChecked(isSendEmailOn);
            if (isDisplayAfterOn) {
                displayAfterSwitch.setChecked(true);
                presenter.onReleaseOnDatetimeSelected(timeDisplayAfter);
            }
            if (isDisplayUntilOn) {
                displayUntilSwitch.setChecked(true);
                presenter.onKeepUntilDatetimeSelected(timeDisplayUntil);
            }
        }

        // Applies the orientation-based side margins once the scroll content has been found.
        updateContentMargins();
        // Edit-mode UI runs after the saved-state block, so in edit mode the announcement's times
        // are applied after any restored ones. The draft check comes last, so a draft's title
        // replaces the edit title.
        if (isEditMode) {
            applyEditModeUi();
        }
        if (isDraft) {
            getToolbar().setTitle(getString(R.string.bbcourse_announcements_create_Draft_announcement_title));
        }
    }

    /**
     * Post and expire times equal to Long.MAX_VALUE or not above zero count as unset and leave
     * their switch off. For example, postTime 0 keeps display-after off, while postTime 5000
     * checks the switch and gives 5000 to the presenter.
     */
    public final void applyEditModeUi() {
        toolbar.setTitle(getString(R.string.bbcourse_announcement_create_edit_fragment_title));
        if (announcement != null) {
            if (!CommonUtil.isUltra(courseId)) {
                // When CommonUtil.isUltra(courseId) is false, the existing content is shown as a
                // plain-text hint, and the content image is hidden in both cases.
                commentText.setHint(HtmlUtil.getPlainText(comment));
            }
            contentImage.setVisibility(View.GONE);

            setSubject(subject);

            if (announcement.getPostTime() != Long.MAX_VALUE && (announcement.getPostTime() > 0)) {
                displayAfterSwitch.setChecked(true);
                presenter.onReleaseOnDatetimeSelected(announcement.getPostTime());
            }

            if (announcement.getExpireTime() != Long.MAX_VALUE && (announcement.getExpireTime() > 0)) {
                displayUntilSwitch.setChecked(true);
                presenter.onKeepUntilDatetimeSelected(announcement.getExpireTime());
            }

            // Uses the same conditions that keep the switch visible in initViews, plus the
            // announcement's mail flag.
            if (hasEmailAddress && isSendEmailOn && !CommonUtil.isUltra(courseId)) {
                sendEmailCopySwitch.setChecked(true);
            }
        }
    }

    /**
     * Slides the fragment's view in from the left by animating x from minus the screen width to 0.
     * For a width of 1080 that is -1080 to 0. onCreateAnimator picks this for the pop-enter
     * animator id.
     */
    public final Animator createSlideInAnimator() {
        int width = DeviceUtil.getScreenWidth(requireActivity());
        return ObjectAnimator.ofFloat(this.getView(), "x", new float[]{(float) (-width), 0.0F});
    }

    /**
     * The reverse of the slide-in: x goes from 0 to minus the screen width.
     */
    public final Animator createSlideOutAnimator() {
        int width = DeviceUtil.getScreenWidth(requireActivity());
        return ObjectAnimator.ofFloat(this.getView(), "x", new float[]{0.0F, (float) (-width)});
    }

    /**
     * Both buttons only dismiss. It is used for a new send-email-disabled dialog and for one
     * restored by tag.
     */
    public final void bindDialogListener(final BbKitAlertDialog dialog) {
        dialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            public void onTapPrimaryButton() {
                dialog.dismiss();
            }

            public void onTapSecondaryButton() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Request code 10 is shared by both content routes in showCreateContent. The result's
     * "content" extra replaces the raw comment and refreshes the preview.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            comment = data.getStringExtra("content");
            setComment(comment);
        }
    }

    /**
     * The presenter runs the cancel flow first, and the base class's result is returned
     * afterwards.
     */
    public boolean onBackEvent() {
        presenter.cancelToShowDialog();
        return super.onBackEvent();
    }

    /**
     * Clicks are measured with elapsedRealtime, which wall-clock changes do not affect. Ignored
     * clicks do not update lastClickTime, so the window counts from the last accepted click. For
     * example, accepted at 50000 ms, a click at 50600 is dropped and one at 51200 passes.
     */
    public void onClick(View view) {
        // ignore clicks within one second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (view.getId() == R.id.announcement_new_cancel_btn) {
            presenter.cancelToShowDialog();
        } else if (view.getId() == R.id.iv_clear_subject) {
            if (subjectEditText.getText() != null)
                subjectEditText.getText().clear();
        } else if (view.getId() == R.id.announcement_new_create_btn) {
            presenter.switchToConfirm();
        } else if (view.getId() == R.id.ll_add_content) {
            // In edit mode, when CommonUtil.isUltra(courseId) is false, the content editor does
            // not open; an alert is shown instead.
            if (isEditMode && !CommonUtil.isUltra(courseId)) {
                showEditAlertDialog();
            } else {
                presenter.switchToCreateContent();
            }
        }
    }

    /**
     * Starts at 0, so the first click passes unless it comes within a second of boot.
     */
    public long lastClickTime;

    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape and portrait recompute margins; other values such as undefined are
        // ignored.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ||
                newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateContentMargins();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Only these two animator ids get the screen-width slides; every other transition uses the
        // base behaviour.
        if (nextAnim == R.animator.bbcourse_announcement_pop_enter_from_left) {
            return createSlideInAnimator();
        } else if (nextAnim == R.animator.bbcourse_announcement_exit_to_left) {
            return createSlideOutAnimator();
        } else {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached. When the fragment returns from the back stack, the same view
        // comes back and initViews does not run again. savedInstanceState is therefore read only
        // on the first inflation in this instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bbcourse_announcement_new_fragment_create, container, false);
            initViews(rootView, savedInstanceState);
        }
        return rootView;
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onResume() {
        super.onResume();
    }

    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Schedule and email state come from the presenter, not the views. initViews reads them
        // back under the same keys.
        outState.putBoolean("STATE_KEY_IS_DISPLAY_AFTER_ON", presenter.isDisplayAfterOn());
        outState.putLong("STATE_KEY_TIME_DISPLAY_AFTER", presenter.getReleaseOnTime());
        outState.putBoolean("STATE_KEY_IS_DISPLAY_UNTIL_ON", presenter.isDisplayUntilOn());
        outState.putLong("STATE_KEY_TIME_DISPLAY_UNTIL", presenter.getKeepUntilTime());
        outState.putBoolean("STATE_KEY_IS_SEND_EMAIL_ON", presenter.isSendEmailOn());
        // This stores the current mode. On restore, initViews reads this value after the argument
        // value, so a recreated fragment comes back in the same mode.
        outState.putBoolean("edit_announcement", isEditMode);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only the exact text "<br />" is replaced; "<br>" and other forms stay as they are. For
     * example, "a<br />b" becomes "a\nb". The result feeds the non-editor content fragment.
     */
    public final String getCommentWithLineBreaks() {
        //Replace all <br /> with \n line breaks
        return comment.replaceAll("<br />", "\n");
    }


    /**
     * Strips HTML first, then collapses the plain text with StringUtil.toSingleLine.
     */
    public final String toPlainSingleLine(String content) {
        return StringUtil.toSingleLine(HtmlUtil.getPlainText(content));
    }

    public void afterTextChanged(Editable s) {
        // requestFocusFromTouch is called only for non-empty text and also moves focus to the
        // field. The button shows only when that call returns true.
        clearSubjectButton.setVisibility(s.length() > 0 && subjectEditText.requestFocusFromTouch() ? View.VISIBLE : View.GONE);
        String subject = subjectEditText.getInputText().trim();
        // The presenter receives the trimmed subject on every edit; for example, "  Exam  " is
        // passed as "Exam".
        presenter.populateSubject(subject);
    }

    /**
     * Returns the hosting activity, which is null while the fragment is detached.
     */
    public Context getContext() {
        return this.getActivity();
    }

    public String getScreenTag() {
        return "course_announcement_create";
    }

    /**
     * Reads the live field text, trimmed, rather than the subject field.
     */
    public String getSubject() {
        return subjectEditText.getInputText().trim();
    }

    @Nullable
    public BbToolbar getToolbar() {
        return toolbar;
    }

    /**
     * Null content gives an empty preview. When CommonUtil.isUltra(courseId) is true or in edit
     * mode, the preview is one plain line; otherwise the line breaks of the plain text are kept.
     */
    public void setComment(String commentText) {
        String newCommentText = "";
        if (commentText != null) {
            if (CommonUtil.isUltra(courseId) || isEditMode) {
                newCommentText = toPlainSingleLine(commentText);
            } else {
                newCommentText = HtmlUtil.getPlainText(commentText);
            }
        }

        this.commentText.setText(newCommentText);
    }

    public void setCreateButtonEnabled(boolean enabled) {
        // Does nothing when the state is unchanged. Tablets change only the background color,
        // while phones also change the title color. The alpha is reset to 1.0, so the disabled
        // look comes from the colors alone.
        if (createButton.isEnabled() != enabled) {
            if (DeviceUtil.isTablet(requireActivity())){
                createButton.setBackgroundColorForState(getResources()
                        .getColor(enabled ? R.color.bbcourse_announcement_create_btn_color_dark_grey_tablet_bg_enable :
                        R.color.bbcourse_announcement_create_btn_color_ghost_grey_tablet_create_bg_disable), null);
            } else {
                createButton.setBackgroundColorForState(getResources()
                        .getColor(enabled ? R.color.bbcourse_announcement_create_btn_bg_color_white :
                        R.color.bbcourse_announcement_create_btn_bg_color_hover_grey_disable), null);
                createButton.setTitleColorForState(getResources()
                        .getColor(enabled? R.color.bbcourse_announcement_create_btn_color_dark_grey_normal :
                        R.color.bbcourse_announcement_create_btn_color_middle_grey_create_disable), null);
            }
            createButton.setEnabled(enabled);
            createButton.setAlpha(1.0f);
        }
    }

    public void checkSendEmailSwitch(boolean checked) {
        sendEmailCopySwitch.setChecked(false);
    }

    public void setSubject(String subject) {
        subjectEditText.setText(this.subject);
    }

    public void showCancelDialog() {
        // The trimmed subject is written back to its field before the emptiness check. The
        // comment field keeps its original content; only the displayed text is checked.
        subject = subjectEditText.getInputText().trim();
        String shownComment = commentText.getText().toString().trim();

        // With an empty subject, an empty preview and all three switches off, the activity closes
        // without asking.
        if (StringUtil.isEmpty(subject) && StringUtil.isEmpty(shownComment)
                && !presenter.isDisplayAfterOn() && !presenter.isDisplayUntilOn() && !presenter.isSendEmailOn()) {
            requireActivity().finish();
            return;
        }
        String title = null;
        String desc = null;
        if (isEditMode) {
            title = getString(R.string.bbcourse_announcement_create_dialogue_cancel_edit_title);
            desc = getString(R.string.bbcourse_announcement_create_dialogue_cancel_edit_description);
        } else {
            title = getString(R.string.bbcourse_announcement_create_dialogue_cancel_title);
            desc = getString(R.string.bbcourse_announcement_create_dialogue_cancel_description);
        }

        final BbKitAlertDialog dialog = BbKitAlertDialog.createAlertDialog(0, title, desc, null,
                R.string.bbcourse_announcement_create_dialogue_cancel_yes_button,
                R.string.bbcourse_announcement_create_dialogue_cancel_no_button);
        // The listener is set right after show. Its primary button pops the back stack in edit
        // mode and closes the activity otherwise.
        dialog.show(requireFragmentManager(), DIALOG_TAG_CANCEL_NEW_ANNOUNCEMENT);
        dialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            public void onTapPrimaryButton() {
                dialog.dismiss();
                if (isEditMode)
                    requireFragmentManager().popBackStack();
                else
                    requireActivity().finish();
            }

            public void onTapSecondaryButton() {
                dialog.dismiss();
            }
        });
    }

    public void showConfirmAnnouncement() {
        // Unlike getSubject, the subject here is not trimmed before it is stored and sent.
        subject = subjectEditText.getInputText();
        Bundle bundle = new Bundle();
        bundle.putString("NEW_ANNOUNCEMENT_SUBJECT", subject);
        bundle.putLong("NEW_ANNOUNCEMENT_TIME_DISPLAY_AFTER", presenter.getReleaseOnTime());
        bundle.putLong("NEW_ANNOUNCEMENT_TIME_DISPLAY_UNTIL", presenter.getKeepUntilTime());
        bundle.putBoolean("NEW_ANNOUNCEMENT_SEND_EMAIL", presenter.isSendEmailOn());
        bundle.putString("course_id", courseId);
        bundle.putString("NEW_ANNOUNCEMENT_INSTRUCTOR_NAME", this.instructorName);
        bundle.putString("NEW_ANNOUNCEMENT_INSTRUCTOR_AVATAR", this.instructorAvatar);
        bundle.putString("NEW_ANNOUNCEMENT_INSTRUCTOR_INITIAL", this.instructorInitial);
        bundle.putString("NEW_ANNOUNCEMENT_COMMENT", comment);
        bundle.putBoolean("is_organization", isOrganization);
        bundle.putBoolean("NEW_ANNOUNCEMENT_HAVE_EMAIL_ADDRESS", hasEmailAddress);
        bundle.putBoolean("edit_announcement", isEditMode);
        bundle.putBoolean("is_draft", isDraft);
        // The Parcelable is taken again from the arguments rather than from the announcement
        // field, so it is the same object the fragment received.
        bundle.putParcelable("announcement", requireArguments().getParcelable("announcement"));

        Fragment confirmFragment = new CourseAnnouncementConfirmFragment();
        replaceFragment(bundle, true, confirmFragment, R.id.announcement_create_fragment_container);
    }

    public void showCreateContent() {
        // When CommonUtil.isUltra(courseId) is true, the content goes to the "bbeditor" component
        // as raw HTML, together with the course id, the token, the hint and the title. The result
        // comes back with request code 10.
        if (CommonUtil.isUltra(courseId)) {
            ComponentURI.PathSegment segment = ComponentURI.PathSegment.obtain("bbeditor")
                    .parameter("BB_EDITOR_COMMENT", comment)
                    .parameter("course_id", courseId)
                    .parameter("BB_XSRFTOKEN", xsrfToken)
                    .parameter("BB_EDITOR_PLACE_HOLDER", getString(R.string.bbcourse_announcement_create_add_content_hint))
                    .parameter("BB_EDITOR_TITLE", getString(R.string.bbcourse_announcement_create_content_title)).build();
            String uri = ComponentURI.obtain().append(segment).build();
            startComponentForResult(uri, 10);
        } else {
            Bundle bundle = new Bundle();
            // Here the content is passed with "<br />" turned into line breaks. The target
            // fragment is set with request code 10, matching onActivityResult.
            bundle.putString("NEW_ANNOUNCEMENT_COMMENT", getCommentWithLineBreaks());
            bundle.putBoolean("edit_announcement", isEditMode);
            AnnouncementCreateContentFragment fragment = new AnnouncementCreateContentFragment();
            fragment.setTargetFragment(this, 10);
            replaceFragment(bundle, true, fragment, R.id.announcement_create_fragment_container);
        }
    }

    public void showEditAlertDialog() {
        String title = getString(R.string.bbcourse_announcement_create_dialogue_cancel_edit_browser_title);
        String desc = getString(R.string.bbcourse_announcement_create_dialogue_cancel_edit_browser_description);

        // A single close-button dialog under the cancel tag. Only its primary button does
        // anything, which is to dismiss.
        final BbKitAlertDialog dialog = BbKitAlertDialog.createCloseAlertDialog(0, title, desc, null);
        dialog.show(requireFragmentManager(), DIALOG_TAG_CANCEL_NEW_ANNOUNCEMENT);
        dialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            public void onTapPrimaryButton() {
                dialog.dismiss();
            }

            public void onTapSecondaryButton() {

            }
        });
    }

    public void showKeepUntil(boolean isKeepUntilVisible) {
        keepUntilContainer.setVisibility(isKeepUntilVisible ? View.VISIBLE : View.GONE);
    }

    public void showKeepUntilDatetime(String hideUntilDate, String hideUntilTime, boolean isNewValueAllowable) {
        hideDateText.setText(hideUntilDate);
        hideTimeText.setText(hideUntilTime);
        // If either string is null, the date/time row is hidden and the select prompt shows
        // instead. Both operands are evaluated, which is harmless because they are plain
        // comparisons.
        if (hideUntilDate == null | hideUntilTime == null) {
            hideDateTimeContainer.setVisibility(View.GONE);
            selectDateTimeText.setVisibility(View.VISIBLE);
        } else {
            hideDateTimeContainer.setVisibility(View.VISIBLE);
            selectDateTimeText.setVisibility(View.GONE);
        }
        // The strike-through flag is cleared with & ~FLAG and set with | FLAG, so every other
        // paint flag stays as it was. An invalid value also shows the invalid-date message.
        if (isNewValueAllowable) {
            hideDateText.setPaintFlags(this.hideDateText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            hideTimeText.setPaintFlags(this.hideTimeText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            invalidDateText.setVisibility(View.GONE);
        } else {
            hideDateText.setPaintFlags(this.hideDateText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            hideTimeText.setPaintFlags(this.hideTimeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            invalidDateText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows or hides the display-after picker row; the switch itself stays visible.
     */
    public void showReleaseOn(boolean isReleaseOnVisible) {
        displayAfterContainer.setVisibility(isReleaseOnVisible ? View.VISIBLE : View.GONE);
    }

    public void showReleaseOnDatetime(String displayAfterDate, String displayAfterTime) {
        displayAfterDateText.setText(displayAfterDate);
        displayAfterTimeText.setText(displayAfterTime);
    }

    public void showSendEmailDisabledDialog() {
        BbKitAlertDialog dialog = BbKitAlertDialog.createOkayAlertDialog(0,
                getString(R.string.bbcourse_announcement_create_send_email_disable_title),
                getString(R.string.bbcourse_announcement_create_send_email_disable_alert), null);
        bindDialogListener(dialog);
        // The child FragmentManager and this tag are where initViews looks to rebind the listener
        // after recreation.
        dialog.show(this.getChildFragmentManager(), DIALOG_TAG_SEND_EMAIL_DISABLED);
    }

    public final void updateContentMargins() {
        // Only MarginLayoutParams are changed, and they are changed in place. Portrait has no side
        // margins, while landscape uses the page-margin dimension on both sides.
        if (scrollRootContent != null && scrollRootContent.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) scrollRootContent.getLayoutParams();
            boolean isPortrait = DeviceUtil.isPortrait(requireActivity());

            if (isPortrait) {
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
            } else {
                layoutParams.leftMargin = layoutParams.rightMargin = getResources()
                        .getDimensionPixelSize(R.dimen.bbcourse_announcement_create_page_margin_horizontal);
            }
            scrollRootContent.invalidate();
        }
    }
}
