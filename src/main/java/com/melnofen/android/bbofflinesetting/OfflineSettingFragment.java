/*
 * Hosts the offline setting screen and serves as the OfflineSettingPresenter's view. When the view
 * is created, it sizes the content to the shorter screen side, sends content interactions to the
 * presenter, asks the presenter to load settings and re-attaches any dialogs left from before.
 * Clearing downloads uses two tagged dialog fragments. The confirm dialog's buttons call
 * confirmClear or cancelClearConfirm, and the presenter later ends the progress dialog through
 * finishClearProgressDialog. The presenter's show calls do nothing while the fragment is not
 * added.
 */
package com.melnofen.android.bbofflinesetting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.bbofflinesetting.view.ContentViewer;
import com.melnofen.android.bbofflinesetting.view.OfflineSettingLayout;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.util.HashMap;

import unnamed.OfflineSettingPresenter;
import unnamed.OfflineSettingView;

/**
 * The offline content setting page.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class OfflineSettingFragment extends ComponentFragment<OfflineSettingPresenter> implements OfflineSettingView {

    /**
     * Assigned in onViewCreated; it also serves as the presenter's ContentViewer.
     */
    public OfflineSettingLayout contentLayout;
    /**
     * Set while the confirm dialog is showing and cleared to null by its dismiss listener.
     */
    public BbKitAlertDialog clearConfirmDialog;
    /**
     * Set while the progress dialog is showing and cleared to null by its dismiss listener.
     */
    public BbKitAlertDialog clearProgressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.offline_setting_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(view.getContext().getString(R.string.bboffline_setting_title));

        // Must be assigned before the width update and listener setup below, both of which use it.
        contentLayout = view.findViewById(R.id.offline_setting_content);
        updateContentLayoutWidth();
        // Content interactions go to the presenter. onDestroyView removes this listener again.
        contentLayout.setOnContentViewInteractionListener(mPresenter);
        mPresenter.loadSettings();
        // This runs after the presenter is wired, because a restored confirm dialog's buttons call
        // mPresenter.
        restoreDialogs();

        showOfflineBarIfNotConnectedToInternet();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The shorter screen side is the same in both orientations, so rotation keeps the same
        // width.
        updateContentLayoutWidth();
    }

    @Override
    public void onDestroyView() {
        // Detached so the layout stops reporting interactions to the presenter once the view is
        // gone.
        contentLayout.setOnContentViewInteractionListener(null);
        // On leaving the page a clear of the downloaded files that is still running is cancelled
        // (unnamed.CancelClearDownloadsOnSubscribe).
        if (null != mPresenter) {
            mPresenter.queryStorageState();
        }
        super.onDestroyView();
    }

    @Override
    public OfflineSettingPresenter createPresenter() {
        return new OfflineSettingPresenter(this, (OfflineSettingDataProvider) getDataProvider());
    }

    @Override
    public boolean isViewAvailable() {
        // Checks only that the fragment is added and not detached, not that a view exists.
        return isAdded() && !isDetached();
    }

    @Override
    public boolean isContentViewerAvailable() {
        // Additionally requires contentLayout, which is null before onViewCreated has run.
        return isViewAvailable() && contentLayout != null;
    }

    @Override
    public ContentViewer getContentViewer() {
        return contentLayout;
    }

    public final void updateContentLayoutWidth() {
        if (contentLayout == null) {
            return;
        }
        Context context = contentLayout.getContext();
        // Example: a 1080x2340 screen gives 1080 in both portrait and landscape, so the content
        // never stretches across a landscape screen.
        int width = Math.min(DeviceUtil.getScreenWidth(context), DeviceUtil.getScreenHeight(context));

        ViewGroup.LayoutParams lp = contentLayout.getLayoutParams();
        // If the layout has no params, the width is left as the XML set it.
        if (lp != null) {
            lp.width = width;
            contentLayout.setLayoutParams(lp);
        }
    }

    @Override
    public void showClearConfirmDialog() {
        // If the presenter calls after the fragment is removed, nothing is shown.
        if (!isViewAvailable()) {
            return;
        }
        clearConfirmDialog = BbKitAlertDialog.createAlertDialog(0,
                getString(R.string.bboffline_setting_clear_dialog_title),
                getString(R.string.bboffline_setting_clear_dialog_msg),
                null,
                R.string.bboffline_setting_clear_dialog_positive_btn_title,
                R.string.bboffline_setting_clear_dialog_negative_btn_title);
        // Listeners are attached before show, so no tap can arrive unhandled.
        bindClearConfirmDialog();
        // restoreDialogs looks the dialog up by this tag after the view is recreated.
        clearConfirmDialog.show(requireFragmentManager(), "tag_clear_confirm_dialog");
    }

    /**
     * A dialog fragment recreated by the fragment manager comes back without these listeners, so
     * this is used both for new dialogs and for ones found by restoreDialogs.
     */
    public final void bindClearConfirmDialog() {
        clearConfirmDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            @Override
            public void onTapPrimaryButton() {
                if (null != mPresenter) {
                    mPresenter.confirmClear();
                }
            }

            @Override
            public void onTapSecondaryButton() {
                if (null != mPresenter) {
                    mPresenter.cancelClearConfirm();
                }
            }
        });
        clearConfirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Cleared so that dismissClearConfirmDialog and restoreDialogs see that no confirm
                // dialog is open.
                clearConfirmDialog = null;
            }
        });
    }

    public final void restoreDialogs() {
        // requireFragmentManager throws if the fragment has no manager. Here it is called from
        // onViewCreated, where the fragment is attached.
        FragmentManager manager = requireFragmentManager();

        clearConfirmDialog = (BbKitAlertDialog) manager.findFragmentByTag("tag_clear_confirm_dialog");
        if (clearConfirmDialog != null) {
            bindClearConfirmDialog();
        }

        // A progress dialog found after recreation is dismissed rather than rebound, so it does
        // not carry over to the new view.
        clearProgressDialog = (BbKitAlertDialog) manager.findFragmentByTag("tag_clear_progress_dialog");
        if (clearProgressDialog != null) {
            clearProgressDialog.dismiss();
        }
    }

    @Override
    public void showClearProgressDialog() {
        if (!isViewAvailable()) {
            return;
        }
        clearProgressDialog = BbKitAlertDialog.createCompoundDialog(true);
        bindClearProgressDialog();
        clearProgressDialog.show(requireFragmentManager(), "tag_clear_progress_dialog");
    }

    public final void bindClearProgressDialog() {
        if (clearProgressDialog == null) {
            return;
        }

        // Each of the four states gets its own model. PREPARE and REPEAT use the loading progress
        // arrays with no button. SUCCESS adds an okay button and the success title, and ERROR adds
        // an okay button with no message.
        HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> map = new HashMap<>(4);
        map.put(BbKitAlertDialog.DialogState.PREPARE, createDialogModal(R.array.bbkit_dialog_loading_array_prepare, null));
        map.put(BbKitAlertDialog.DialogState.REPEAT, createDialogModal(R.array.bbkit_dialog_loading_array_repeat, null));
        map.put(BbKitAlertDialog.DialogState.SUCCESS, createOkayDialogModal(R.array.bbkit_dialog_loading_array_success,
                getString(R.string.bboffline_setting_clear_dialog_title_dialog_success)));
        map.put(BbKitAlertDialog.DialogState.ERROR, createOkayDialogModal(R.array.bbkit_dialog_loading_array_fail, null));

        // The map goes to the dialog that the presenter's finishClearProgressDialog later ends
        // through stop.
        clearProgressDialog.setDialogModalHashMap(map);
        clearProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                clearProgressDialog = null;
            }
        });
        clearProgressDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            @Override
            public void onTapPrimaryButton() {
                // Both buttons only close the dialog, and the dismiss listener above then clears
                // the field.
                clearProgressDialog.dismiss();
            }

            @Override
            public void onTapSecondaryButton() {
                clearProgressDialog.dismiss();
            }
        });
    }

    @Override
    public void dismissClearConfirmDialog() {
        // A null field means the dialog has already been dismissed.
        if (clearConfirmDialog != null && isViewAvailable()) {
            clearConfirmDialog.dismiss();
        }
    }

    @Override
    public void finishClearProgressDialog(boolean success) {
        if (clearProgressDialog != null && isViewAvailable()) {
            // The result is passed to the dialog, and the map bound above holds models for both
            // the SUCCESS and ERROR states.
            clearProgressDialog.stop(success);
        }
    }

    @NonNull
    public final BbKitAlertDialog.DialogModal createOkayDialogModal(int progressRes, String message) {
        // Same model as createDialogModal with an okay button added, used for the final success
        // and error states.
        BbKitAlertDialog.DialogModal dialogModal = createDialogModal(progressRes, message);
        dialogModal.okayButton();
        return dialogModal;
    }

    @NonNull
    public final BbKitAlertDialog.DialogModal createDialogModal(int progressRes, String message) {
        // Only the progress array and the message vary; every other argument is fixed.
        return new BbKitAlertDialog.DialogModal(0, progressRes, message, null, null, 0, 0);
    }
}
