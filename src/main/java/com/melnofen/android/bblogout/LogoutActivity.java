/*
 * Shows a logout confirmation dialog as soon as the activity is created. Confirming logs a start
 * perf event, dismisses the dialog and asks the presenter to log out; cancelling or tapping
 * outside just finishes the activity. The outcome comes back through onLogout or onError. Each of
 * those records a key-value telemetry entry and a closing perf event under the same "logout"
 * logger, but only the success path clears stored preferences and finishes.
 */
package com.melnofen.android.bblogout;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.util.HashMap;

import unnamed.LogoutPresenter;

public class LogoutActivity extends BaseComponentActivity<LogoutPresenter> implements LogoutActivityViewer {

    /**
     * The host activity, used as the context for telemetry logging
     */
    public AppCompatActivity hostActivity;
 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
 
        // Kept so the telemetry calls in onLogout and onError have a context; both read this field
        // rather than using the activity directly.
        hostActivity = this;
 
        // The dialog is the only UI this activity shows. Each of its three outcomes either starts
        // the logout or finishes the activity, so the screen never stays open with nothing on it.
        new BbKitAlertDialog.Builder(this)
            .title(R.string.bblogout_dialog_title)
            .message(R.string.bblogout_dialog_message)
            .primary(R.string.bblogout_dialog_logout)
            .canceledOnTouchOutside(true)
            .secondary(R.string.bblogout_dialog_cancel)
            .listener(new BbKitAlertDialog.AlertDialogListenerAdapter() {
 
                @Override
                public void onTapPrimaryButton(BbKitAlertDialog dialog) {
                    // Opens the "submit_start" perf event; onLogout or onError closes it with
                    // "submit_end".
                    TelemetryKit.getInstance().getLogManager()
                            .getLogger("logout")
                            .perf("submit_start",
                                    "Log out request started.");
 
                    dialog.dismiss();
                    // Runs after the dialog is gone. The result arrives through the
                    // LogoutActivityViewer callbacks below.
                    mPresenter.logout();
                }
 
                @Override
                public void onTapSecondaryButton(BbKitAlertDialog dialog) {
                    finish();
                }
 
                @Override
                public void onTapOutsideToDismiss(BbKitAlertDialog dialog) {
                    finish();
                }
 
            }).build().show(getSupportFragmentManager(), null);
    }
 
    /**
     * Failure path: it logs the result as "Fail", but unlike onLogout it neither clears
     * preferences nor finishes the activity.
     */
    @Override
    public void onError() {
        // Prepare the key-value pairs to log, Type: Logout, Result:fail
        final HashMap<String, String> logMap = new HashMap<>();
        logMap.put("Type", "LOGOUT");
        logMap.put("Result", "Fail");
 
        // Log key-value pairs
        TelemetryLogUtil.logHasMapTelemetry(hostActivity, "logout", logMap);
 
        // Generates a perf log with message
        TelemetryKit.getInstance().getLogManager()
                .getLogger("logout")
                .perf("submit_end",
                        "Log out request finished with error.");
    }
 
    @Override
    public void onLogout() {
        // Prepare the key-value pairs to log, Type: Logout, Result:success
        final HashMap<String, String> logMap = new HashMap<>();
        logMap.put("Type", "LOGOUT");
        logMap.put("Result", "Success");
 
        // Log key-value pairs
        TelemetryLogUtil.logHasMapTelemetry(hostActivity, "logout", logMap);
 
        // Generates a perf log with message
        TelemetryKit.getInstance().getLogManager()
                .getLogger("logout")
                .perf("submit_end",
                        "Log out request finished.");
 
        // Preferences are cleared only once logout has succeeded, and before the activity closes.
        BbBaseApplication.getInstance().getAndroidPrefs().clearPref();
 
        finish();
    }
 
    /**
     * Uses the same fade-in and fade-out pair as LogoutComponent.overrideAnimation.
     */
    @Override
    public void overridePendingTransition() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
 
 
    /**
     * The cast needs the data provider to be a LogoutDataProvider; any other type throws
     * ClassCastException.
     */
    @Override
    public LogoutPresenter createPresenter() {
        return new LogoutPresenter(this, (LogoutDataProvider) getDataProvider());
    }
}
