/*
 * Builds and shows BbKitAlertDialog instances on a stored FragmentManager. The shorter showDialog
 * overloads fill the missing texts and listener with null and end in the six-argument form. That
 * form always allows cancelling by touching outside and always uses DELEGATE_DIALOG_TAG. The
 * seven- and eight-argument forms let the caller choose the tag, and the eight-argument form also
 * sets the cancel behaviour.
 */
package com.melnofen.android.base;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public class DialogDelegate {

    public static final String DELEGATE_DIALOG_TAG = "delegate_dialog_tag";

    /**
     * Not final, so the manager used by later showDialog calls can be replaced after construction.
     */
    public FragmentManager fragmentManager;
    public final Context context;

    public DialogDelegate(Context context, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    public BbKitAlertDialog showDialog(String title, String message) {
        return showDialog(title, message, null, null);
    }

    public BbKitAlertDialog showDialog(String title, String message, String alertMessage) {
        return showDialog(title, message, alertMessage, null);
    }

    public BbKitAlertDialog showDialog(String title, String message, String alertMessage, BbKitAlertDialog.AlertDialogListenerAdapter listenerAdapter) {
        return showDialog(title, message, alertMessage, null, null, listenerAdapter);
    }

    /**
     * Each call builds a new dialog, shows it at once and returns that shown instance.
     */
    public BbKitAlertDialog showDialog(String title, String message, String alertMessage, String primary, String secondary, BbKitAlertDialog.AlertDialogListenerAdapter listener) {

        BbKitAlertDialog dialog = new BbKitAlertDialog.Builder(context)
                .title(title).message(message).alertMessage(alertMessage)
                .primary(primary).secondary(secondary)
                .listener(listener)
                .canceledOnTouchOutside(true)
                .build();
        dialog.show(fragmentManager, DELEGATE_DIALOG_TAG);
        return dialog;
    }

    public BbKitAlertDialog showDialog(String title, String message, String alertMessage, String primary, String secondary, BbKitAlertDialog.AlertDialogListenerAdapter listener, String tag) {
        // Keeps outside-touch cancelling on, like the six-argument form.
        return showDialog(title,message,alertMessage,primary,secondary,listener,true,tag);
    }

    /**
     * A null tag falls back to DELEGATE_DIALOG_TAG; ExceptionHandlingDelegate uses this form with
     * its own TAG and with outside-touch cancelling off.
     */
    public BbKitAlertDialog showDialog(String title, String message, String alertMessage, String primary, String secondary, BbKitAlertDialog.AlertDialogListenerAdapter listener, boolean canceledOnTouchOutside, String tag) {

        BbKitAlertDialog dialog = new BbKitAlertDialog.Builder(context)
                .title(title).message(message).alertMessage(alertMessage)
                .primary(primary).secondary(secondary)
                .listener(listener)
                .canceledOnTouchOutside(canceledOnTouchOutside)
                .build();
        dialog.show(fragmentManager, tag != null ? tag : DELEGATE_DIALOG_TAG);
        return dialog;
    }
}
