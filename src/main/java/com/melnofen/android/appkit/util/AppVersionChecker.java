/*
 * Checks Google Play for a newer version of the app and runs a flexible in-app update.
 * checkForNewVersion first builds the host app's DataProvider from manifest meta-data, then asks
 * the AppUpdateManager for update info. An already downloaded update leads to the restart dialog;
 * an available one leads to startSoftUpdateFlow, which prompts only once per username and version
 * code, as recorded in AndroidPrefs. The manager, install listener and dialog live in static
 * fields shared by all activities. A flag on the activity's intent lets onActivityStop undo the
 * listener registration and the dialog, so checkForNewVersion must run before the other steps that
 * use the manager.
 */
package com.melnofen.android.appkit.util;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.appkit.R;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

import java.util.HashMap;

public class AppVersionChecker {
    /**
     * Replaced by each checkForNewVersion call that gets past its checks, and null before the
     * first one; startSoftUpdateFlow, the restart button and onActivityStop all use whichever
     * instance was stored last.
     */
    public static AppUpdateManager appUpdateManager;
    /**
     * Holds only the listener from the latest prompt, so onActivityStop can unregister just that
     * one.
     */
    public static InstallStateUpdatedListener installStateListener;

    /**
     * Passed to startUpdateFlowForResult; the activity's onActivityResult receives the Play update
     * result under this code.
     */
    public static final int UPDATE_APP_REQUEST_CODE = 1223;
    public static final String logTag = AppVersionChecker.class.toString();

    /**
     * One dialog shared by every activity, so isDialogShowing can stop restart dialogs from
     * stacking; onActivityStop is the only place that clears it.
     */
    public static AlertDialog alertDialog;

    public static void checkForNewVersion(final AppCompatActivity activity) {
        final DataProvider provider = createDataProvider(activity);

        // isDialogShowing is also true for a null or destroyed activity, so this one check covers
        // that case too.
        if (provider == null || !provider.canShowAlertForActivity(activity) || isDialogShowing(activity)) {
            return;
        }

        appUpdateManager = AppUpdateManagerFactory.create(activity);

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Downloaded status is tested before availability, so an update that has already
                // finished downloading goes straight to the restart prompt and no second flow
                // starts.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    showDownloadCompleteDialog(activity);
                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    startSoftUpdateFlow(activity, appUpdateInfo, provider);
                }
            }
        });
    }

    public static AppUpdateManager getAppUpdateManager() {
        return appUpdateManager;
    }

    /**
     * Reads the manifest meta-data entry whose key is DataProvider's canonical name and whose
     * value is a class name. Every failure is logged and returns null.
     */
    public static DataProvider createDataProvider(AppCompatActivity activity) {
        String dataProviderClassName;
        DataProvider dataProvider = null;
        ApplicationInfo appInfo;

        try {
            appInfo = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return dataProvider;
        }

        // metaData is null when the manifest declares no meta-data for the application.
        if (appInfo.metaData == null) {
            Logr.error(DataProvider.class.getCanonicalName() + " is not passed.");
            return dataProvider;
        }

        dataProviderClassName = appInfo.metaData.getString(DataProvider.class.getCanonicalName());

        if (StringUtil.isEmpty(dataProviderClassName)) {
            Logr.error(DataProvider.class.getCanonicalName() + " is not passed.");
            return dataProvider;
        }

        try {
            // The class needs an accessible no-argument constructor. A class that does not
            // implement DataProvider throws ClassCastException, which is not among the caught
            // exceptions below.
            dataProvider = (DataProvider) Class.forName(dataProviderClassName).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
            Logr.debug(logTag, e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Logr.debug(logTag, e);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Logr.debug(logTag, e);
        }

        // Reached with null after any of the three caught exceptions.
        if (dataProvider == null) {
            Logr.error(DataProvider.class.getCanonicalName() + " is invalid.");
        }

        return dataProvider;
    }

    public static AndroidPrefs getPrefs() {
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }

    /**
     * A null activity counts as destroyed, so callers need only this one check.
     */
    public static boolean isActivityDestroyed(AppCompatActivity activity) {
        return (activity == null || activity.isDestroyed());
    }

    /**
     * True unless the stored pair matches both values. Example: the stored pair is "u1" and 42.
     * For "u1" with 43 it returns true, for "u2" with 42 it returns true, and for "u1" with 42 it
     * returns false.
     */
    public static boolean shouldShowAlert(String currentUsername, int availableVersionCode) {
        // Without a username the user is never prompted.
        if (currentUsername == null) {
            return false;
        }
        String sharedPreferencesUsername = getPrefs().getString("alert_shown_username", "");
        int sharedPreferencesVersion = getPrefs().getInt("alert_shown_version_code", 0);

        return !sharedPreferencesUsername.equals(currentUsername)
                || sharedPreferencesVersion != availableVersionCode;
    }

    public static boolean isDialogShowing(AppCompatActivity activity) {
        return isActivityDestroyed(activity)
                || (alertDialog != null && alertDialog.isShowing());
    }

    public static void startSoftUpdateFlow(final AppCompatActivity activity,
                                           AppUpdateInfo appUpdateInfo,
                                           DataProvider provider) {
        if (isActivityDestroyed(activity)) {
            return;
        }

        // provider is not null here, because checkForNewVersion returns before the query when it
        // is null.
        String currentUsername = provider.getUsername();
        final int availableVersionCode = appUpdateInfo.availableVersionCode();
        if (shouldShowAlert(currentUsername, availableVersionCode)) {
            // Creates a listener for request state updates.
            installStateListener = new InstallStateUpdatedListener() {
                @SuppressLint("SwitchIntDef")
                @Override
                public void onStateUpdate(InstallState state) {
                    // PENDING and DOWNLOADING share one branch. The saved version code makes the
                    // agree event fire once per version, even though progress callbacks repeat.
                    switch (state.installStatus()) {
                        case InstallStatus.PENDING:
                        case InstallStatus.DOWNLOADING:
                            if (getPrefs().getInt("telemetry_sent_for_version_code") != availableVersionCode) {
                                logSoftAppUpdateTelemetry(activity, "SOFT_APP_UPDATE_AGREE", availableVersionCode);
                                getPrefs().saveInt("telemetry_sent_for_version_code", availableVersionCode);
                            }
                            break;
                        // When the download finishes while the listener is registered, the restart
                        // prompt is shown, unless isDialogShowing blocks it.
                        case InstallStatus.DOWNLOADED:
                            showDownloadCompleteDialog(activity);
                            break;
                    }
                }
            };

            // Register listener for request state updates.
            appUpdateManager.registerListener(installStateListener);
            // Recorded on this activity's intent, so onActivityStop for the same activity knows
            // there is a listener to remove.
            setInstallListenerRegistered(activity, true);

            try {
                // FLEXIBLE lets the download run in the background while the app stays usable, and
                // completeUpdate installs it later.
                appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        activity,
                        UPDATE_APP_REQUEST_CODE);

                // Saved only after the flow starts without an exception, so a failed launch leaves
                // the user eligible for a prompt on the next check.
                getPrefs().saveString("alert_shown_username", currentUsername);
                getPrefs().saveInt("alert_shown_version_code", availableVersionCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setInstallListenerRegistered(AppCompatActivity activity, boolean isRegistered) {
        // Stored as an extra on the activity's current intent and read back by onActivityStop.
        activity.getIntent().putExtra("install_state_listener_registered", isRegistered);
    }

    public static void showDownloadCompleteDialog(final AppCompatActivity activity) {
        if (isDialogShowing(activity)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setTitle(R.string.appkit_download_complete_title);
        builder.setMessage(R.string.appkit_download_complete_description);
        builder.setPositiveButton(R.string.appkit_restart_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Installs the downloaded update and restarts the app through the static manager
                // that checkForNewVersion stored.
                getAppUpdateManager().completeUpdate();
            }
        });
        builder.setNegativeButton(R.string.appkit_cancel_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Kept in the static field so that later isDialogShowing calls see this dialog.
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The stateUpdate listener passes the available version code as resultCode, and it is logged
     * under "Result".
     */
    public static void logSoftAppUpdateTelemetry(AppCompatActivity activity, String type, int resultCode) {
        HashMap<String, String> extraInfo = new HashMap<>();
        extraInfo.put("Type", type);
        extraInfo.put("Result", String.valueOf(resultCode));

        TelemetryLogUtil.logHasMapTelemetry(activity, "SOFT_APP_UPDATE_DIALOG", extraInfo);
    }

    /**
     * Does nothing unless this activity's intent carries the registered flag. It then clears the
     * flag, dismisses and forgets the shared dialog, and unregisters the listener.
     */
    public static void onActivityStop(AppCompatActivity activity) {
        if (!isActivityDestroyed(activity)) {
            boolean isRegistered = activity.getIntent().getBooleanExtra("install_state_listener_registered", false);
            if (isRegistered) {
                setInstallListenerRegistered(activity, false);
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    alertDialog = null;
                }
                if (appUpdateManager != null && installStateListener != null) {
                    appUpdateManager.unregisterListener(installStateListener);
                }
            }
        }
    }

    /**
     * Built by reflection in createDataProvider. getUsername keys the prompt-once rule, and
     * canShowAlertForActivity can stop the whole check for an activity.
     */
    public interface DataProvider {
        String getUsername();

        boolean canShowAlertForActivity(AppCompatActivity activity);
    }
}
