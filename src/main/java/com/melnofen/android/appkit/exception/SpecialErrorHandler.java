package com.melnofen.android.appkit.exception;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * Dispatches special errors (currently the private accessible error) by showing an alert dialog.
 *
 */
public class SpecialErrorHandler {
    /**
     * Common error handling for all the fragments and views.
     * Basically the communication channel between special error handling and the call site.
     * Current support: private accessible.
     *
     * @param fragmentManager The fragment manager which may show this error dialog.
     * @param error The exception.
     * @param callback The callback after dispatching.
     * @return Whether this method covers the exception.
     */
    public static boolean handleSpecialError(@Nullable FragmentManager fragmentManager, @Nullable CommonException error, @Nullable Callback callback) {
        // A zero delay shows the dialog right away on the calling thread.
        return dispatchSpecialError(fragmentManager, error, callback, 0);
    }

    /**
     * Common error handling for all the fragments and views.
     * Basically the communication channel between special error handling and the call site.
     * Current support: private accessible.
     *
     * @param fragmentManager The fragment manager which may show this error dialog.
     * @param error The exception.
     * @param callback The callback after dispatching.
     * @param delayMs The delay time.
     * @return Whether this method covers the exception.
     */
    public static boolean dispatchSpecialError(@Nullable FragmentManager fragmentManager, @Nullable CommonException error,
                                               @Nullable Callback callback, long delayMs) {
        // A null error is reported as not handled, so the caller falls back to its own handling.
        if (error == null) {
            Logr.debug("CommonExceptionHelper", "CommonException is null");
            return false;
        }
        // getCode() maps through toErrorCode, which switches on the error, so a null error field
        // throws here.
        switch (error.getCode()) {
            case PRIVATE_ACCESSIBLE_ERROR:
                Logr.debug("CommonExceptionHelper", "handle PRIVATE_ACCESSIBLE_ERROR");
                // Showing a dialog after state is saved would throw, so the error is left to the
                // caller instead.
                if (fragmentManager != null && !fragmentManager.isStateSaved()) {
                    final BbKitAlertDialog dialog =
                            BbKitAlertDialog.createOkayAlertDialog(0,
                                    BbAppKitApplication.getInstance().getString(R.string.appkit_common_error_private_accessible_error_title),
                                    BbAppKitApplication.getInstance().getString(R.string.appkit_common_error_private_accessible_error_desc), null);
                    // Only the button or dismissal may close it, so the callback always gets a
                    // chance to run.
                    dialog.setCanceledOnTouchOutside(false);
                    final boolean[] callbackInvoked = {false};
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Runs on every dismissal, but skips the callback when the primary
                            // button has already called it.
                            if (callback != null && !callbackInvoked[0]) {
                                callback.callback(Callback.STATUS_FINISH);
                            }
                        }
                    });
                    dialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
                        @Override
                        public void onTapPrimaryButton() {
                            if (callback != null) {
                                // A true return keeps the dialog open, leaving the callback to
                                // close it or move on.
                                callbackInvoked[0] = true;
                                if (!callback.callback(Callback.STATUS_FINISH)) {
                                    dialog.dismiss();
                                }
                            } else {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onTapSecondaryButton() {

                        }
                    });

                    // The state check is repeated when the delayed show runs later.
                    if(delayMs > 0){
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (fragmentManager.isStateSaved()) {
                                    Logr.debug("CommonExceptionHelper", "state saved, skip PRIVATE_ACCESSIBLE_ERROR dialog");
                                    return;
                                }
                                Logr.debug("CommonExceptionHelper", "show PRIVATE_ACCESSIBLE_ERROR dialog");
                                // This tag differs from the one used for the immediate show, so a
                                // lookup by tag must try both.
                                dialog.show(fragmentManager, "PRIVATE_ACCESSIBLE_TAG");
                            }
                        }, delayMs);
                    } else {
                        Logr.debug("CommonExceptionHelper", "show PRIVATE_ACCESSIBLE_ERROR dialog");
                        dialog.show(fragmentManager, "PRIVATE_ACCESSIBLE_DIALOG_TAG");
                    }
                    return true;
                }  else {
                    Logr.debug("CommonExceptionHelper", "fragmentManager is null.");
                    return false;
                }
        }
        // Every other error code is left for the caller to handle.
        return false;
    }

    /**
     * Nested duplicate of the top-level Callback with the same status constant; the two types
     * cannot be swapped for each other.
     */
    public interface Callback {

        int STATUS_FINISH = 0;

        /**
         * The callback after responding to something.
         *
         * @param status The current status.
         * @return return true if there is no need to continue acting on calling side.
         */
        boolean callback(int status);
    }

    /**
     * Callback adapter that forwards the finish status to {@link #handleFinish()}.
     *
     */
    public static abstract class CallbackAdapter implements Callback{

        @Override
        public boolean callback(int status) {
            switch (status){
                case STATUS_FINISH:
                    return handleFinish();
                default:
                    return false;
            }
        }

        /**
         * This will be called when a finish status callback is received.
         *
         * @return true if there is no need to continue acting on calling side.
         */
        public boolean handleFinish() {
            return false;
        }
    }
}
