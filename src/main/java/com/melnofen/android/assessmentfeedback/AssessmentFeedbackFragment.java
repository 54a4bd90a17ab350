/*
 * Modal screen for reading or editing feedback on a submission attempt. onViewCreated reads ids
 * from the arguments, wires the close, cancel and save controls, and asks the presenter to load
 * the feedback. The presenter answers through validateFeedback, which picks between an empty
 * editor, a read-only web view for drafts, and an editor prefilled with existing feedback. A text
 * watcher compares the input with the loaded text to decide whether Save is enabled. Saving hands
 * the text to the presenter and opens a progress dialog, and the presenter's saveFeedback result
 * moves that dialog to success or error.
 */
package com.melnofen.android.assessmentfeedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;
import com.melnofen.mobile.android.bbkit.view.BbKitWebViewClient;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class AssessmentFeedbackFragment extends ComponentFragment<AssessmentFeedbackPresenter> implements AssessmentFeedbackViewer {

    /**
     * Every argument is read as a string. is_organization is later turned into a boolean with
     * Boolean.parseBoolean, so null or anything other than a case-insensitive "true" counts as
     * false.
     */
    public static final String PARAM_COURSE_ID = "course_id";
    public static final String PARAM_OUTLINE_ID = "outline_id";
    public static final String PARAM_SUBMISSION_ID = "submission_id";
    public static final String PARAM_USER_ID = "user_id";
    public static final String PARAM_IS_ORGANIZATION = "is_organization";

    public String courseId;
    public String outlineId;
    public String submissionId;
    public String userId;
    public String isOrganization;

    public BbKitEditText commentInput;
    public WebView feedbackWebView;
    public LinearLayout warningLayout;
    public LinearLayout bottomButtonsLayout;
    public BbKitButton saveButton;
    public BbKitCheckBox dontShowAgainCheckBox;

    /**
     * Written in beforeTextChanged and read in afterTextChanged of the same edit: it records
     * whether the field was empty just before that edit.
     */
    public boolean textWasEmpty;
    /**
     * The baseline the watcher compares input against. validateFeedback sets it before it fills
     * the input, and the watcher sets it to "" on the first keystroke into empty feedback.
     */
    public String feedbackText;

    /**
     * Replaced on every showDialog. saveFeedback dereferences it, so the presenter's save callback
     * must only follow submitFeedback.
     */
    public BbKitAlertDialog alertDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.assessment_feedback_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        // Called before super so that getView(), which hideKeyboard dereferences, is still
        // available.
        hideKeyboard();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        commentInput = (BbKitEditText) view.findViewById(R.id.bket_feedback_comment);
        feedbackWebView = (WebView) view.findViewById(R.id.wv_feedback_comment);
        warningLayout = (LinearLayout) view.findViewById(R.id.ll_feedback_warning);
        bottomButtonsLayout = (LinearLayout) view.findViewById(R.id.ll_bottom_btns);
        ImageView closeIcon = (BbKitTintImageView) view.findViewById(R.id.iv_feedback_close);
        dontShowAgainCheckBox = (BbKitCheckBox) view.findViewById(R.id.cb_dont_show_again);
        BbKitButton cancelButton = (BbKitButton) view.findViewById(R.id.btn_cancel_footer);
        saveButton = (BbKitButton) view.findViewById(R.id.btn_save_footer);
        setTitle(getResources().getString(R.string.bbassessment_feedback_navigation_title));
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Arguments are read on first creation, and again on the new instance that a state
        // restore makes, whose fields start unset.
        if (null == savedInstanceState || null == courseId) {
            Bundle args = getArguments();
            if (null != args) {
                courseId = args.getString(PARAM_COURSE_ID);
                outlineId = args.getString(PARAM_OUTLINE_ID);
                submissionId = args.getString(PARAM_SUBMISSION_ID);
                userId = args.getString(PARAM_USER_ID);
                isOrganization = args.getString(PARAM_IS_ORGANIZATION);
            }
        }
        // Links tapped inside the read-only feedback go through this client rather than the
        // WebView's own navigation.
        feedbackWebView.setWebViewClient(createWebViewClient());

        BbKitWebViewHelper.applyCommonWebSettings(feedbackWebView);
        feedbackWebView.getSettings().setUseWideViewPort(false);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideWarning();
                applyDontShowAgainChoice();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyDontShowAgainChoice();
                hideKeyboard();
                closeFragmentAfterCancel();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyDontShowAgainChoice();
                hideKeyboard();
                submitFeedback();
            }
        });
        setupCommentWatcher();

        // Requests a refresh on every view creation, including a restore, and the result arrives
        // later through validateFeedback.
        getPresenter().loadFeedback(courseId, outlineId, submissionId, Boolean.parseBoolean(isOrganization), userId, true);
    }

    /**
     * Keeps the stored preference in line with the checkbox: checked writes true, unchecked writes
     * false. The checkbox is also set to its own state, so both always agree after this call.
     */
    public void applyDontShowAgainChoice() {
        if (dontShowAgainCheckBox.isChecked()) {
            setDontShowAgainChecked(true);
            saveDontShowAgain();
        } else {
            setDontShowAgainChecked(false);
            clearDontShowAgain();
        }
    }

    public BbKitWebViewClient createWebViewClient() {
        return new BbKitWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Open links in the file view component
                startComponent(AssessmentFeedbackComponent.FileView.componentUri(getCourseId(), getSubmissionId(), url, getIsOrganization()));
                // Returning true stops the WebView from loading the URL itself, because the file
                // view component opens it instead.
                return true;
            }
        };
    }

    @Override
    public void validateFeedback(boolean isDraft, String feedback) {
        feedbackText = feedback;
        if (StringUtil.isEmpty(feedback)) {
            hideWarning();
            showBottomButtons();
            disableSaveButton();
            focusCommentInput();
        } else {
            // Read-only: show a webView instead of the comment input
            if (isDraft) {
                hideWarning();
                hideBottomButtons();
                showWebFeedback(feedback);
                hideKeyboard();
            } else {
                commentInput.setText(feedback);
                showBottomButtons();
                focusCommentInput();

                // The warning banner is shown only while the stored don't-show-again flag is
                // false, and the checkbox is set to match that flag.
                if (getAndroidPrefs().getBoolean(AssessmentFeedbackComponent.IS_DONT_SHOW_AGAIN)) {
                    hideWarning();
                    setDontShowAgainChecked(true);
                } else {
                    showWarning();
                    setDontShowAgainChecked(false);
                }
            }
        }
    }

    @Override
    public void saveFeedback(boolean isSuccess) {
        // Moves the dialog to its success or error state. The dialog's listener then decides what
        // each button does.
        alertDialog.stop(isSuccess);
    }

    @NonNull
    public static AndroidPrefs getAndroidPrefs() {
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }

    public final void disableSaveButton() {
        saveButton.setEnabled(false);
    }

    public final void enableSaveButton() {
        saveButton.setEnabled(true);
    }

    public final void setDontShowAgainChecked(boolean isChecked) {
        dontShowAgainCheckBox.setChecked(isChecked);
    }

    public final void saveDontShowAgain() {
        getAndroidPrefs().saveBoolean(AssessmentFeedbackComponent.IS_DONT_SHOW_AGAIN, true);
    }

    public final void clearDontShowAgain() {
        getAndroidPrefs().saveBoolean(AssessmentFeedbackComponent.IS_DONT_SHOW_AGAIN, false);
    }

    public final void showBottomButtons() {
        bottomButtonsLayout.setVisibility(View.VISIBLE);
    }

    public final void hideBottomButtons() {
        bottomButtonsLayout.setVisibility(View.GONE);
    }

    public final void showWarning() {
        warningLayout.setVisibility(View.VISIBLE);
    }

    public final void hideWarning() {
        warningLayout.setVisibility(View.GONE);
    }

    /**
     * Worked cases: if the loaded text is "Good", typing "Good!" enables Save, while editing back
     * to "Good" or clearing the field disables it. If the loaded text is empty, the first
     * keystroke enables Save and sets the baseline to "". After that, any non-empty text stays
     * enabled, and deleting everything disables Save again.
     */
    public final void setupCommentWatcher() {
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textWasEmpty = StringUtil.isEmpty(s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (textWasEmpty && StringUtil.isEmpty(feedbackText)) {
                    // Feedback is null and the user has typed some text in
                    enableSaveButton();
                    feedbackText = "";
                } else if (!StringUtil.equals(feedbackText, text) && !StringUtil.isEmpty(text)) {
                    // Feedback is not null and the user has just changed some text
                    enableSaveButton();
                } else {
                    disableSaveButton();
                }
            }
        });
    }

    public final void focusCommentInput() {
        commentInput.requestFocus();
        // The cursor goes to the end of any prefilled text so that the user continues after it,
        // then the soft keyboard is opened.
        if (StringUtil.isEmpty(commentInput.getInputText())) {
            commentInput.setSelection(0);
        } else {
            commentInput.setSelection(commentInput.getInputText().length());
        }
        KeyboardUtil.showKeyboard(requireContext());
    }

    public final void hideKeyboard() {
        // There is no activity once the fragment is detached, so the method does nothing then.
        if (null == getActivity()) {
            return;
        }
        KeyboardUtil.hideKeyboard(getActivity(), getView().getRootView());
    }

    public final void showWebFeedback(String feedback) {
        commentInput.setVisibility(View.GONE);
        feedbackWebView.setVisibility(View.VISIBLE);
        // With the school base URL, relative links and images in the feedback HTML resolve against
        // that site.
        String baseUrl = CommonUtil.getSchoolBaseUrl();
        String data = BbKitWebViewHelper.getBeautifiedHtml(feedback);

        feedbackWebView.loadDataWithBaseURL(baseUrl, data, "text/html", "UTF-8", null);
    }

    /**
     * Sends the current input, not feedbackText. The ERROR state's retry button calls this again,
     * which opens a fresh dialog.
     */
    public final void submitFeedback() {
        getPresenter().saveSubmissionFeedback(courseId, Boolean.parseBoolean(isOrganization), outlineId, submissionId, commentInput.getInputText());
        showDialog();
    }

    private String getCourseId() {
        return courseId;
    }

    private String getSubmissionId() {
        return submissionId;
    }

    private String getIsOrganization() {
        return isOrganization;
    }

    private void closeFragmentAfterCancel() {
        finish();
    }

    private void closeFragmentAfterSave() {
        finish();
    }

    @Override
    public AssessmentFeedbackPresenter createPresenter() {
        // The data provider must be an AssessmentFeedbackDataProvider, or this cast throws
        // ClassCastException.
        return new AssessmentFeedbackPresenter(this, (AssessmentFeedbackDataProvider) getDataProvider());
    }

    /**
     * Builds a four-state dialog. PREPARE and REPEAT show the saving text, SUCCESS offers a close
     * button, and ERROR offers retry and cancel buttons.
     */
    public void showDialog() {
        alertDialog = BbKitAlertDialog.createCompoundDialog(true);
        HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> dialogModalHashMap = new HashMap<>(4);
        dialogModalHashMap.put(BbKitAlertDialog.DialogState.PREPARE, new BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_prepare,
                getResources().getString(R.string.bbassessment_feedback_alert_saving), null, null, 0, 0));
        dialogModalHashMap.put(BbKitAlertDialog.DialogState.REPEAT, new BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_repeat,
                getResources().getString(R.string.bbassessment_feedback_alert_saving), null, null, 0, 0));
        dialogModalHashMap.put(BbKitAlertDialog.DialogState.SUCCESS, new BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_success,
                getResources().getString(R.string.bbassessment_feedback_alert_success),
                "", "", R.string.bbassessment_feedback_alert_button_close, 0));
        dialogModalHashMap.put(BbKitAlertDialog.DialogState.ERROR, new BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_fail,
                getResources().getString(R.string.bbassessment_feedback_alert_fail),
                "", null, R.string.bbassessment_feedback_alert_button_try,
                R.string.bbassessment_feedback_alert_button_cancel));
        alertDialog.setDialogModalHashMap(dialogModalHashMap);
        alertDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            @Override
            public void onTapPrimaryButton() {
                // The primary button closes the screen in SUCCESS and in PREPARE, and in ERROR it
                // dismisses the dialog and submits again.
                switch (alertDialog.getDialogState()) {
                    case SUCCESS:
                        hideKeyboard();
                        alertDialog.dismiss();
                        closeFragmentAfterSave();
                        break;
                    case ERROR:
                        alertDialog.dismiss();
                        submitFeedback();
                        break;
                    case PREPARE:
                        hideKeyboard();
                        alertDialog.dismiss();
                        closeFragmentAfterSave();
                        break;
                    default:
                        break;

                }
            }

            @Override
            public void onTapSecondaryButton() {
                // The secondary button only dismisses the dialog, in PREPARE or ERROR, and leaves
                // the screen open with the text still in place.
                switch (alertDialog.getDialogState()) {
                    case PREPARE:
                    case ERROR:
                        alertDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        alertDialog.show(this.requireFragmentManager(), AssessmentFeedbackComponent.FEEDBACK_DIALOG_SUBMIT);
    }
}
