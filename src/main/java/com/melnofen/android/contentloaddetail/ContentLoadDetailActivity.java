/*
 * Shows a loading alert over the screen behind it while the presenter resolves a course content
 * item, then opens that item's component. createPresenter reads the course id, content id, content
 * type and two flags from the launch intent and hands them to the presenter, and onCreate then
 * asks it to load the detail. The presenter drives the dialog through the viewer callbacks:
 * showLoadDetailDialog, stopLoadDetailDialog and doStartComponent. The shared dialog field is set
 * when the dialog is shown and cleared when it is dismissed. The app URI the presenter resolves is
 * kept across activity recreation through the saved state.
 */
package com.melnofen.android.contentloaddetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.util.HashMap;

/**
 * Default UX for Content Loading alert dialog over component behind.
 */
public class ContentLoadDetailActivity extends BaseComponentActivity<ContentLoadDetailPresenter>
        implements ContentLoadDetailViewer {

    /**
     * Bundle key under which the presenter's app URI is saved in onSaveInstanceState and read back
     * in onCreate.
     */
    private static final String SAVED_STATE_APP_URI = "saved_state_app_uri";
    /**
     * Fragment-manager tag that lets showLoadDetailDialog find a dialog restored after recreation
     * instead of adding a second one.
     */
    private static final String FRAGMENT_TAG_LOAD_DETAIL_DIALOG = "content_load_detail_dialog_tag";
    /**
     * Null until showLoadDetailDialog runs and again after the dialog is dismissed; every method
     * that uses it checks for null first.
     */
    public BbKitAlertDialog dialog;

    @Override
    public ContentLoadDetailPresenter createPresenter() {
        // Defaults used when the intent or its extras are missing: empty ids, no content type and
        // both flags false.
        String courseId = "";
        String contentId = "";
        ContentType contentType = null;
        boolean isOrgContent = false;
        boolean isClearStack = false;

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();

            courseId = bundle.getString(ContentLoadDetailComponent.REQUIRED_PARAM_COURSE_ID, "");
            contentId = bundle.getString(ContentLoadDetailComponent.REQUIRED_PARAM_CONTENT_ID, "");

            // The content type travels as a decimal string; for example "3" parses to 3, and that
            // int is then looked up with ContentType.fromValue.
            String typeText = bundle.getString(ContentLoadDetailComponent.OPTIONAL_PARAM_CONTENT_TYPE, "");
            if (!StringUtil.isEmpty(typeText)) {
                int type = Integer.parseInt(typeText);
                // If fromValue throws for an unknown number, the exception is swallowed and
                // contentType stays null.
                try {
                    contentType = ContentType.fromValue(type);
                } catch (Exception e) {}
            }

            // Both flags arrive as strings; Boolean.parseBoolean gives true only for "true" in any
            // case, so a missing extra or any other text gives false.
            String isOrg = bundle.getString(ContentLoadDetailComponent.OPTIONAL_PARAM_IS_ORGANIZATION, "false");
            isOrgContent = Boolean.parseBoolean(isOrg);

            String isClearStr = bundle.getString(ContentLoadDetailComponent.OPTIONAL_PARAM_IS_CLEAR_STACK, "false");
            isClearStack = Boolean.parseBoolean(isClearStr);
        }

        // The data provider must be a ContentLoadDetailDataProvider subclass, otherwise this cast
        // throws ClassCastException.
        return new ContentLoadDetailPresenter(this, (ContentLoadDetailDataProvider) getDataProvider(),
                courseId, contentId, contentType, isOrgContent, isClearStack);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored URI is put on the presenter before loadContentDetail runs, so the reload can
        // use it.
        if (savedInstanceState != null) {
            String appUri = savedInstanceState.getString(SAVED_STATE_APP_URI, "");
            mPresenter.setAppUri(appUri);
        }

        // Runs on every creation, including recreation after a configuration change.
        mPresenter.loadContentDetail();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter's URI is written before super saves the rest of the state.
        if (outState != null) {
            outState.putString(SAVED_STATE_APP_URI, mPresenter.getAppUri());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Build Dialog modal for prepare, repeat, success and failure states.
     * Right now, we only have ok button in the dialog.
     */
    public final BbKitAlertDialog.DialogModal buildStatusModal(@ArrayRes int msgResId, @StringRes int releaseResId) {
        // 0 and empty strings fill the unused slots; releaseResId goes in the same argument
        // position that buildErrorModal uses for its button.
        return new BbKitAlertDialog.DialogModal(0, msgResId, "", "", "", releaseResId, 0);
    }

    public final BbKitAlertDialog.DialogModal buildErrorModal(@ArrayRes int msgResId, @StringRes int titleResId,
                                        String desc, @StringRes int buttonResId) {
        // The title resource is resolved to text here, while the description is the caller's error
        // string as given.
        return new BbKitAlertDialog.DialogModal(0, msgResId, getResources().getString(titleResId), desc, "", buttonResId, 0);
    }

    /**
     * Does nothing if the dialog is already gone, so a second tap after dismissal cannot start the
     * component again; dismissAllowingStateLoss avoids the exception a plain dismiss throws once
     * state is saved.
     */
    public final void dismissDialogAndProceed() {
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            mPresenter.doStartComponent();
        }
    }

    public final void configureDialog() {
        if (dialog == null) {
            return;
        }

        // One modal per dialog state; the dialog picks the matching modal as its state changes.
        HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> modals = new HashMap<>();

        // PREPARE and REPEAT pass 0 as the button resource, while SUCCESS and ERROR pass the OK
        // string.
        modals.put(BbKitAlertDialog.DialogState.PREPARE, buildStatusModal(
                R.array.bbkit_dialog_loading_array_prepare,
                0));

        modals.put(BbKitAlertDialog.DialogState.REPEAT, buildStatusModal(
                R.array.bbkit_dialog_loading_array_repeat,
                0));

        modals.put(BbKitAlertDialog.DialogState.SUCCESS, buildStatusModal(
                R.array.bbkit_dialog_loading_array_success,
                R.string.bbcontent_load_detail_item_dialog_content_button_ok));

        modals.put(BbKitAlertDialog.DialogState.ERROR, buildStatusModal(
                R.array.bbkit_dialog_loading_array_fail,
                R.string.bbcontent_load_detail_item_dialog_content_button_ok));

        dialog.setDialogModalHashMap(modals);

        // Clearing the field on dismissal makes later dismiss and stop calls no-ops.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ContentLoadDetailActivity.this.dialog = null;
            }
        });

        dialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListenerAdapter() {
            @Override
            public void onTapPrimaryButton(BbKitAlertDialog alertDialog) {
                dismissDialogAndProceed();
            }
        });

        // Back presses and outside touches are blocked, so the primary button is the only way to
        // leave the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void showLoadDetailDialog() {
        // After recreation the fragment manager restores the dialog under its tag; it is reused
        // and reconfigured so its listeners belong to this activity instance.
        Fragment existingDialog = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_LOAD_DETAIL_DIALOG);
        if (existingDialog != null && existingDialog instanceof BbKitAlertDialog) {
            dialog = (BbKitAlertDialog) existingDialog;
            configureDialog();
        } else {
            // Configured before show so the modals and listeners are in place when it first
            // appears.
            dialog = BbKitAlertDialog.createCompoundDialog(true);
            configureDialog();
            dialog.show(getSupportFragmentManager(), FRAGMENT_TAG_LOAD_DETAIL_DIALOG);
        }
    }

    @Override
    public void stopLoadDetailDialog(boolean forceStop, String errorMsg) {
        if (dialog != null) {
            // The ERROR modal is replaced so it carries the title and the caller's error message
            // before the dialog stops.
            dialog.updateDialogModal(BbKitAlertDialog.DialogState.ERROR, buildErrorModal(
                    R.array.bbkit_dialog_loading_array_fail,
                    R.string.bbcontent_load_detail_item_dialog_title,
                    errorMsg,
                    R.string.bbcontent_load_detail_item_dialog_content_button_ok));
            dialog.stop(forceStop);
        }
    }

    @Override
    public void doStartComponent(String appUri) {
        // finish removes this loading screen so back does not return to it.
        startComponent(appUri);
        finish();
    }
}
