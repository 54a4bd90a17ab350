/*
 * Runs a feedback form in which the user picks a category, writes a comment and enters an email,
 * then sends them through the presenter. Each text edit and each spinner selection goes through
 * reportInputChanged, which hands trimmed input to the presenter; the presenter then calls back
 * setLabel4SendButton and setSendButtonEnabled. Pressing send asks the presenter to send, which
 * calls showSendingView and later dismissSendingView; the loading bar then calls
 * onLoadingAnimationFinish, which finishes the screen or shows the error. The sending flag and
 * sendException carry state across that sequence, and confirmLeave reads sending.
 */
package com.melnofen.android.feedback.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.feedback.FeedbackProvider;
import com.melnofen.android.feedback.FeedbackProvider.CategoryType;
import com.melnofen.android.feedback.R;
import com.melnofen.android.feedback.view.FeedBackButton;
import com.melnofen.android.feedback.view.SpinnerLayout;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;

public class FeedbackActivity extends BaseComponentActivity<FeedbackPresenter>
        implements FeedbackViewer, View.OnClickListener, TextWatcher, BbKitLoadingBar.LoadingListener,
        BbToolbar.OnToolbarChildClickListener,
        AdapterView.OnItemSelectedListener {

    /**
     * onItemSelected maps spinner position p to CategoryType.values()[p - 1], so the label at
     * index i is shown for the constant at ordinal i; reordering either list mislabels the choice.
     */
    public static final int[] CATEGORY_TYPE_LABELS = new int[]{
            R.string.bbfeedback_category_type_question,
            R.string.bbfeedback_category_type_problem,
            R.string.bbfeedback_category_type_feature,
            R.string.bbfeedback_category_type_like,
            R.string.bbfeedback_category_type_other
    };

    public SpinnerLayout categoryPicker;
    public BbKitEditText commentInput;
    public BbKitEditText emailInput;
    public BbKitButton cancelButton;
    public FeedBackButton sendButton;
    public BbToolbar toolbar;

    public BbKitLoadingBar loadingBar;
    /**
     * True from showSendingView until onLoadingAnimationFinish; while it is set, confirmLeave
     * neither finishes nor shows the leave dialog when input exists.
     */
    public boolean sending = false;
    /**
     * Holds the failure from dismissSendingView until the loading animation ends, then is cleared
     * after its message is shown so a later failure cannot reuse it.
     */
    public CommonException sendException;
    /**
     * Built on the first confirmLeave that needs it and reused afterwards.
     */
    public BbKitAlertDialog leaveDialog;
    public String categoryHint;

    /**
     * Null means no category is chosen; the presenter keeps send disabled and refuses to send in
     * that case.
     */
    public CategoryType categoryType;

    @Override
    public FeedbackPresenter createPresenter() {
        // The cast requires the data provider to be a FeedbackProvider; any other type throws
        // ClassCastException here.
        return new FeedbackPresenter(this, (FeedbackProvider) getDataProvider());
    }

    @Override
    public String getScreenTag() {
        return "feedback";
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbfeedback_activity);


        categoryPicker = (SpinnerLayout) findViewById(R.id.category_picker_container);
        commentInput = (BbKitEditText) findViewById(R.id.feedback_comment);
        emailInput = (BbKitEditText) findViewById(R.id.feedback_email);

        cancelButton = (BbKitButton) findViewById(R.id.feedback_cancel_btn);
        sendButton = (FeedBackButton) findViewById(R.id.feedback_send_btn);
        toolbar = (BbToolbar) findViewById(R.id.bb_toolbar);
        toolbar.setTitle(getString(R.string.bbfeedback_component_name));
        setTitle(getString(R.string.bbfeedback_component_name));
        toolbar.setNavIconStyle(Component.Mode.MODAL);
        toolbar.setOnToolbarChildClickListener(this);

        sendButton.setOnClickListener(this);
        categoryPicker.setOnItemSelectedListener(this);
        categoryHint = getString(R.string.bbfeedback_hint_category_type);
        categoryPicker.setHideFirstItem(true);
        // the hidden first item acts as the hint
        categoryPicker.getAdapter().add(categoryHint);
        // The hint sits at adapter position 0, so the five labels take positions 1 to 5, matching
        // the offset used in onItemSelected.
        for (int typeLabel : CATEGORY_TYPE_LABELS) {
            categoryPicker.getAdapter().add(getString(typeLabel));
        }

        cancelButton.setOnClickListener(this);
        commentInput.addTextChangedListener(this);
        emailInput.addTextChangedListener(this);
        // A fresh start with no saved state sets both fields to empty text.
        String savedComment = "";
        String savedEmail = "";
        if (savedInstanceState != null) {
            savedComment = savedInstanceState.getString(SAVED_COMMENT);
            savedEmail = savedInstanceState.getString(SAVED_EMAIL);
            String savedCategoryType = savedInstanceState.getString(SAVED_CATEGORY_TYPE);
            // The category key is written only when a category was chosen, so a missing value
            // leaves categoryType null; valueOf throws on a name that is not a constant.
            if (!StringUtil.isEmpty(savedCategoryType)) {
                categoryType = CategoryType.valueOf(savedCategoryType);
            }
        }
        commentInput.setText(savedComment);
        emailInput.setText(savedEmail);

        loadingBar = new BbKitLoadingBar();

        // Phones are locked to portrait; tablets keep whatever orientation they have.
        if (!DeviceUtil.isTablet(this)) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SAVED_COMMENT, commentInput.getInputText());
        outState.putString(SAVED_EMAIL, emailInput.getInputText());
        // Leaving the key out for a null category matches the empty check on restore in onCreate.
        if (categoryType != null) {
            outState.putString(SAVED_CATEGORY_TYPE, categoryType.toString());
        }
    }

    @Override
    public void showSendingView() {
        // Only the two text inputs are disabled; the spinner and buttons stay as they are.
        sending = true;
        commentInput.setEnabled(false);
        emailInput.setEnabled(false);
        loadingBar.showInTargetView(sendButton);
    }

    @Override
    public void dismissSendingView(boolean success, CommonException sendException) {
        if (loadingBar != null) {
            // Passing this as the listener makes the bar call onLoadingAnimationFinish once its
            // animation ends; the exception is stored for that callback.
            loadingBar.dismiss(success, this);
            this.sendException = sendException;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // do nothing
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs on each edit of either field, so the send button state follows every keystroke.
        reportInputChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.feedback_cancel_btn) {
            confirmLeave();
        } else if (view.getId() == R.id.feedback_send_btn) {
            // The raw text is sent here; only reportInputChanged trims it.
            mPresenter.sendFeedback(commentInput.getInputText(), emailInput.getInputText(), categoryType);
        }
    }

    @Override
    public void onLoadingAnimationFinish(boolean success) {
        sending = false;
        // On success the screen closes; on failure the inputs are re-enabled and the error bar
        // shown only when a CommonException was recorded.
        if (success) {
            finish();
        } else {
            if (sendException != null) {
                commentInput.setEnabled(true);
                emailInput.setEnabled(true);
                new BbKitErrorBar(BbKitErrorBar.ErrorStyle.CriticalError, sendException.getMessage())
                        .showFromBottom(sendButton);
                sendException = null;
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, final View view, int position, long l) {
        // Example: position 0 is the hint and gives null; position 3 gives
        // CategoryType.values()[2].
        if (position > 0) {
            categoryType = CategoryType.values()[position - 1];
        } else {
            categoryType = null;
        }
        reportInputChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Losing the selection counts as no category, which disables send.
        categoryType = null;
        reportInputChanged();
    }

    @Override
    public void onBackPressed() {
        confirmLeave();
    }

    public final void confirmLeave() {
        String feedbackContent = commentInput.getInputText().trim();
        String email = emailInput.getInputText().trim();
        // Example: comment "  ", email "" and no category trim to empty, so the screen closes
        // without asking.
        if (StringUtil.isEmpty(feedbackContent) && StringUtil.isEmpty(email) && categoryType == null) {
            finish();
        } else if (!sending) {
            if (null == leaveDialog) {
                // The primary button carries the cancel label and only closes the dialog; the
                // secondary carries the leave label and closes the screen.
                leaveDialog = BbKitAlertDialog.createAlertDialog(0,
                        getString(R.string.bbfeedback_leave_dialog_title),
                        getString(R.string.bbfeedback_leave_dialog_body),
                        null,
                        R.string.bbfeedback_leave_dialog_btn_cancel,
                        R.string.bbfeedback_leave_dialog_btn_leave);
                leaveDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
                    @Override
                    public void onTapPrimaryButton() {
                        leaveDialog.dismiss();
                    }

                    @Override
                    public void onTapSecondaryButton() {
                        leaveDialog.dismiss();
                        FeedbackActivity.this.finish();
                    }
                });
            }
            // Reached only when there is input and no send is running; during a send, leaving does
            // nothing.
            leaveDialog.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onNavigationIconClick() {
        confirmLeave();
    }

    @Override
    public void onMenuIconClick() {
        // no menu
    }

    public final void reportInputChanged() {
        // Trimming here means a comment of only spaces counts as empty and keeps send disabled.
        mPresenter.onTextChanged(commentInput.getInputText().trim(),
                emailInput.getInputText().trim(), categoryType);
    }

    @Override
    public boolean isValidEmail(String email) {
        // Empty input returns false without matching; otherwise the trimmed text is matched
        // against the platform email pattern.
        if (StringUtil.isEmpty(email))
            return false;
        else
            return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    @Override
    public void setLabel4SendButton() {
        // Uses the untrimmed field text; isValidEmail trims it before matching.
        sendButton.setEmailValid(isValidEmail(emailInput.getInputText()));
    }

    @Override
    public void setSendButtonEnabled(boolean buttonEnabled) {
        // Acts only on a real change, so repeated calls from each keystroke do not reapply colors.
        if (sendButton.isEnabled() != buttonEnabled) {
            if (DeviceUtil.isTablet(this)) {
                int tabletBgColor = buttonEnabled ?
                        R.color.bbfeedback_btn_color_tablet_send_bg_enable
                        : R.color.bbfeedback_btn_color_tablet_send_bg_disable;
                // Tablets change only the background color; phones below also change the title
                // color.
                sendButton.setBackgroundColorForState(getResources().getColor(tabletBgColor), null);
            } else {
                int bgColor = buttonEnabled ? R.color.bbfeedback_btn_bg_color
                        : R.color.bbfeedback_btn_bg_color_disable;
                int textColor = buttonEnabled ? R.color.bbfeedback_btn_color_normal
                        : R.color.bbfeedback_btn_color_send_disable;
                sendButton.setBackgroundColorForState(getResources().getColor(bgColor), null);
                sendButton.setTitleColorForState(getResources().getColor(textColor), null);
            }
            sendButton.setEnabled(buttonEnabled);
            // Keeps the button fully opaque in both states, so only the colors above mark it as
            // disabled.
            sendButton.setAlpha(1f);
        }
    }
}
