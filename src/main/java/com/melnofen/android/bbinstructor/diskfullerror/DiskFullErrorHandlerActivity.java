/*
 * Shows a single disk-full alert as soon as the activity is created and finishes the activity when
 * the user taps either button or the dialog is dismissed in any other way. It keeps no state and
 * has no presenter. The dialog is the whole screen, so finishing on every exit path keeps an empty
 * activity from lingering behind it.
 */
package com.melnofen.android.bbinstructor.diskfullerror;

import android.content.DialogInterface;
import android.os.Bundle;

import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.android.bbinstructor.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public class DiskFullErrorHandlerActivity extends BbActivity {

    @Override
    public RxPresenter createPresenter() {
        // No presenter is needed because the screen only hosts the dialog.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BbKitAlertDialog alertDialog = BbKitAlertDialog.createAlertDialog(0,
                getString(R.string.bbinstructor_disk_full_error_dialog_title),
                getString(R.string.bbinstructor_disk_full_error_dialog_msg), null,
                R.string.bbinstructor_disk_full_error_dialog_ok_btn, 0);

        // A dismissal without a button tap, such as pressing back, also finishes the activity.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                DiskFullErrorHandlerActivity.this.finish();
            }
        });

        alertDialog.show(getSupportFragmentManager(), null);
        // The button listener is attached after show; either button finishes the activity.
        alertDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            @Override
            public void onTapPrimaryButton() {
                DiskFullErrorHandlerActivity.this.finish();
            }

            @Override
            public void onTapSecondaryButton() {
                DiskFullErrorHandlerActivity.this.finish();
            }
        });
    }

}
