/*
 * Shows a blocking dialog that says an assessment is unsupported and logs telemetry when it opens
 * and when it closes. showUnsupportedDialog shows a BbKitAlertDialog under the fragment tag
 * "DIALOG_TAG" and logs a start event. Any tap, whether outside, on the primary button or on the
 * secondary button, logs an end event through logBlockage and then dismisses.
 * restoreDialogListener finds the dialog by the same tag and attaches a listener that only
 * dismisses, so a dialog reached this way logs no end event.
 */
package com.melnofen.android.appkit.util;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.util.HashMap;

public class AssessmentUnsupportedDialogHelper {

    public static void showUnsupportedDialog(final Context context,
                                             FragmentManager fm,
                                             final String user_id,
                                             final String persistence_id,
                                             final String component_name) {
        // canceledOnTouchOutside(true) is what makes a tap outside reach onTapOutsideToDismiss.
        final BbKitAlertDialog alertDialog = new BbKitAlertDialog.Builder(context)
                .title(context.getString(R.string.appkit_blockage_dialog_title))
                .canceledOnTouchOutside(true)
                .message(context.getString(R.string.appkit_blockage_dialog_content))
                .primary(context.getString(R.string.appkit_blockage_dialog_button))
                .build();

        // The listener captures the ids, the context and the component name; these values exist
        // only in this call.
        alertDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListenerAdapter() {
            @Override
            public void onTapOutsideToDismiss(BbKitAlertDialog dialog) {
                logBlockage(user_id, persistence_id, context, component_name);
                alertDialog.dismiss();
            }

            @Override
            public void onTapPrimaryButton(BbKitAlertDialog dialog) {
                logBlockage(user_id, persistence_id, context, component_name);
                alertDialog.dismiss();
            }

            @Override
            public void onTapSecondaryButton(BbKitAlertDialog dialog) {
                logBlockage(user_id, persistence_id, context, component_name);
                alertDialog.dismiss();
            }
        });

        // The tag must match the lookup in restoreDialogListener.
        alertDialog.show(fm, "DIALOG_TAG");

        // Start event: it uses the same keys as logBlockage, but its Type comes from
        // getNetworkStatusViewedStart rather than the End variant.
        HashMap<String, String> logInfo;
        logInfo = new HashMap<>();
        logInfo.put("Result", "ASSESSMENT_BLOCKAGE");
        logInfo.put("ContextId", user_id);
        logInfo.put("ObjectId", persistence_id);
        logInfo.put("Type", TelemetryUtil.getNetworkStatusViewedStart(context));
        TelemetryLogUtil.logHasMapTelemetry(context, component_name, logInfo);
    }


    /**
     * Does nothing when no fragment has the tag. The cast fails if a fragment of another type uses
     * "DIALOG_TAG".
     */
    public static void restoreDialogListener(FragmentManager fm) {
        final BbKitAlertDialog alertDialog = (BbKitAlertDialog) fm.findFragmentByTag("DIALOG_TAG");
        if (alertDialog != null) {
            alertDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListenerAdapter() {
                @Override
                public void onTapOutsideToDismiss(BbKitAlertDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onTapPrimaryButton(BbKitAlertDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onTapSecondaryButton(BbKitAlertDialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * component_name is the telemetry event name. user_id and persistence_id go under ContextId
     * and ObjectId, matching the start event so the two can be paired.
     */
    public static void logBlockage(final String user_id,
                                   final String persistence_id,
                                   final Context context,
                                   final String component_name) {
        HashMap<String, String> logInfo;
        logInfo = new HashMap<>();
        logInfo.put("Result", "ASSESSMENT_BLOCKAGE");
        logInfo.put("ContextId", user_id);
        logInfo.put("ObjectId", persistence_id);
        logInfo.put("Type", TelemetryUtil.getNetworkStatusViewedEnd(context));
        TelemetryLogUtil.logHasMapTelemetry(context, component_name, logInfo);
    }
}
