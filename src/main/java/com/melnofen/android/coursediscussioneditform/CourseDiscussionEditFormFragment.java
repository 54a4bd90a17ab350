/*
 * Runs the form that starts or edits a discussion thread or reply, as the viewer half of a
 * presenter pair. onViewCreated binds the views through initViews and maps the component_name
 * argument to a DiscussionEditFormMode. It then passes that mode and the other string arguments to
 * mPresenter.init. After that the presenter drives the screen through the viewer callbacks, while
 * every text edit, checkbox change and focus change is pushed back to mPresenter. An attachment
 * travels from the add button through toPickFile, the system picker, onComponentResult and
 * attachPickedFile to a ContentDownloader, and the copied file path ends in
 * mPresenter.addAttachment. The sendingDialog field is shared state: a loading method creates it,
 * and dismissSendingView, dismissSendingReplyWithError and a successful close (finishWithResult)
 * act on it later.
 */
package com.melnofen.android.coursediscussioneditform;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.coursediscussioneditform.data.DiscussionEditFormMode;
import com.melnofen.android.coursediscussioneditform.view.CourseDiscussionEditFormPostInfoView;
import com.melnofen.android.coursediscussioneditform.view.DiscussionEditFormAttachmentContainer;
import com.melnofen.android.coursediscussioneditform.view.DiscussionEditFormSoftKeyboardAwareRelativeLayout;
import com.melnofen.android.coursediscussioneditform.view.WebLinkClickListener;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloader;
import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloaderFactory;
import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloaderListenerAdapter;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.BbKitFilePickerUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 讨论帖子编辑页面
 */
public class CourseDiscussionEditFormFragment extends ComponentFragment<CourseDiscussionEditFormPresenter> implements CourseDiscussionEditFormViewer, View.OnClickListener {

    /**
     * Log tag used only by the file-pick result logging in onComponentResult.
     */
    private static final String TAG = "CourseDiscussionEditFormFragment";
    /**
     * Request code given to startActivityForResult in toPickFile; onComponentResult handles a
     * result only when it carries this code together with RESULT_OK.
     */
    private static final int FILE_REQUEST_CODE = 9527;

    /**
     * Permission set checked by toPickFile before the picker opens; onRequestPermissionsGranted
     * calls toPickFile again once the grant arrives.
     */
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The view fields below are assigned in initViews, which onViewCreated calls, so they stay
     * null until the view exists and presenter callbacks that touch them must come after that.
     */
    public TextView                                       subjectTitleView;
    public BbKitEditText                                  subjectEditText;
    public TextView                                       messageTitleView;
    public BbKitEditText                                  messageEditText;
    public BbKitButton                                    cancelButton;
    public BbKitButton                                    postButton;
    public View                                           subjectLayout;
    public View                                           anonymousLayout;
    public BbKitCheckBox                                  anonymousCheckBox;
    public CourseDiscussionEditFormPostInfoView           postInfoView;
    public View                                           groupDescriptionView;
    /**
     * Host activity captured in onViewCreated; finishWithResult finishes it rather than calling
     * requireActivity.
     */
    public AppCompatActivity                              componentActivity;
    /**
     * Root layout that reports soft keyboard show and hide to the presenter; its listener is set
     * in initViews and cleared in onDestroyView.
     */
    public DiscussionEditFormSoftKeyboardAwareRelativeLayout keyboardAwareLayout;
    public View                                           cancelSubmitContainer;
    public View                                           attachmentAddingIndicatorContainer;
    public View                                           addAttachmentContainer;
    /**
     * Container for the reply's own attachments; the presenter receives both item clicks and
     * removals from it (see updateReplyAttachment).
     */
    public DiscussionEditFormAttachmentContainer          replyAttachmentContainer;

    //Status dialog
    public BbKitAlertDialog                               sendingDialog;

    /**
     * The presenter gets this fragment as its viewer and the base class data provider cast to
     * CourseDiscussionEditFormProvider; a provider of another type makes the cast throw
     * ClassCastException.
     */
    @Override
    public CourseDiscussionEditFormPresenter createPresenter() {
        return new CourseDiscussionEditFormPresenter(this, (CourseDiscussionEditFormProvider) getDataProvider());
    }

    /**
     * Maps the component_name argument to a telemetry screen tag. Both thread component names
     * share one tag and both reply names share another. Any other name, or missing arguments,
     * gives the empty string.
     */
    @Override
    public String getScreenTag(){
        Bundle bundleArguments = getArguments();
        if(bundleArguments != null){
            final String componentName = bundleArguments.getString("component_name");
            switch (componentName){
                case "course_discussion_edit_thread":
                case "course_discussion_start_thread":
                    return "discussion_thread_create_edit";
                case "course_discussion_add_reply":
                case "course_discussion_edit_reply":
                    return "discussion_reply_create_edit";
            }
        }
        return "";
    }

    @Override
    public void hideAnonymous() {
        anonymousLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideSubject() {
        subjectLayout.setVisibility(View.GONE);
    }

    @Override
    public void openComponent(@NonNull String componentName) {
        startComponent(componentName);
    }

    @Override
    public boolean isAttachmentMissing(DocumentAttribute attribute) {
        // Only non-network URLs (not http or https) go to the file picker util, which checks them
        // by URL and title; a network URL returns false without any check.
        if(!URLUtil.isNetworkUrl(attribute.getFileUrl())){
            return BbKitFilePickerUtil.isFileExists(this, attribute.getFileUrl(), attribute.getTitle());
        }
        return false;
    }

    @Override
    public boolean isEditingMessage(){
        // Uses the message field's focus as the signal, not whether it holds text.
        return messageEditText.isFocused();
    }

    @Override
    public boolean isUnavailableDiscussion(Throwable throwable){
        // True only when the throwable is a CommonException whose error is one of the four forum
        // or thread unavailable or deleted codes. Any other throwable or error code gives false.
        if(throwable instanceof CommonException && (((CommonException) throwable).getError() == CommonError.DISCUSSION_FORUM_UNAVAILABLE || ((CommonException) throwable).getError()== CommonError.DISCUSSION_FORUM_DELETED
        || ((CommonException) throwable).getError() == CommonError.DISCUSSION_THREAD_UNAVAILABLE || ((CommonException) throwable).getError() == CommonError.DISCUSSION_THREAD_DELETED)){
            return true;
        }
        return false;
    }

    @Override
    public void startDiscussions(boolean isThreadNavigation) {
        // The caller reads navigate_to_thread; dismissSendingReplyWithError passes false for forum
        // errors and true for thread errors.
        Intent intent = new Intent();
        intent.putExtra("navigate_to_thread", isThreadNavigation);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void allowsDisplayReplyAttachments(boolean status){
        replyAttachmentContainer.setVisibility(status? View.VISIBLE :View.GONE);
    }

    @Override
    public void setMessage(String message) {
        // Server HTML is reduced to plain text before editing, and the caret goes to the end. For
        // example, "Hello" puts it at 5 and empty text at 0. requestFocus also fires the message
        // focus listener, which tells the presenter the keyboard is shown.
        String plainText = HtmlUtil.getPlainText(message);
        messageEditText.setText(plainText);
        messageEditText.requestFocus();
        messageEditText.setSelection(TextUtils.isEmpty(plainText) ? 0 : plainText.length());
    }

    @Override
    public void setAnonymous(boolean isAnonymous) {
        anonymousCheckBox.setChecked(isAnonymous);
    }

    @Override
    public void setAnonymousText(String text) {
        anonymousCheckBox.setText(text);
    }

    @Override
    public void setMessageTitle(String title) {
        messageTitleView.setText(title);
    }

    @Override
    public void setPostButtonEnabled(boolean enabled) {
        // On phones (tablet bool false) the background colour is set per state: white for Normal
        // when enabled, hover grey for Disabled when disabled. Tablets skip this, and only the
        // enabled flag changes.
        if(!getResources().getBoolean(com.melnofen.android.appkit.R.bool.bbfoundation_is_tablet)){
            if(enabled){
                postButton.setBackgroundColorForState(getResources().getColor(R.color.bbkit_white), BbKitButton.ButtonState.Normal);
            }else{
                postButton.setBackgroundColorForState(getResources().getColor(R.color.bbkit_hover_grey), BbKitButton.ButtonState.Disabled);
            }
        }
        postButton.setEnabled(enabled);
    }

    @Override
    public void setPostButtonText(String text) {
        // Sets the title only for the Disabled state; other states keep their existing title.
        postButton.setTitleForState(text, BbKitButton.ButtonState.Disabled);
    }

    @Override
    public void setSubject(String subject) {
        // Works like setMessage but without HTML stripping. Setting the text also fires the
        // subject TextWatcher, so the presenter gets the same string back.
        subjectEditText.setText(subject);
        subjectEditText.requestFocus();
        subjectEditText.setSelection(TextUtils.isEmpty(subject) ? 0 : subject.length());
    }

    @Override
    public void setSubjectTitle(String title) {
        subjectTitleView.setText(title);
    }

    @Override
    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    @Override
    public void showAnonymous() {
        anonymousLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSubject() {
        subjectLayout.setVisibility(View.VISIBLE);
        // Moving focus to the subject takes it from the message field if that field had it, which
        // fires its focus listener with hasFocus false.
        subjectEditText.requestFocus();
    }

    @Override
    public void startThreadLoading() {
        // Each of the four loading methods opens a fresh sending dialog with its own progress and
        // failure text and the shared success text.
        showSendingView(getResources().getString(R.string.bbcourse_course_discussion_edit_form_create_loading_desc), getResources().getString(R.string.bbcourse_course_discussion_edit_form_dialog_success), getResources().getString(R.string.bbcourse_course_discussion_edit_form_create_loading_failed_desc));
    }

    @Override
    public void showErrorView(CommonException exception) {
        // Shows only the exception's message through the base class error display.
        showError(exception.getMessage());
    }

    @Override
    public void addReplyLoading() {
        showSendingView(getResources().getString(R.string.bbcourse_course_discussion_edit_form_create_reply_loading_desc), getResources().getString(R.string.bbcourse_course_discussion_edit_form_dialog_success), getResources().getString(R.string.bbcourse_course_discussion_edit_form_create_reply_loading_failed_desc));
    }

    @Override
    public void editReplyLoading() {
        showSendingView(getResources().getString(R.string.bbcourse_course_discussion_edit_form_update_reply_loading_desc), getResources().getString(R.string.bbcourse_course_discussion_edit_form_dialog_success), getResources().getString(R.string.bbcourse_course_discussion_edit_form_update_reply_loading_failed_desc));
    }

    @Override
    public void editThreadLoading() {
        showSendingView(getResources().getString(R.string.bbcourse_course_discussion_edit_form_update_loading_desc), getResources().getString(R.string.bbcourse_course_discussion_edit_form_dialog_success), getResources().getString(R.string.bbcourse_course_discussion_edit_form_update_loading_failed_desc));
    }

    @Override
    public void dismissSendingReplyWithError(final CommonError commonError, boolean isUnexpectedError) {
        // For an unexpected error, the ERROR modal is replaced with a generic unavailable message
        // and a close button before the dialog stops.
        if(isUnexpectedError){
            final BbKitAlertDialog.DialogModal errorModal =  new BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_fail, getResources().getString(R.string.bbcourse_discussion_thread_unavailable_error_msg),
                    null, null, R.string.bbcourse_course_discussion_edit_form_dialog_close, 0);
            sendingDialog.updateDialogModal(BbKitAlertDialog.DialogState.ERROR, errorModal);
        }
        // Replaces the listener set in showSendingView, so sendingDialog must already exist from a
        // loading method. A primary tap dismisses; forum errors then return with
        // navigate_to_thread false, thread errors with true, and any other error only dismisses.
        sendingDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener(){

            @Override
            public void onTapPrimaryButton() {
                sendingDialog.dismiss();
                if(commonError == CommonError.DISCUSSION_FORUM_UNAVAILABLE || commonError == CommonError.DISCUSSION_FORUM_DELETED){
                    startDiscussions(false);
                }else if(commonError == CommonError.DISCUSSION_THREAD_UNAVAILABLE || commonError == CommonError.DISCUSSION_THREAD_DELETED){
                    startDiscussions(true);
                }
            }

            @Override
            public void onTapSecondaryButton() {
            }
        });
        // Stops the dialog without force; dismissSendingView leaves it alone if it already reached
        // SUCCESS or ERROR.
        dismissSendingView(false);
    }

    @Override
    public void onComponentResult(int requestCode, int resultCode, Intent data){
        // The base class handles its own requests first; this override adds only the file picker
        // result.
        super.onComponentResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code falls through silently.
        if(requestCode == FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK){
            Uri uri = null;
            if(data != null){
                uri = data.getData();
            }
            Logr.info(TAG, "FilePickedResult: uri = " + uri);
            // Called even with a null uri, so the user sees the pick-file error toast; the error
            // log below is written only in that null case.
            attachPickedFile(uri);
            if(data != null){
                Uri dataUri = data.getData();
                if(dataUri != null){
                    return;
                }
            }
            Logr.error(TAG, "FilePickedResult: uri is NULL");
        }
    }


    /**
     * Finds every view, tints the add-attachment icon and routes all listeners to this fragment or
     * mPresenter; onViewCreated calls it before any other view work.
     */
    public final void initViews(View root) {
        keyboardAwareLayout = root.findViewById(R.id.bbcourse_discussion_edit_form_root);
        keyboardAwareLayout.setSoftKeyboardShowHideListener(mPresenter);
        cancelSubmitContainer = root.findViewById(R.id.bbcourse_discussion_edit_form_cancel_submit_container);
        addAttachmentContainer = root.findViewById(R.id.bbcourse_discussion_edit_form_add_attachment_container);
        ImageButton addAttachmentButton = addAttachmentContainer.findViewById(R.id.bbcourse_discussion_edit_form_attachment_add_btn);
        Drawable drawable = addAttachmentButton.getDrawable();
        ColorStateList colorStateList = getResources().getColorStateList(R.color.bbcourse_discussion_edit_form_attachment_add);
        // Applies the colour state list with SRC_ATOP tint mode so the icon colour follows the
        // button's pressed and enabled states.
        DrawableCompat.setTintList(DrawableCompat.wrap(drawable), colorStateList);
        DrawableCompat.setTintMode(DrawableCompat.wrap(drawable), PorterDuff.Mode.SRC_ATOP);
        addAttachmentButton.setOnClickListener(this);
        View doneButton = addAttachmentContainer.findViewById(R.id.bbcourse_discussion_edit_form_attachment_done_btn);
        // The done button has no branch of its own in onClick, so a tap only hides the keyboard.
        doneButton.setOnClickListener(this);
        replyAttachmentContainer = root.findViewById(R.id.bbcourse_discussion_edit_form_reply_attachment_container);
        attachmentAddingIndicatorContainer = root.findViewById(R.id.bbcourse_course_discussion_edit_form_attachment_adding_indicator_container);
        subjectTitleView = root.findViewById(R.id.subject_title);
        subjectEditText = root.findViewById(R.id.subject);
        messageTitleView = root.findViewById(R.id.message_title);
        messageEditText = root.findViewById(R.id.message_content);
        // Message focus serves as a second keyboard show/hide signal to the presenter, alongside
        // the keyboard-aware layout.
        messageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    mPresenter.onSoftKeyboardShown();
                }else{
                    mPresenter.onSoftKeyboardHidden();
                }
            }
        });
        cancelButton = root.findViewById(R.id.cancel_btn);
        postButton = root.findViewById(R.id.post_btn);
        postButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        subjectLayout = root.findViewById(R.id.subject_layout);
        anonymousLayout = root.findViewById(R.id.anonymous_layout);
        anonymousCheckBox = root.findViewById(R.id.anonymous_checkbox);

        postInfoView = root.findViewById(R.id.post_info_container);
        groupDescriptionView = root.findViewById(R.id.ll_group_description);

        // Pushes the full subject on every change, including the programmatic setText in
        // setSubject.
        subjectEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.setSubject(s.toString());
            }
        });

        messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty message shows the hint in italic; once text is typed the style returns
                // to regular.
                if(s.length() == 0)
                    messageEditText.setFontStyle(BbKitFontStyle.ITALIC);
                else
                    messageEditText.setFontStyle(BbKitFontStyle.REGULAR);
                mPresenter.setMessage(s.toString());
            }
        });

        anonymousCheckBox.setOnCheckedChangeListener(new BbKitCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(BbKitCheckBox checkBox, boolean status) {
                // Mirrors every checkbox change into the presenter's anonymous flag.
                mPresenter.setAnonymous(status);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the views are bound later in onViewCreated.
        return inflater.inflate(R.layout.bbcourse_course_discussion_edit_form_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Must run first, because the listeners below use messageEditText, postButton and
        // cancelButton.
        initViews(view);

        componentActivity = getComponentActivity();
        // Lets a long message scroll inside the outer ScrollView. The listener walks up to the
        // nearest ScrollView parent. When line height times line count exceeds the field height,
        // it stops the ScrollView from taking the gesture; for example, 20 px × 12 lines = 240 >
        // 200 px. ACTION_UP hands control back, and returning false keeps normal EditText touch
        // handling.
        messageEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewParent viewParent = v.getParent();
                while(!(viewParent instanceof ScrollView)){
                    viewParent = viewParent.getParent();
                }
                if(messageEditText.getLineHeight() * messageEditText.getLineCount() > messageEditText.getHeight()){
                    viewParent.requestDisallowInterceptTouchEvent(true);
                }
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    viewParent.requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        // One-shot listener, removed first so it runs after the first layout only. If the taller
        // button exceeds the min-height dimension, both get that height as their minimum. For
        // example, 120 and 96 px against 100 gives both 120; a taller button of 90 px changes
        // nothing.
        postButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                postButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final int buttonHeight = Math.max(postButton.getHeight(), cancelButton.getHeight());
                final int minHeightWithoutButton = getResources().getDimensionPixelSize(R.dimen.bbcourse_course_discussion_edit_form_bottom_container_min_height);
                if(buttonHeight > minHeightWithoutButton){
                    postButton.setMinimumHeight(buttonHeight);
                    cancelButton.setMinimumHeight(buttonHeight);
                }
            }
        });

        Bundle bundleArguments = getArguments();
        if(bundleArguments != null){
            // Names outside the four cases leave mode null, and it is passed to init as is.
            DiscussionEditFormMode mode = null;
            final String componentName = bundleArguments.getString("component_name");
            switch (componentName){
                case "course_discussion_start_thread":
                    mode = DiscussionEditFormMode.START_THREAD;
                    break;
                case "course_discussion_add_reply":
                    mode = DiscussionEditFormMode.ADD_REPLY;
                    break;
                case "course_discussion_edit_thread":
                    mode = DiscussionEditFormMode.EDIT_THREAD;
                    break;
                case "course_discussion_edit_reply":
                    mode = DiscussionEditFormMode.EDIT_REPLY;
                    break;
            }
            final String courseId = bundleArguments.getString("course_id");
            final String groupId = bundleArguments.getString("group_id");
            final String forumId = bundleArguments.getString("parent_folder_id");
            final String threadId = bundleArguments.getString("thread_id");
            final String editPostId = bundleArguments.getString("edit_post_id");
            final String replyPostId = bundleArguments.getString("target_post_id");
            // Flags arrive as strings; Boolean.parseBoolean is true only for "true" in any letter
            // case, so null or any other value gives false.
            final boolean isGradedGroup = Boolean.parseBoolean(bundleArguments.getString("is_graded_group"));
            final boolean allowsAnonymous = Boolean.parseBoolean(bundleArguments.getString("allows_anonymous"));
            final boolean isGraded = Boolean.parseBoolean(bundleArguments.getString("is_graded_thread"));
            // Missing content id becomes the empty string instead of null.
            final String activityContentId = bundleArguments.getString("thread_content_id", "");
            final boolean isOrganization = Boolean.parseBoolean(bundleArguments.getString("is_organization", ""));

            mPresenter.init(mode, courseId, groupId, forumId, threadId, editPostId, replyPostId, allowsAnonymous, isGradedGroup, isGraded,
                    activityContentId, isOrganization);
        }
        // Runs whether or not arguments were present.
        getToolbar().removeBackgroundShadow();
    }

    @Override
    public void onRequestPermissionsGranted(@NonNull String[] permissions) {
        // Any grant reported here reopens the picker that toPickFile could not open earlier.
        toPickFile();
    }

    /*
    ******** Sending dialog ********
     */
    public void showSendingView(String description, String successDescription, String errorDescription){
        // Each call builds a new dialog and replaces the reference. It maps four states to modals:
        // PREPARE with empty text, REPEAT with the progress description, and SUCCESS and ERROR
        // each with a close button.
        sendingDialog = BbKitAlertDialog.createCompoundDialog(true);
        final HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> dialogModalHashMap = new HashMap<>(4);
        dialogModalHashMap.put(BbKitAlertDialog.DialogState.PREPARE, new BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_prepare, "", null, null, 0, 0));
        dialogModalHashMap.put(BbKitAlertDialog.DialogState.REPEAT, new BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_repeat, description,
                "", null, 0, 0));
        dialogModalHashMap.put(BbKitAlertDialog.DialogState.SUCCESS, new BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_success, successDescription,
                null, null, R.string.bbcourse_course_discussion_edit_form_dialog_close, 0));
        dialogModalHashMap.put(BbKitAlertDialog.DialogState.ERROR, new BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_fail, errorDescription,
                null, null, R.string.bbcourse_course_discussion_edit_form_dialog_close, 0));
        sendingDialog.setDialogModalHashMap(dialogModalHashMap);
        // The dialog is shown before its listeners are set.
        sendingDialog.show(requireFragmentManager(), "modal_dialog_anim");
        sendingDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener(){

            @Override
            public void onTapPrimaryButton() {
                // A primary tap closes the dialog in PREPARE or ERROR. In SUCCESS it closes and
                // finishes with the result. In REPEAT, while sending, the tap does nothing.
                switch (sendingDialog.getDialogState()) {
                    case PREPARE:
                    case ERROR:
                        sendingDialog.dismiss();
                        break;
                    case SUCCESS:
                        sendingDialog.dismiss();
                        finishWithResult();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTapSecondaryButton() {

            }
        });
        // Finishing on a dismissal in the SUCCESS state also covers dismissals that don't come
        // from the primary button.
        sendingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(sendingDialog.getDialogState() == BbKitAlertDialog.DialogState.SUCCESS){
                    finishWithResult();
                }
            }
        });
    }

    public void finishWithResult() {
        // Tells the caller the post succeeded and its data must be reloaded, then finishes the
        // host activity captured in onViewCreated.
        Intent intent = new Intent();
        intent.putExtra("post_status", true);
        intent.putExtra("needs_reload_data", true);
        setResult(Activity.RESULT_OK, intent);
        componentActivity.finish();
    }

    @Override
    public void dismissSendingView(boolean force) {
        // Stops the dialog only while it is still in progress; a null dialog (nothing submitted
        // yet) or one already in SUCCESS or ERROR is left untouched. force is passed straight to
        // stop.
        if(sendingDialog != null && sendingDialog.getDialogState() != BbKitAlertDialog.DialogState.SUCCESS && sendingDialog.getDialogState() != BbKitAlertDialog.DialogState.ERROR) {
            sendingDialog.stop(force);
        }
    }

    @Override
    public void showFooterAddAttachmentButtons(boolean isShow) {
        addAttachmentContainer.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    @Override
    public void showFooterCancelSubmitButtons(boolean isShow) {
        cancelSubmitContainer.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    @Override
    public void updateSeedPostAttachment(List<DocumentAttribute> attachmentList){
        // Seed post attachments are shown only when the post info view has an additional info
        // part; its item clicks go to the presenter.
        if(postInfoView.getAdditionalInfo() != null){
            postInfoView.getAdditionalInfo().setItemClickListener(getPresenter());
            postInfoView.getAdditionalInfo().updateAttachmentView(attachmentList);
        }
    }

    @Override
    public void updateReplyAttachment(List<DocumentAttribute> attachmentList){
        // Both removal and click events of reply attachments go to the presenter before the list
        // is refreshed.
        replyAttachmentContainer.setAttachmentItemRemoveListener(getPresenter());
        replyAttachmentContainer.setItemClickListener(getPresenter());
        replyAttachmentContainer.updateAttachmentsList(attachmentList, true);
    }

    public void showAttachmentAddingIndicator(){
        // Resets a previous failure (hides the error icon, restores the title), starts the
        // rotating icon and slides the container up by its own height over 200 ms.
        attachmentAddingIndicatorContainer.findViewById(R.id.bbcourse_course_discussion_edit_form_attachment_adding_error_icon).setVisibility(View.GONE);
        ((TextView)attachmentAddingIndicatorContainer.findViewById(R.id.bbcourse_course_discussion_edit_form_attachment_adding_title)).setText(R.string.bbcourse_discussion_edit_form_attachment_adding_title);
        final View indicatorView = attachmentAddingIndicatorContainer.findViewById(R.id.bbcourse_discussion_edit_form_attachment_adding_indicator_icon);
        indicatorView.setVisibility(View.VISIBLE);
        final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bbcourse_discussion_edit_form_attachment_adding_indicator_rotate);
        indicatorView.startAnimation(animation);
        attachmentAddingIndicatorContainer.animate().translationY(-attachmentAddingIndicatorContainer.getHeight()).setDuration(200).start();
    }

    public void hideAttachmentAddingIndicator(boolean success){
        // Guards calls that arrive before initViews has set the container.
        if(attachmentAddingIndicatorContainer != null){
            if(success){
                // hide immediately, if success
                attachmentAddingIndicatorContainer.animate().translationY(0).setDuration(200).start();
            }else {
                // show an error icon
                attachmentAddingIndicatorContainer.findViewById(R.id.bbcourse_course_discussion_edit_form_attachment_adding_error_icon).setVisibility(View.VISIBLE);
                ((TextView)attachmentAddingIndicatorContainer.findViewById(R.id.bbcourse_course_discussion_edit_form_attachment_adding_title)).setText(R.string.bbcourse_discussion_edit_form_attachment_add_error);
                // On failure the spinner stops and is hidden, and the error stays visible for 2000
                // ms before the container slides back down.
                final View indicatorView = attachmentAddingIndicatorContainer.findViewById(R.id.bbcourse_discussion_edit_form_attachment_adding_indicator_icon);
                indicatorView.clearAnimation();
                indicatorView.setVisibility(View.INVISIBLE);
                attachmentAddingIndicatorContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        attachmentAddingIndicatorContainer.animate().translationY(0).setDuration(200).start();
                    }
                }, 2000);

            }
        }

    }

    public final void attachPickedFile(@Nullable Uri uri) {
        // A missing uri gets a toast and never shows the adding indicator.
        if(uri == null){
            Toast.makeText(getActivity(), getString(R.string.bbcourse_discussion_edit_form_attachment_pick_file_error), Toast.LENGTH_SHORT).show();
            return;
        }

        showAttachmentAddingIndicator();
        // Copies the picked content through a downloader chosen for the uri. Both callbacks return
        // early when the fragment is no longer added, so a late result touches no views. Only a
        // non-null path reaches mPresenter.addAttachment; an error or a null path shows the
        // failure indicator.
        ContentDownloader contentDownloader = ContentDownloaderFactory.get(BbBaseApplication.getInstance(), uri);
        ContentDownloaderListenerAdapter contentDownloaderListener = new ContentDownloaderListenerAdapter() {
            @Override
            public void onDownloadError(ContentDownloader contentDownloader, ContentDownloader.ContentDownloaderListener.ERROR_TYPE error_code) {
                if(!isAdded()){
                    return;
                }
                hideAttachmentAddingIndicator(false);
            }

            @Override
            public void onDownloadFinished(ContentDownloader contentDownloader, String filePath) {
                if(!isAdded()){
                    return;
                }
                if(filePath == null){
                    hideAttachmentAddingIndicator(false);
                }else{
                    hideAttachmentAddingIndicator(true);
                    mPresenter.addAttachment(filePath);
                }
            }
        };
        contentDownloader.getFile(null, uri.toString(), null, contentDownloaderListener);
    }

    @Override
    public void updatePostInfo(BbKitListItemData bbKitListItemData, DiscussionEditFormMode editFormMode, boolean needInitRatingView){
        // Non-null data shows the group description section and fills the post info, with web link
        // clicks opening the presenter's file view uri. Text and background colours are then
        // overridden. The rating view is set up only on request, and null data hides the section.
        if(bbKitListItemData != null){
            groupDescriptionView.setVisibility(View.VISIBLE);
            postInfoView.fillData(bbKitListItemData, new WebLinkClickListener() {
                @Override
                public void onWebLinkClicked(String originLink) {
                    startComponent(mPresenter.getFileViewUri(originLink));
                }
            });
            //change text color
            postInfoView.getPrimaryTextView().setTextColor(getResources().getColor(R.color.bbkit_dark_grey));
            postInfoView.getSecondaryTextView().setTextColor(getResources().getColor(R.color.bbkit_middle_grey));
            postInfoView.setBackgroundColor(getResources().getColor(R.color.bbkit_bg_grey));
            if(needInitRatingView){
                postInfoView.getPostInfoView();
            }
        }else{
            groupDescriptionView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getDateWithTimeAxString(final long date) {
        // Both date methods turn epoch milliseconds into a past relative date-time string and
        // differ only in the DateFormatUtil method used; requireContext throws if the fragment is
        // not attached.
        return DateFormatUtil.axPastDateTimeRelativeStringFromDate(new Date(date), requireContext());
    }

    @Override
    public String getDateWithTime(final long date) {
        return DateFormatUtil.pastDateTimeRelativeStringFromDate(new Date(date), requireContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses audio playback in the post info view whenever the fragment leaves the foreground.
        postInfoView.onPauseAudioPB();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter from the layout once the view is gone.
        keyboardAwareLayout.setSoftKeyboardShowHideListener(null);
    }

    @Override
    public void onClick(View v) {
        // Post is ignored while the presenter reports a submission in progress, which blocks
        // duplicate submits. Cancel notifies the presenter and then finishes the activity. The add
        // button opens the picker and returns without hiding the keyboard. Every other id,
        // including done, ends by hiding the keyboard for both fields.
        int id = v.getId();
        if(id == R.id.post_btn){
            if(mPresenter.isSubmitting()){
                return;
            }
            mPresenter.submit();
        }else if(id == R.id.cancel_btn){
            mPresenter.cancel();
            requireActivity().finish();
        }else if(id == R.id.bbcourse_discussion_edit_form_attachment_add_btn){
            toPickFile();
            return;
        }
        KeyboardUtil.hideKeyboard(getActivity(), subjectEditText);
        KeyboardUtil.hideKeyboard(getActivity(), messageEditText);
    }

    public final void toPickFile(){
        // When checkPermission returns false nothing opens here; the picker opens later through
        // onRequestPermissionsGranted.
        if(!checkPermission(STORAGE_PERMISSIONS)){
            return;
        }
        Intent intent = BbKitFilePickerUtil.createGetContentIntent();
        // Wraps the get-content intent in a chooser with the pick-file title.
        intent = Intent.createChooser(intent, getString(R.string.bbcourse_discussion_edit_form_attachment_pick_file_title));
        startActivityForResult(intent, FILE_REQUEST_CODE);
    }

    @Override
    public String getRequestPermissionDialogMessage(@NonNull String[] permissions) {
        // The storage permission message is formatted with the application's name.
        return getString(R.string.bbcourse_discussion_edit_form_permission_hint_storage_msg, BbBaseApplication.getInstance().getAppName());
    }

    @Override
    public String getRequestPermissionDialogTitle(@NonNull String[] permissions) {
        return getString(R.string.bbcourse_discussion_edit_form_permission_hint_dialog_title);
    }

    @Override
    public Logger getLogger(String loggerName) {
        // Loggers come from the TelemetryKit log manager by name.
        return TelemetryKit.getInstance().getLogManager().getLogger(loggerName);
    }
}
