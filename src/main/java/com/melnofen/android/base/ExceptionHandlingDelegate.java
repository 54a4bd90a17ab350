/*
 * Turns CommonException errors into UI feedback through an AbstractViewer and a DialogDelegate.
 * handleException dispatches on the error kind. Forbidden access shows a one-button dialog that a
 * touch outside does not cancel, then ends the viewer's loading state. Offline shows the viewer's
 * offline message with the stored retry action. Any other kind is converted by ErrorUtil into an
 * error info, whose string resource is shown through the viewer.
 */
package com.melnofen.android.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.exception.ErrorUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

public class ExceptionHandlingDelegate {

    public static final String TAG = "ExceptionHandlingDelegate";

    public AbstractViewer viewer;
    public DialogDelegate dialogDelegate;
    public final Context context;
    public BbKitAlertDialog.AlertDialogListenerAdapter listener;
    public OfflineMsgViewer.RetryAction retryAction;

    public ExceptionHandlingDelegate(Context context, AbstractViewer viewer, DialogDelegate dialogDelegate
            , BbKitAlertDialog.AlertDialogListenerAdapter listener, final OfflineMsgViewer.RetryAction retryAction) {
        this.context = context;
        this.viewer = viewer;
        this.dialogDelegate = dialogDelegate;
        this.listener = listener;
        this.retryAction = retryAction;
    }

    public final void handleForbidden(CommonException exception) {
        Logr.debug(TAG,"handling forbidden exception: "+exception.getMessage());
        String title = context.getString(R.string.appkit_common_error_private_accessible_error_title);
        String message = context.getString(R.string.appkit_common_error_private_accessible_error_desc);
        // Title, message and button text come from string resources; the listener given at
        // construction is attached, and TAG identifies the dialog.
        dialogDelegate.showDialog(title, message, null, context.getString(R.string.bbkit_alert_dialog_title_okay), null, listener, false, TAG);
        // Only this path calls loadingFinished here; the offline and generic paths do not.
        viewer.loadingFinished();
    }

    public final void handleOffline(CommonException e) {
        Logr.debug(TAG,"handling offline exception "+e.getMessage());
        viewer.showOfflineMsg(retryAction);
    }

    public final void showError(@Nullable BbKitErrorBar.ErrorStyle style, @NonNull CharSequence msg){
        viewer.showError(msg);
    }

    public final void showErrorInfo(@NonNull BbKitErrorInfo info) {
        // Resolves the info's message resource id to text before it is shown.
        showError(info.style(),context.getString(info.msgResId()));
    }

    /**
     * UI layer interface to handle exception
     * @param exception exception object
     */
    public void handleException(@NonNull CommonException exception) {
        switch (exception.getError()) {
            case FORBIDDEN:
                handleForbidden(exception);
                break;
            case OFFLINE:
                handleOffline(exception);
                break;
            default:
                showErrorInfo(ErrorUtil.convert(exception.getError()));
        }
    }
}
