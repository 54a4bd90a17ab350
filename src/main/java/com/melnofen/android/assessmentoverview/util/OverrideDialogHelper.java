/*
 * Decides, when a submission is picked for an override, whether to warn first or pass the request
 * straight to the listener given at construction. A submission with no id gets an OK-only dialog
 * and is never forwarded. One already in the OVERRIDE state gets a custom confirm dialog, unless a
 * checkbox state saved on an earlier continue says to skip it. Any other submission goes directly
 * to onContinueOverrideSubmission. The list, clicked index and grade status are held in fields
 * between showing the confirm dialog and the tap that continues, and the host must call
 * restoreAlertDialog after recreation so that restored dialogs report back here again.
 */
package com.melnofen.android.assessmentoverview.util;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.assessmentoverview.data.SubmissionState;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Helper class to show the override dialog.
 */
public class OverrideDialogHelper extends BbKitAlertDialog.AlertDialogListenerAdapter implements BbKitAlertDialog.CustomViewStateChangeListener {

    /**
     * The interface On override dialog button click listener.
     */
    public interface OnOverrideDialogButtonClickListener {
        /**
         * Callback when override is confirmed
         *
         * @param selectedItems the array list of selected submission items.
         * @param clickedItem   the clicked submission item
         * @param gradeStatus   the grade status
         */
        void onContinueOverrideSubmission(List<SubmissionItem> selectedItems, SubmissionItem clickedItem, GradeStatus gradeStatus);
    }

    /**
     * Fragment tag used to show the confirm dialog and to find it again in restoreAlertDialog.
     */
    private final static String OVERRIDE_DIALOG_TAG = "ALERT_DIALOG_TAG_OVERRIDE";

    /**
     * Fragment tag for the OK-only dialog shown when the clicked submission has no id.
     */
    private final static String USER_OVERRIDE_DIALOG_TAG = "ALERT_DIALOG_TAG_USER_OVERRIDE";

    /**
     * Key in the default shared preferences holding the checkbox state saved on continue; when
     * true, showOverrideDialog skips the dialog and continues at once.
     */
    private final static String PREFERENCE_KEY_OVERRIDE_DIALOG_NO = "PREFERENCE_KEY_OVERRIDE_DIALOG_NO";

    /**
     * Bundle keys written by onSaveInstanceState and read back by restoreAlertDialog.
     */
    private final static String SAVE_OVERRIDE_SUBMISSION_ITEM_INDEX = "SAVE_OVERRIDE_SUBMISSION_ITEM_INDEX";

    private final static String SAVE_OVERRIDE_GRADE_STATUS = "SAVE_OVERRIDE_GRADE_STATUS";

    private AppCompatActivity activity;

    /**
     * Position of the clicked item in selectedItems, set by showOverrideDialog; it is -1 if the
     * list lacks the item.
     */
    private int itemIndex;

    private List<SubmissionItem> selectedItems;

    private OnOverrideDialogButtonClickListener listener;

    /**
     * Both dialogs are created on first need and then reused, or replaced by the fragment that
     * restoreAlertDialog finds.
     */
    private BbKitAlertDialog userOverrideDialog;

    private BbKitAlertDialog overrideDialog;

    /**
     * Checkbox from the confirm dialog's custom layout, bound in onViewAttached and read when
     * continue is tapped.
     */
    private BbKitCheckBox noCheckBox;

    private GradeStatus gradeStatus;

    /**
     * Checks whether the clicked submission can be overridden and shows the matching dialog if needed.
     *
     * @param selectedItems the selected submission items
     * @param clickedItem   the submission item join button clicked
     * @param gradeStatus   the grade status
     */
    public void checkOverrideSubmission(List<SubmissionItem> selectedItems, SubmissionItem clickedItem, GradeStatus gradeStatus) {
        // With no submission id, only the OK dialog is shown; its primary tap just dismisses, so
        // the listener is not called for this click.
        if (StringUtil.isEmpty(clickedItem.getSubmissionId())) {
            if (userOverrideDialog == null) {
                userOverrideDialog = BbKitAlertDialog.createOkayAlertDialog(0,
                        AssessmentOverviewUtil.getString(R.string.bbassessment_overview_user_override_dialog_title),
                        AssessmentOverviewUtil.getString(R.string.bbassessment_overview_user_override_dialog_desc),
                        null);
            }
            userOverrideDialog.setAlertDialogListener(this);
            // The OK-only dialog has no custom view, so any custom-view listener left on it is
            // cleared.
            userOverrideDialog.setCustomViewStateChangeListener(null);
            userOverrideDialog.show(activity.getSupportFragmentManager(), USER_OVERRIDE_DIALOG_TAG);
        } else if (AssessmentOverviewUtil.hasState(clickedItem.getState(), SubmissionState.OVERRIDE)) {
            showOverrideDialog(selectedItems, clickedItem, gradeStatus);
        } else {
            // Not in the OVERRIDE state: no confirmation is needed, so the request goes straight
            // on.
            listener.onContinueOverrideSubmission(selectedItems, clickedItem, gradeStatus);
        }
    }

    /**
     * Instantiates a new Override dialog helper.
     *
     * @param activity the activity
     * @param listener the listener
     */
    public OverrideDialogHelper(@NonNull AppCompatActivity activity, @NonNull OnOverrideDialogButtonClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    private void showOverrideDialog(List<SubmissionItem> selectedItems, SubmissionItem clickedItem, final GradeStatus gradeStatus) {
        // indexOf matches by equals and gives -1 when the clicked item is not in the list.
        this.itemIndex = selectedItems.indexOf(clickedItem);
        this.selectedItems = selectedItems;
        this.gradeStatus = gradeStatus;

        // The preference is read on the io scheduler so disk access stays off the main thread; the
        // result returns to the main thread because showing a dialog touches fragments.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer s) {
                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
                        return sp.getBoolean(PREFERENCE_KEY_OVERRIDE_DIALOG_NO, false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // A stored true means the user chose to skip the confirmation, so the
                        // override continues with no dialog.
                        if (aBoolean) {
                            continueOverride();
                        } else {
                            if (overrideDialog == null) {
                                overrideDialog = BbKitAlertDialog.createCustomDialog(R.layout.bbassessment_overview_custom_override,
                                        R.string.bbassessment_overview_override_button_continue,
                                        R.string.bbassessment_overview_override_button_cancel);
                            }
                            // Listeners are set again on every show, since a reused or restored
                            // dialog may not have them.
                            overrideDialog.setAlertDialogListener(OverrideDialogHelper.this);
                            overrideDialog.setCustomViewStateChangeListener(OverrideDialogHelper.this);
                            overrideDialog.show(activity.getSupportFragmentManager(), OVERRIDE_DIALOG_TAG);
                        }
                    }
                });

    }

    /**
     * Looks the clicked item up by the stored index, so it also works after restoreAlertDialog
     * brings back only the index. Example: itemIndex -1 becomes 0, so the first selected item is
     * passed.
     */
    private void continueOverride() {
        if (listener != null) {
            int index = Math.max(0, itemIndex);
            SubmissionItem clickedItem = selectedItems.get(index);
            listener.onContinueOverrideSubmission(selectedItems, clickedItem, gradeStatus);
        }
    }

    /**
     * On save instance state.
     *
     * @param outState the out state
     */
    public void onSaveInstanceState(final Bundle outState) {
        // Only the index and grade status are written here.
        outState.putInt(SAVE_OVERRIDE_SUBMISSION_ITEM_INDEX, itemIndex);
        outState.putSerializable(SAVE_OVERRIDE_GRADE_STATUS, gradeStatus);
    }

    @Override
    public void onTapPrimaryButton(final BbKitAlertDialog dialog) {
        // Every dialog is dismissed first; only the confirm dialog leads further, so a tap on the
        // OK-only dialog ends here.
        dialog.dismiss();
        if (dialog == overrideDialog) {
            // Save
            final Boolean preference = noCheckBox.isChecked();
            // Continue
            if (listener != null) {
                // The listener runs first, and the checkbox state is stored afterwards on the io
                // scheduler without waiting.
                continueOverride();

                Observable.just(preference)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                // getActivity is null once the dialog has been detached, and the
                                // write is then skipped.
                                if (dialog.getActivity() != null) {
                                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(dialog.getActivity());
                                    sp.edit().putBoolean(PREFERENCE_KEY_OVERRIDE_DIALOG_NO, aBoolean).apply();
                                }
                            }
                        });

            }
        }
    }

    @Override
    public void onTapSecondaryButton(BbKitAlertDialog dialog) {
        // Cancel only dismisses; the listener is not called and the stored fields are left as they
        // are.
        dialog.dismiss();
    }

    @Override
    public void onViewAttached(View view) {
        // Runs when the confirm dialog's custom layout is attached, which sets the checkbox that
        // onTapPrimaryButton reads.
        noCheckBox = view.findViewById(R.id.checkbox_override_dialog_no);
        // A tap anywhere on the container row toggles the checkbox.
        view.findViewById(R.id.checkbox_override_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noCheckBox.setChecked(!noCheckBox.isChecked(), true);
            }
        });
    }

    @Override
    public void onViewDetached(View view) {

    }

    /**
     * Restore alert dialog.
     *
     * @param fm             the fm
     * @param savedInstState the saved inst state
     */
    public void restoreAlertDialog(FragmentManager fm, Bundle savedInstState) {
        // After recreation, the fragment manager brings the dialogs back by tag, but not this
        // helper as their listener, so it is attached again here.
        Fragment f = fm.findFragmentByTag(OVERRIDE_DIALOG_TAG);
        if (f instanceof BbKitAlertDialog) {
            overrideDialog = (BbKitAlertDialog) f;
            overrideDialog.setAlertDialogListener(this);
            overrideDialog.setCustomViewStateChangeListener(this);

            selectedItems = savedInstState.getParcelableArrayList("SAVE_SELECTED_ITEMS");
            // Brings back the grade status and index saved by onSaveInstanceState, so a later
            // continue uses them.
            gradeStatus = (GradeStatus) savedInstState.getSerializable(SAVE_OVERRIDE_GRADE_STATUS);
            itemIndex = savedInstState.getInt(SAVE_OVERRIDE_SUBMISSION_ITEM_INDEX);
        }

        f = fm.findFragmentByTag(USER_OVERRIDE_DIALOG_TAG);
        if (f instanceof BbKitAlertDialog) {
            // The OK-only dialog only needs its button listener.
            userOverrideDialog = (BbKitAlertDialog) f;
            userOverrideDialog.setAlertDialogListener(this);
        }
    }
}
