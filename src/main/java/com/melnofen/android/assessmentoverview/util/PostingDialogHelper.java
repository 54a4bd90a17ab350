/*
 * Drives one posting confirmation dialog through its states and reports to the listener.
 * showPostingDialog builds the dialog once with a DialogModal for each of PREPARE, REPEAT, SUCCESS
 * and ERROR; later calls only refresh the title and message and reset the state to PREPARE. A
 * primary tap in PREPARE or ERROR notifies onPostDialogStart and starts the dialog's progress, and
 * the caller then passes the outcome to stop, which forwards it to the dialog. Dismissing while in
 * SUCCESS calls onPostDialogDone. restoreAlertDialog attaches this helper again as the button and
 * dismiss listener after recreation.
 */
package com.melnofen.android.assessmentoverview.util;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.data.PostGradeStrategy;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.util.HashMap;

/**
 * The type Posting dialog helper.
 */
public class PostingDialogHelper implements BbKitAlertDialog.AlertDialogListener, DialogInterface.OnDismissListener {

    /**
     * The interface On posting dialog button click listener.
     */
    public interface OnPostingDialogButtonClickListener {
        /**
         * On post dialog done.
         */
        void onPostDialogDone();

        /**
         * On post dialog start.
         */
        void onPostDialogStart();
    }

    /**
     * Tag used both to show the dialog and to find it again after recreation.
     */
    private final static String POSTING_DIALOG_TAG = "ALERT_DIALOG_TAG_POSTING";

    private OnPostingDialogButtonClickListener listener;

    private PostingDialog postingDialog;

    /**
     * Restore alert dialog.
     *
     * @param fm the fm
     */
    public void restoreAlertDialog(FragmentManager fm) {
        Fragment f = fm.findFragmentByTag(POSTING_DIALOG_TAG);
        if (f != null && f instanceof BbKitAlertDialog) {
            // The restored fragment becomes the dialog again, and this helper takes back its
            // button and dismiss callbacks.
            postingDialog = (PostingDialog) f;
            postingDialog.setAlertDialogListener(this);
            postingDialog.setOnDismissListener(this);
        }
    }

    /**
     * Instantiates a new Posting dialog helper.
     *
     * @param listener the listener
     */
    public PostingDialogHelper(@NonNull OnPostingDialogButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only a dismissal in SUCCESS counts as done; a cancel in PREPARE or a close after ERROR
        // dismisses without telling the listener.
        if (postingDialog.getDialogState() == BbKitAlertDialog.DialogState.SUCCESS) {
            listener.onPostDialogDone();
        }
    }

    @Override
    public void onTapPrimaryButton() {
        // The primary button's role depends on state: confirm in PREPARE, retry in ERROR, close in
        // SUCCESS, matching the button texts in showPostingDialog; REPEAT ignores it.
        switch (postingDialog.getDialogState()) {
            case PREPARE:
            case ERROR:
                // The listener is told first so posting can begin while the dialog shows progress.
                listener.onPostDialogStart();
                postingDialog.start();
                // Shows the compound view again and restores the title and message layout that
                // were saved when it was hidden in PREPARE.
                postingDialog.setCompoundVisibility(true);
                break;
            case SUCCESS:
                postingDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTapSecondaryButton() {
        // Secondary acts as cancel in PREPARE and close in ERROR; the SUCCESS modal sets no
        // secondary button text.
        switch (postingDialog.getDialogState()) {
            case PREPARE:
            case ERROR:
                postingDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Stop.
     *
     * @param result the result
     */
    public void stop(boolean result) {
        // The outcome is handed to the dialog, so showPostingDialog or restoreAlertDialog must
        // have set it first.
        postingDialog.stop(result);
    }

    /**
     * Shows the posting confirmation dialog.
     *
     * @param fm               the fragment manager
     * @param numberOfStudents the number of students
     * @param strategy         the post grade strategy
     */
    public void showPostingDialog(FragmentManager fm, int numberOfStudents, PostGradeStrategy strategy) {
        // The plural form is picked by numberOfStudents, and the same number is formatted into the
        // title; for example, 3 selects the plural form and fills in 3.
        String title = AssessmentOverviewUtil.getQuantityString(R.plurals.bbassessment_overview_post_confirm_dialog_title, numberOfStudents, numberOfStudents);
        // BASE_ON_USER gets the ultra description, and every other strategy gets the learn
        // description.
        String message = AssessmentOverviewUtil.getString(strategy == PostGradeStrategy.BASE_ON_USER ? R.string.bbassessment_overview_post_confirm_dialog_desc_ultra :
                R.string.bbassessment_overview_post_confirm_dialog_desc_learn);

        if (postingDialog == null) {
            // With autoStart false, the dialog waits in PREPARE for the confirm tap.
            postingDialog = PostingDialog.createPostingDialog(false);
            HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> dialogModalHashMap = new HashMap<>(4);
            dialogModalHashMap.put(BbKitAlertDialog.DialogState.PREPARE,
                    new BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_prepare, title,
                            message, null, R.string.bbassessment_overview_posting_button_confirm, R.string.bbassessment_overview_posting_button_cancel));

            // REPEAT has no title, message or buttons, only its loading animation array.
            dialogModalHashMap.put(BbKitAlertDialog.DialogState.REPEAT,
                    new BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_repeat, null,
                            null, null, 0, 0));

            dialogModalHashMap.put(BbKitAlertDialog.DialogState.SUCCESS,
                    new BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_success,
                            AssessmentOverviewUtil.getString(R.string.bbassessment_overview_post_success_dialog_title),
                            AssessmentOverviewUtil.getString(R.string.bbassessment_overview_post_success_dialog_desc), null, R.string.bbassessment_overview_posting_button_close, 0));

            dialogModalHashMap.put(BbKitAlertDialog.DialogState.ERROR,
                    new BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_fail,
                            AssessmentOverviewUtil.getString(R.string.bbassessment_overview_post_fail_dialog_title),
                            AssessmentOverviewUtil.getString(R.string.bbassessment_overview_post_fail_dialog_desc), null, R.string.bbassessment_overview_posting_button_retry,
                            R.string.bbassessment_overview_posting_button_close));
            postingDialog.setDialogModalHashMap(dialogModalHashMap);
            postingDialog.setAlertDialogListener(this);
            postingDialog.setOnDismissListener(this);
        } else {
            // For a reused dialog, the new text is only stored and is applied in onCreateView; the
            // state goes back to PREPARE so the confirm and cancel buttons return.
            postingDialog.updateData(title, message);
            postingDialog.setDialogState(BbKitAlertDialog.DialogState.PREPARE);
        }
        postingDialog.show(fm, POSTING_DIALOG_TAG);
    }

    /**
     * The type Posting dialog.
     */
    public static class PostingDialog extends BbKitAlertDialog {

        /**
         * Text set by updateData; when the title is non-empty, onCreateView uses it in place of
         * the text from the base dialog.
         */
        private String title;

        private String message;

        /**
         * Title gravity and message alignment saved when the compound view is hidden and put back
         * when it is shown; before the first hide, both hold 0.
         */
        private int titleGravity;

        private int messageAlignment;

        /**
         * The Portrait top margin.
         */
        int portraitTopMargin = 0;

        /**
         * The Tablet top margin.
         */
        int tabletTopMargin = 0;

        /**
         * Create posting dialog posting dialog.
         *
         * @param autoStart the auto start
         * @return the posting dialog
         */
        public static PostingDialog createPostingDialog(boolean autoStart) {
            // AUTO_START goes in the arguments bundle, which the fragment manager keeps across
            // recreation.
            PostingDialog postingDialog = new PostingDialog();
            Bundle args = new Bundle();
            args.putBoolean("AUTO_START", autoStart);
            postingDialog.setArguments(args);
            return postingDialog;
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = super.onCreateView(inflater, container, savedInstanceState);
            // In PREPARE, the compound view starts hidden and the layout switches to the centered
            // title.
            if (mDialogState == DialogState.PREPARE) {
                setCompoundVisibility(false);
            }
            // Applied only when updateData supplied a non-empty title; the message is set with it,
            // even if it is null.
            if (!StringUtil.isEmpty(title)) {
                mTitle.setText(title);
                mMsg.setText(message);
            }

            return v;
        }

        /**
         * Shows or hides the compound view and adjusts the title and message layout.
         *
         * @param visible whether the compound view is shown
         */
        public void setCompoundVisibility(boolean visible) {
            if (mCompoundView != null) {
                mCompoundView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
            // Showing restores the saved gravity and alignment, while hiding first saves the
            // current values, so a hide must come before a show for the original layout to return.
            if (visible) {
                mTitle.setGravity(titleGravity);
                mMsg.setTextAlignment(messageAlignment);
            } else {
                titleGravity = mTitle.getGravity();
                messageAlignment = mMsg.getTextAlignment();
                mTitle.setGravity(Gravity.CENTER);
                mMsg.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            }


            // In portrait, the title's own top margin changes; on a tablet in other orientations,
            // the margin of the title's parent changes; otherwise, margins stay as they are.
            if (DeviceUtil.isPortrait(mTitle.getContext())) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mTitle.getLayoutParams();
                if (visible) {
                    // A saved margin of 0, or none saved yet, leaves the current margin in place.
                    if (portraitTopMargin > 0) {
                        params.topMargin = portraitTopMargin;
                    }
                } else {
                    // The current margin is saved before being replaced, so a later show can
                    // restore it.
                    portraitTopMargin = params.topMargin;
                    params.topMargin = AssessmentOverviewUtil.getDimensionPixelOffset(R.dimen.bbassessment_overview_post_dialog_top_margin);
                }
                mTitle.setLayoutParams(params);
            } else if (DeviceUtil.isTablet(mTitle.getContext())) {
                View parent = (View) mTitle.getParent();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
                if (visible) {
                    if (tabletTopMargin > 0) {
                        params.topMargin = tabletTopMargin;
                    }
                } else {
                    tabletTopMargin = params.topMargin;
                    // On tablets, hiding removes the parent's top margin entirely.
                    params.topMargin = 0;
                }
                parent.setLayoutParams(params);
            }
        }

        /**
         * Sets dialog state.
         *
         * @param dialogState the dialog state
         */
        public void setDialogState(DialogState dialogState) {
            // Only the state field changes here; onCreateView reads it when the view is next
            // created.
            mDialogState = dialogState;
        }

        /**
         * Update data.
         *
         * @param title   the title
         * @param message the message
         */
        public void updateData(String title, String message) {
            // Stored only; it takes effect when onCreateView runs again.
            this.title = title;
            this.message = message;
        }
    }

}
