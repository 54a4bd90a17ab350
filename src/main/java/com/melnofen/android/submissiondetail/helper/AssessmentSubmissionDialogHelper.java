/*
 * Manages the modal dialogs of the assessment submission screen: one shared common dialog, whose
 * title, body and buttons are filled in per dialog type, and a separate password dialog with its
 * own layout. A show method records dialogType and errorCode, then shows the dialog. The dialog is
 * given this helper as its refresh listener, and refreshView fills its content. Button taps come
 * back through onTapPrimaryButton and onTapSecondaryButton, which hand the stored type and error
 * code to the callbacks. dialogType and errorCode are saved to and restored from the
 * instance-state Bundle, and resumeDialog shows again whichever dialog was recorded; each show
 * path dismisses the other dialog first.
 */
package com.melnofen.android.submissiondetail.helper;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.SubmissionException;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.android.submissiondetail.dialog.AssessmentCustomDialog;
import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionFragment;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingIndicator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Acts as both the button listener and the refresh listener for both dialogs, so refreshView must
 * tell the two dialogs apart by identity, and the tap handlers report whichever type was recorded
 * last.
 */
public class AssessmentSubmissionDialogHelper implements BbKitAlertDialog.AlertDialogListener,
        AssessmentCustomDialog.RefreshViewListener {

    //region Dialog types
    @IntDef({ASSESSMENT_DIALOG_FORCE_COMPLETE, ASSESSMENT_DIALOG_FORCE_COMPLETE_FOR_DRAFT, ASSESSMENT_DIALOG_TIMER_END,
            ASSESSMENT_DIALOG_SUBMIT_CONFIRM, ASSESSMENT_DIALOG_EXIT_CONFIRM,
            ASSESSMENT_DIALOG_EXIT_CONFIRM_FORCE_COMPLETE, ASSESSMENT_DIALOG_PASSWORD,
            ASSESSMENT_DIALOG_ERROR_HANDLER, ASSESSMENT_DIALOG_TIMER_END_PREVIEW
    , ASSESSMENT_DIALOG_FILE_EXISTED, ASSESSMENT_DIALOG_NONE
    , ASSESSMENT_DIALOG_PREVIEW_ADD_CONTENT,ASSESSMENT_DIALOG_AUTO_TIMER_OFF
    , ASSESSMENT_DIALOG_ASSIGNMENT_SUBMIT_CONFIRM})

    @Retention(RetentionPolicy.SOURCE)
    public @interface AssessmentDialogType {
    }

    /**
     * Type values must stay distinct because one commonDialog serves every non-password type, and
     * the stored dialogType alone selects its content in refreshView.
     */
    public static final int ASSESSMENT_DIALOG_FORCE_COMPLETE = 0;
    public static final int ASSESSMENT_DIALOG_FORCE_COMPLETE_FOR_DRAFT = 1;
    public static final int ASSESSMENT_DIALOG_TIMER_END = 2;
    public static final int ASSESSMENT_DIALOG_SUBMIT_CONFIRM = 3;
    public static final int ASSESSMENT_DIALOG_EXIT_CONFIRM = 4;
    public static final int ASSESSMENT_DIALOG_EXIT_CONFIRM_FORCE_COMPLETE = 5;
    /**
     * PASSWORD is the one type shown through passwordDialog instead of commonDialog; isDialogShown
     * and resumeDialog branch on it.
     */
    public static final int ASSESSMENT_DIALOG_PASSWORD = 6;
    public static final int ASSESSMENT_DIALOG_ERROR_HANDLER = 7;
    public static final int ASSESSMENT_DIALOG_TIMER_END_PREVIEW = 8;
    public static final int ASSESSMENT_DIALOG_FILE_EXISTED = 9;
    public static final int ASSESSMENT_DIALOG_PREVIEW_ADD_CONTENT = 10;
    public static final int ASSESSMENT_DIALOG_AUTO_TIMER_OFF = 11;
    public static final int ASSESSMENT_DIALOG_ASSIGNMENT_SUBMIT_CONFIRM=12;
    /**
     * NONE means no dialog is pending: dismissAll sets it, resumeDialog does nothing for it, and
     * restoring a saved NONE leaves the current type untouched.
     */
    public static final int ASSESSMENT_DIALOG_NONE = -1;
    //endregion

    public interface AssessmentsDialogCallbacks {
        /**
         * On click primary dialog button call back.
         *
         * @param dType
         *            the dialog type @link {@link AssessmentDialogType}
         */
        void onPrimaryButtonClick(@AssessmentDialogType int dType, SubmissionException.AssessmentErrorCode errorCode);

        /**
         * On click secondary dialog button call back.
         */
        void onSecondaryButtonClick(@AssessmentDialogType int dType, SubmissionException.AssessmentErrorCode errorCode);

        /**
         * Supplies the listener that refreshView attaches to the password loading indicator each
         * time the password dialog's view is filled.
         */
        BbKitLoadingIndicator.BbLoadingCallback getPasswordLoadingCallback();
    }

    @Nullable
    public AssessmentCustomDialog commonDialog = null;  // Initialize when use. Managed by Android.
    @Nullable
    public AssessmentCustomDialog passwordDialog = null;
    /**
     * Both views are looked up in refreshView for the password dialog and stay null until that has
     * run, so getPasswordFromDialog and hideKeyboard check for null.
     */
    @Nullable
    public BbKitEditText passwordEditText = null;
    @Nullable
    public BbKitLoadingIndicator loadingIndicator = null;

    /**
     * The same two keys are used by onSaveInstanceState to write and by
     * onRestoreFromSaveInstanceState to read, so they must match.
     */
    public String saveDialogTypeKey = "SAVE_INSTANCE_DIALOG_TYPE";
    public String saveErrorCodeKey = "SAVE_INSTANCE_ERROR_CODE";
    /**
     * Holds the type from the last show call even when nothing was shown because the fragment was
     * not resumed; that lets resumeDialog show it later.
     */
    @AssessmentDialogType
    public int dialogType = ASSESSMENT_DIALOG_NONE;
    /**
     * Read in refreshView only for ERROR_HANDLER, but it is passed to the callbacks for every
     * type, so other show methods carry the current value through unchanged.
     */
    public SubmissionException.AssessmentErrorCode errorCode = null;

    public AssessmentsDialogCallbacks callbacks;
    public AssessmentSubmissionFragment fragment;
    /**
     * Set by showTimerEndDialog before the dialog is shown, then read by refreshView to choose the
     * TIMER_END_PREVIEW message.
     */
    public boolean timerAutoSubmit;
    /**
     * Selects the organization variants of the preview and add-content strings in refreshView.
     */
    public boolean isOrganization;

    public AssessmentSubmissionDialogHelper(AssessmentSubmissionFragment fragment, AssessmentsDialogCallbacks callbacks, boolean isOrgCourse) {
        this.fragment = fragment;
        this.callbacks = callbacks;
        this.isOrganization = isOrgCourse;
    }

    /**
     * Does nothing for a null dialog or one that is not showing, so callers can pass either field
     * at any time.
     */
    public final void dismissDialog(AssessmentCustomDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void dismissAll() {
        // Clearing the type first keeps resumeDialog from showing a dismissed dialog again;
        // errorCode is left as it was.
        this.dialogType = ASSESSMENT_DIALOG_NONE;
        dismissDialog(commonDialog);
        dismissDialog(passwordDialog);
    }

    public final void initDialog(AssessmentCustomDialog dialog, String tag) {
        // reset binds the dialog to the current fragment, tag and refresh listener. Dialogs
        // recovered from the fragment manager need this so they call back into this helper.
        // Non-cancelable is the default; refreshView makes some types cancelable again.
        dialog.reset(this.fragment, tag, this);
        dialog.setCancelable(false);
        dialog.setAlertDialogListener(this);
    }

    public final void showCommonDialog(@AssessmentDialogType int dType, SubmissionException.AssessmentErrorCode errorCode) {
        // Type and error code are stored before the resumed check, so a call made while paused
        // still leaves them for resumeDialog to use.
        this.dialogType = dType;
        this.errorCode = errorCode;
        if (this.fragment.isResumed()) {
            dismissDialog(passwordDialog);
            if (this.commonDialog == null) {
                // The blank title and message and the OK/Cancel labels are placeholders;
                // refreshView sets the real text for each type.
                this.commonDialog = new AssessmentCustomDialog.Builder(fragment, "DIALOG_SUBMISSION_COMMON", this)
                        .setTitle(" ").setMsg(" ").setPositiveButton(R.string.ok)
                        .setNegativeButton(R.string.cancel).build();
                initDialog(this.commonDialog, "DIALOG_SUBMISSION_COMMON");
            }
            this.commonDialog.show();
        }
    }

    public String getPasswordFromDialog() {
        // Returns an empty string before the password view has been bound.
        return passwordEditText == null ? "" : passwordEditText.getText().toString();
    }

    public void hideKeyboard() {
        if(this.passwordEditText!=null) {
            this.passwordEditText.clearFocus();
            KeyboardUtil.hideKeyboard(passwordEditText.getContext(), passwordEditText);
        }
    }

    public boolean isDialogShown(@AssessmentDialogType int dType) {
        // The password dialog is checked by visibility alone. The common dialog must also match
        // the stored type because one instance serves all types; for example, with EXIT_CONFIRM
        // showing, isDialogShown(SUBMIT_CONFIRM) returns false.
        if (dType == ASSESSMENT_DIALOG_PASSWORD) {
            return passwordDialog != null && passwordDialog.isShowing();
        }
        return this.commonDialog != null && this.commonDialog.isShowing() && dType == this.dialogType;
    }

    public void onRestoreFromSaveInstanceState(Bundle savedInstanceState) {
        // A saved NONE does not overwrite the current type, but errorCode is always replaced by
        // the saved value.
        int dialogType = savedInstanceState.getInt(this.saveDialogTypeKey, ASSESSMENT_DIALOG_NONE);
        if (dialogType != ASSESSMENT_DIALOG_NONE) {
            this.dialogType = dialogType;
        }
        this.errorCode = BundleUtil.getFromBundle(savedInstanceState, this.saveErrorCodeKey, SubmissionException.AssessmentErrorCode.class);

        // The tags must match those given to the builders in showPasswordDialog and
        // showCommonDialog. Dialogs that the fragment manager recreated are adopted and
        // re-initialised so their listeners point to this helper.
        Fragment fragment = this.fragment.requireFragmentManager().findFragmentByTag("DIALOG_SUBMISSION_PASSWORD");
        if (fragment != null) {
            this.passwordDialog = (AssessmentCustomDialog) fragment;
            initDialog(this.passwordDialog, "DIALOG_SUBMISSION_PASSWORD");
        }
        fragment = this.fragment.requireFragmentManager().findFragmentByTag("DIALOG_SUBMISSION_COMMON");
        if (fragment != null) {
            this.commonDialog = (AssessmentCustomDialog) fragment;
            initDialog(this.commonDialog, "DIALOG_SUBMISSION_COMMON");
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        // Saves only the type and error code; the dialog fragments themselves are found again by
        // tag on restore.
        outState.putInt(this.saveDialogTypeKey, dialogType);
        BundleUtil.saveIntoBundle(outState, saveErrorCodeKey, this.errorCode, SubmissionException.AssessmentErrorCode.class);
    }

    @Override
    public void onTapPrimaryButton() {
        // Shared by both dialogs; a tap on the password dialog reports PASSWORD because
        // showPasswordDialog records that type.
        callbacks.onPrimaryButtonClick(dialogType, this.errorCode);
    }

    @Override
    public void onTapSecondaryButton() {
        callbacks.onSecondaryButtonClick(dialogType, this.errorCode);
    }

    @Override
    public void refreshView(AssessmentCustomDialog dialog) {
        // The dialogs are compared by reference to decide which layout to fill; a dialog that is
        // neither field is left untouched.
        if (dialog == passwordDialog) {
            // The views are looked up again on each refresh so the fields point at the dialog's
            // current view hierarchy.
            loadingIndicator = passwordDialog.getCustomView().findViewById(R.id.animation_password);
            loadingIndicator.setColorStyle(BbKitLoadingIndicator.ColorStyle.MAGENTA_GREEN);
            loadingIndicator.setListener(callbacks.getPasswordLoadingCallback());

            passwordEditText = passwordDialog.getCustomView().findViewById(R.id.password);
            passwordEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is set by setPasswordDialogLoadingViewFinished; tapping the field
                    // after a failed check clears the text. That change runs afterTextChanged,
                    // which resets the indicator and disables OK.
                    Object tag = v.getTag();
                    if (tag != null && tag.equals("password_incorrect")) {
                        passwordEditText.setText(null);
                    }
                }
            });
            passwordEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs on every edit: it clears the ok or error state the indicator showed and
                    // enables OK only when text is present, e.g. typing "a" enables it and
                    // deleting it disables it again.
                    loadingIndicator.reset();
                    boolean enabled = !TextUtils.isEmpty(passwordEditText.getEditableText().toString());
                    passwordDialog.getPositiveButton().setEnabled(enabled);
                }
            });
            // OK starts disabled and is enabled only once afterTextChanged sees text.
            passwordDialog.getPositiveButton().setEnabled(false);
            passwordEditText.requestFocus();
            KeyboardUtil.showKeyboard(passwordDialog.requireContext());
        } else if (dialog == commonDialog) {

            // Each refresh starts from a baseline of non-cancelable, title visible and second
            // button hidden, so settings from a type shown earlier on this reused instance do not
            // carry over; cases that need cancel or the second button turn them back on.
            commonDialog.setCancelable(false);
            commonDialog.setTitleVisible(true);
            commonDialog.getNegativeButton().setVisibility(View.GONE);
            // Types without a case here keep the baseline and whatever text the dialog already
            // held.
            switch (this.dialogType) {
                case ASSESSMENT_DIALOG_TIMER_END:
                    commonDialog.setTitle(AssessmentResUtil.getString(R.string.bbassessment_submission_dialog_title_out_of_time_force));
                    commonDialog.setBodyText(AssessmentResUtil.getString(R.string.bbassessment_submission_dialog_msg_out_of_time_force));
                    commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.ok));
                    break;
                case ASSESSMENT_DIALOG_FORCE_COMPLETE:
                    commonDialog.setTitle(AssessmentResUtil.getString(R.string.bbassessment_submission_forced_completion_dialog_title));
                    commonDialog.setBodyText(AssessmentResUtil.getString(R.string.bbassessment_submission_forced_completion_dialog_msg));
                    commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.bbassessment_submission_forced_completion_dialog_yes));
                    commonDialog.getNegativeButton().setVisibility(View.VISIBLE);
                    commonDialog.setNegativeButton(AssessmentResUtil.getString(R.string.bbassessment_submission_forced_completion_dialog_no));
                    break;
                case ASSESSMENT_DIALOG_FORCE_COMPLETE_FOR_DRAFT:
                    commonDialog.setTitle(AssessmentResUtil.getString(R.string.bbassessment_submission_forced_completion_dialog_title));
                    commonDialog.setBodyText(AssessmentResUtil.getString(R.string.bbassessment_submission_dialog_msg_out_of_time_force));
                    commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.bbassessment_submission_ok_upper));
                    break;
                case ASSESSMENT_DIALOG_TIMER_END_PREVIEW:
                    commonDialog.setTitle(AssessmentResUtil.getString(R.string.bbassessment_submission_dialog_title_out_of_time_preview));
                    // Four messages are chosen by isOrganization and timerAutoSubmit; for example,
                    // an organization with auto-submit off gets the organization preview message
                    // without auto text.
                    int msgResID = isOrganization ? R.string.bbassessment_submission_dialog_msg_out_of_time_preview_auto_organization
                            : R.string.bbassessment_submission_dialog_msg_out_of_time_preview_auto;
                    if(!timerAutoSubmit) {
                        msgResID = isOrganization ? R.string.bbassessment_submission_dialog_msg_out_of_time_preview_organization
                                : R.string.bbassessment_submission_dialog_msg_out_of_time_preview;
                    }
                    // The coursework name from the fragment's user submission is passed as the
                    // format argument of the message.
                    commonDialog.setBodyText(AssessmentResUtil.getString(msgResID,fragment.getUserSubmission().getInitParameter().getCourseworkName()));
                    commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.bbassessment_submission_dialog_out_of_time_preview_exit));
                    commonDialog.getNegativeButton().setVisibility(View.VISIBLE);
                    commonDialog.setNegativeButton(AssessmentResUtil.getString(R.string.bbassessment_submission_dialog_out_of_time_preview_continue));
                    break;
                case ASSESSMENT_DIALOG_ASSIGNMENT_SUBMIT_CONFIRM:
                    commonDialog.setTitle(AssessmentResUtil.getString(R.string.bbassessment_submission_dialog_title_submit_confirm_assignment));
                    commonDialog.setBodyText(AssessmentResUtil.getString(R.string.bbassessment_submission_dialog_msg_submit_confirm));
                    commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.bbassessment_submission_bt_submit));
                    commonDialog.getNegativeButton().setVisibility(View.VISIBLE);
                    commonDialog.setNegativeButton(AssessmentResUtil.getString(R.string.cancel));
                    break;
                case ASSESSMENT_DIALOG_SUBMIT_CONFIRM:

                    commonDialog.setTitle(AssessmentResUtil.getString(R.string.bbassessment_submission_dialog_title_submit_confirm_test));
                    commonDialog.setBodyText(AssessmentResUtil.getString(R.string.bbassessment_submission_dialog_msg_submit_confirm));
                    commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.bbassessment_submission_bt_submit));
                    commonDialog.getNegativeButton().setVisibility(View.VISIBLE);
                    commonDialog.setNegativeButton(AssessmentResUtil.getString(R.string.cancel));
                    break;
                case ASSESSMENT_DIALOG_EXIT_CONFIRM:
                    // Exit confirmations and the file and add-content notices can be cancelled,
                    // unlike the baseline.
                    commonDialog.setCancelable(true);
                    commonDialog.setTitle(AssessmentResUtil.getString(R.string.bbassessment_submission_exit_dialog_title));
                    commonDialog.setBodyText(AssessmentResUtil.getString(R.string.bbassessment_submission_exit_dialog_msg));
                    commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.bbassessment_submission_confirm));
                    commonDialog.getNegativeButton().setVisibility(View.VISIBLE);
                    commonDialog.setNegativeButton(AssessmentResUtil.getString(R.string.cancel));
                    break;
                case ASSESSMENT_DIALOG_EXIT_CONFIRM_FORCE_COMPLETE:
                    commonDialog.setCancelable(true);
                    commonDialog.setTitle(AssessmentResUtil.getString(R.string.bbassessment_submission_exit_dialog_title));
                    commonDialog.setBodyText(AssessmentResUtil.getString(R.string.bbassessment_submission_force_complete_exit_confirm));
                    commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.bbassessment_submission_exit_dialog_continue));
                    break;
                case ASSESSMENT_DIALOG_ERROR_HANDLER:
                    // Error dialogs start without a title; only IpRestrictedToSubmit makes it
                    // visible again and sets one.
                    commonDialog.setTitleVisible(false);
                    // Error codes not listed set no body or button text here.
                    switch (errorCode) {
                        case ResponseCodeAttemptCleared:
                            commonDialog.setTitleVisible(false);
                            commonDialog.setBodyText(AssessmentResUtil.getString(R.string.bbassessment_submission_detail_attempt_cleared_error));
                            commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.ok));
                            break;
                        case AlreadySubmitted:
                            commonDialog.setBodyText(AssessmentResUtil.getString(R.string.bbassessment_submission_error_dialog_already_submitted));
                            commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.bbassessment_submission_error_dialog_draft_found_new_attempt_yes));
                            // AlreadySubmitted is the only error that offers a second button, so
                            // the callbacks can get either button for it.
                            commonDialog.getNegativeButton().setVisibility(View.VISIBLE);
                            commonDialog.setNegativeButton(AssessmentResUtil.getString(R.string.bbassessment_submission_forced_completion_dialog_no));
                            break;
                        case IpRestrictedToSubmit:
                            commonDialog.setTitleVisible(true);
                            commonDialog.setTitle(AssessmentResUtil.getString(R.string.bbassessment_submission_start_error_restriction_title));
                            commonDialog.setBodyText(AssessmentResUtil.getString(R.string.bbassessment_submission_start_error_restriction));
                            commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.ok));
                            break;
                        case DraftExist:
                            commonDialog.setBodyText(AssessmentResUtil.getString(R.string.bbassessment_submission_error_dialog_new_draft_found));
                            commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.ok));
                            break;
                        case NewDraftVersionFound:
                            commonDialog.setBodyText(AssessmentResUtil.getString(R.string.bbassessment_submission_error_dialog_draft_found_new_attempt));
                            commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.ok));
                            break;
                        case NoAttemptsLeft:
                            commonDialog.setBodyText(AssessmentResUtil.getString(R.string.bbassessment_submission_error_dialog_no_attempt));
                            commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.ok), this);
                            break;
                    }
                    break;
                case ASSESSMENT_DIALOG_FILE_EXISTED:
                    commonDialog.setCancelable(true);
                    commonDialog.setTitle(AssessmentResUtil.getString(R.string.bbassessment_submission_file_existed_title));
                    commonDialog.setBodyText(AssessmentResUtil.getString(R.string.bbassessment_submission_file_existed_message));
                    commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.bbassessment_submission_ok_upper));
                    break;
                case ASSESSMENT_DIALOG_PREVIEW_ADD_CONTENT:
                    commonDialog.setCancelable(true);
                    commonDialog.setTitle(AssessmentResUtil.getString(R.string.bbassessment_submission_add_content_dialog_title));
                    commonDialog.setBodyText(AssessmentResUtil.getString(isOrganization ? R.string.bbassessment_submission_add_content_dialog_msg_organization : R.string.bbassessment_submission_add_content_dialog_msg));
                    commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.bbassessment_submission_add_content_dialog_done));
                    break;
                case ASSESSMENT_DIALOG_AUTO_TIMER_OFF:
                    commonDialog.setTitle(AssessmentResUtil.getString(R.string.bbassessment_submission_time_up_title));
                    commonDialog.setBodyText(AssessmentResUtil.getString(R.string.bbassessment_submission_time_up_description));
                    commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.bbassessment_submission_submit_now_button));
                    commonDialog.getNegativeButton().setVisibility(View.VISIBLE);
                    commonDialog.setNegativeButton(AssessmentResUtil.getString(R.string.bbassessment_submission_continue_button));
                    break;
            }
        }
    }

    public void resumeDialog() {
        // Shows the recorded dialog again, for example after a restore or a call made while the
        // fragment was paused; NONE shows nothing.
        if (this.dialogType != ASSESSMENT_DIALOG_NONE) {
            if (this.dialogType == ASSESSMENT_DIALOG_PASSWORD) {
                showPasswordDialog();
            } else {
                showCommonDialog(this.dialogType, this.errorCode);
            }
        }
    }

    public void setPasswordDialogEnabled(boolean enabled) {
        // Only passwordDialog is checked; the edit text and indicator are expected to be bound by
        // an earlier refreshView. Disabling also starts the loading animation while the password
        // is checked, but enabling does not stop it.
        if (passwordDialog != null) {
            passwordEditText.setEnabled(enabled);
            passwordDialog.getPositiveButton().setEnabled(enabled);
            passwordDialog.getNegativeButton().setEnabled(enabled);
            if (!enabled) {
                this.loadingIndicator.loading();
            }
        }
    }

    public void setPasswordDialogLoadingViewFinished(boolean success) {
        // The tag drives the click listener in refreshView, and the ok or error state lasts until
        // the next edit resets the indicator.
        if (success) {
            this.loadingIndicator.setOk();
            this.passwordEditText.setTag("password_correct");
        } else {
            this.loadingIndicator.setError();
            this.passwordEditText.setTag("password_incorrect");
        }
    }

    public void showErrorHandlerDialog(SubmissionException.AssessmentErrorCode errorCode) {
        // The error code is stored here and again in showCommonDialog, so the callbacks get it
        // when a button is tapped.
        this.errorCode = errorCode;
        showCommonDialog(ASSESSMENT_DIALOG_ERROR_HANDLER, this.errorCode);
    }

    public void showExitConfirmDialog() {
        // Like the other simple show methods, it passes the current errorCode through unchanged.
        showCommonDialog(ASSESSMENT_DIALOG_EXIT_CONFIRM, this.errorCode);
    }

    public void showExitConfirmForceCompleteDialog() {
        showCommonDialog(ASSESSMENT_DIALOG_EXIT_CONFIRM_FORCE_COMPLETE, this.errorCode);
    }

    public void showFileExistedDialog() {
        showCommonDialog(ASSESSMENT_DIALOG_FILE_EXISTED, this.errorCode);
    }

    public void showForceCompleteDialog(){
        showCommonDialog(ASSESSMENT_DIALOG_FORCE_COMPLETE,this.errorCode);
    }
    public void showForceCompleteDialogForDraft(){
        showCommonDialog(ASSESSMENT_DIALOG_FORCE_COMPLETE_FOR_DRAFT,this.errorCode);
    }
    public void showPasswordDialog() {
        // Unlike showCommonDialog, it neither checks that the fragment is resumed nor clears
        // errorCode; it just records PASSWORD and shows the dialog.
        dismissDialog(this.commonDialog);
        this.dialogType = ASSESSMENT_DIALOG_PASSWORD;
        if (passwordDialog == null) {
            this.passwordDialog = new AssessmentCustomDialog.Builder(fragment, "DIALOG_SUBMISSION_PASSWORD", this)
                    .setCustomLayoutId(R.layout.bbassessment_submission_inc_password_dialog)
                    .setPositiveButton(R.string.bbassessment_submission_ok_upper).setNegativeButton(R.string.cancel).build();
            initDialog(this.passwordDialog, "DIALOG_SUBMISSION_PASSWORD");
        }
        this.passwordDialog.show();
    }

    public void showPreviewAddContentDialog() {
        showCommonDialog(ASSESSMENT_DIALOG_PREVIEW_ADD_CONTENT, this.errorCode);
    }

    public void showSubmitConfirmDialog(Submission submission){
        // TEST content gets the test confirmation title; any other content type gets the
        // assignment title, with the same body and buttons.
        int type=( submission.getContentType()== ContentType.TEST
                ?ASSESSMENT_DIALOG_SUBMIT_CONFIRM
                :ASSESSMENT_DIALOG_ASSIGNMENT_SUBMIT_CONFIRM);
        showCommonDialog(type, this.errorCode);
    }
    public void showTimerEndDialog(boolean preview,boolean autoSubmit) {
        // Closes the fragment's adapter dialog and stores autoSubmit for refreshView before
        // choosing a type. With auto-submit off and a non-instructor user, AUTO_TIMER_OFF is shown
        // and the fragment's timer is started. Otherwise preview chooses between the two timer-end
        // types; for example, preview true and autoSubmit false for an instructor gives
        // TIMER_END_PREVIEW with the message without auto text.
        this.fragment.dismissAdapterDialog();
        timerAutoSubmit=autoSubmit;
        if(!timerAutoSubmit && !CommonUtil.isInstructor()) {
            showCommonDialog(ASSESSMENT_DIALOG_AUTO_TIMER_OFF, this.errorCode);
            this.fragment.startTimerOnceAlertShown();
        }else {
            showCommonDialog(preview ? ASSESSMENT_DIALOG_TIMER_END_PREVIEW : ASSESSMENT_DIALOG_TIMER_END, this.errorCode);
        }
    }
}
