/*
 * Builds two biometric alert dialogs used around login: a notice that biometric login is locked,
 * and a prompt asking whether to use it. Both are non-cancelable, so a back press or an outside
 * tap does not close them and the user has to press a button. Titles are set after create().
 */
package com.melnofen.android.bblogin.biometricUtil;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.bblogin.R;

public class BiometricDialogHelper {

    @SuppressLint("PrivateResource")
    public static AlertDialog createTouchIdLockedDialog(AppCompatActivity activity) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.bblogin_touch_id_login_locked_alert_message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.setTitle(R.string.bblogin_touch_id_login_locked_alert_title);
        return dialog;
    }

    /**
     * Button taps only forward to the callback, and the caller decides what happens next.
     * LoginActivity stores the choice and dismisses the dialog in updateAuthStatus.
     */
    public static AlertDialog createUseTouchIdDialog(AppCompatActivity activity, final BiometricDialogCallback callback) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.bblogin_use_touch_id_alert_message)
                .setCancelable(false)
                .setPositiveButton(R.string.bblogin_btn_alert_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onTapPrimaryButton();
                    }
                })
                .setNegativeButton(R.string.bblogin_btn_alert_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onTapSecondaryButton();
                    }
                })
                .create();
        dialog.setTitle(R.string.bblogin_use_touch_id_alert_title);
        return dialog;
    }

}
