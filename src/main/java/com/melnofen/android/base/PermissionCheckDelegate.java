package com.melnofen.android.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.melnofen.android.appkit.R;
import com.melnofen.android.base.util.PermissionUtil;
import com.melnofen.android.base.view.BbCustomDialog;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class PermissionCheckDelegate {
    /**
     * Builds an intent that opens this app's own details page in system settings, where the user
     * can grant permissions the normal prompt no longer offers.
     */
    public static @NonNull Intent toSettingDetailsIntent(@NonNull Context context) {
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        final Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        return intent;
    }

    public final Context context;

    public final OnRequestPermissionCallback callback;
    public final int                         requestCode;
    public final int                         settingsRequestCode;
    /**
     * Permissions already sent to the system prompt; it is passed to shouldShowHintDialog as the
     * request history and survives recreation through saveInstanceState.
     */
    public final ArrayList<String>           requestedPermissions;

    /**
     * Permissions the user was sent to settings for, kept so they can be checked again once
     * settings returns.
     */
    public String[] requestingPermissions;

    public PermissionCheckDelegate(@NonNull Context context, @NonNull OnRequestPermissionCallback callback, int code, int settingsReqCode) {
        this.context = context;
        this.callback = callback;
        requestCode = code;
        settingsRequestCode = settingsReqCode;
        requestedPermissions = new ArrayList<>();
    }

    /**
     * Returns true when nothing needs asking; otherwise starts a request and returns false, so the
     * outcome arrives later through the callback.
     */
    public boolean checkPermission(@NonNull String[] requests) {
        if (null == requests || PermissionUtil.checkPermissions(context, requests)) {
            return true;
        }

        requestPermission(requests);
        return false;
    }

    /**
     * With toSettings the OK button sends the user to system settings, otherwise it asks the
     * system prompt again; the dialog cannot be cancelled, so only its buttons close it.
     */
    public final void showPermissionDialog(final boolean toSettings, final @NonNull String[] requests) {
        final BbCustomDialog dialog = new BbCustomDialog(context);

        dialog.setTitle(callback.getRequestPermissionDialogTitle(requests));
        dialog.setBodyText(callback.getRequestPermissionDialogMessage(requests));
        dialog.setCancelable(false);

        dialog.setNegativeButton(
            context.getResources().getString(R.string.cancel),
            new BbCustomDialog.NegativeButtonCallbacks() {
                @Override
                public void onNegativeButtonClick() {
                    // Cancelling drops these permissions from the history, so a later request is
                    // treated as a first request.
                    requestedPermissions.removeAll(Arrays.asList(requests));
                    callback.onRequestPermissionsDenied(requests);
                    dialog.dismiss();
                }
            }
        );

        dialog.setPositiveButton(
            context.getResources().getString(R.string.ok),
            new BbCustomDialog.PositiveButtonCallbacks() {
                @Override
                public void onPositiveButtonClick() {
                    if (toSettings) {
                        // Stored before leaving so onRequestPermissionsResultFromSettings knows
                        // what to check on return.
                        requestingPermissions = requests;
                        callback.performRequestPermissionsOnSettings(settingsRequestCode);
                    } else {
                        callback.performRequestPermissions(requests, requestCode);
                    }

                    dialog.dismiss();
                }
            }
        );

        dialog.show();
    }

    /**
     * Results with a different code belong to another request and are ignored. When a grant is
     * missing, the hint dialog is shown if the callback wants it; otherwise the user is sent to
     * settings.
     */
    public void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] results) {
        if (code != requestCode) return;

        if (PermissionUtil.verifyPermissions(results)) {
            callback.onRequestPermissionsGranted(permissions);
        } else if (callback.shouldShowHintDialog(permissions, requestedPermissions)) {
            showPermissionDialog(false, permissions);
        } else {
            showPermissionDialog(true, permissions);
        }
    }

    public void onRequestPermissionsResultFromSettings(int code) {
        if (code != settingsRequestCode) return;

        // Rechecking through checkPermission starts a new request when the user came back without
        // granting.
        if (requestingPermissions != null && checkPermission(requestingPermissions)) {
            callback.onRequestPermissionsGranted(requestingPermissions);
        }
    }

    /**
     * A request that needs no hint is sent at once and recorded in the history; a hint dialog
     * delays the request until the user confirms it.
     */
    public void requestPermission(@NonNull String[] requests) {
        if (callback.shouldShowRequestPermissionRationale(requests)) {
            if (callback.shouldShowHintDialog(requests, requestedPermissions)) {
                showPermissionDialog(false, requests);
            } else {
                callback.performRequestPermissions(requests, requestCode);
                for (String request : requests) {
                    requestedPermissions.add(request);
                }
            }
        } else {
            callback.performRequestPermissions(requests, requestCode);
            for (String request : requests) {
                requestedPermissions.add(request);
            }
        }
    }

    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        final ArrayList<String> requested = savedInstanceState.getStringArrayList("extra_permissions_requested");
        if (CollectionUtil.isNotEmpty(requested)) {
            requestedPermissions.addAll(requested);
        }

        requestingPermissions = savedInstanceState.getStringArray("extra_permissions_requesting");
    }

    public void saveInstanceState(@NonNull Bundle outState) {
        // An empty history is not written, so restoreInstanceState leaves requestedPermissions
        // empty.
        if (CollectionUtil.isNotEmpty(requestedPermissions)) {
            outState.putStringArrayList("extra_permissions_requested", requestedPermissions);
        }

        outState.putStringArray("extra_permissions_requesting", requestingPermissions);
    }

    /**
     * Class: OnRequestPermissionCallback
     * Description: The callback set to get permission related event
     */
    public interface OnRequestPermissionCallback {
        /**
         * Check the permission
         *
         * @param permissions the permissions being requested
         * @return true if a UI explanation should be shown, false otherwise
         */
        boolean shouldShowRequestPermissionRationale(@NonNull String[] permissions);

        /**
         * Check if a dialog need be shown
         *
         * @param permissions        the permissions being requested
         * @param requestedHistory   the permissions being requested in the request history
         * @return true to show an extra hint dialog, false otherwise
         */
        boolean shouldShowHintDialog(@NonNull String[] permissions, @NonNull List<String> requestedHistory);

        /**
         * Perform the actual permission request
         *
         * @param permissions the permissions being requested
         * @param requestCode the request code to use
         */
        void performRequestPermissions(@NonNull String[] permissions, @IntRange(from = 0) int requestCode);

        /**
         * This method is called when the user denies the request
         *
         * @param permissions the permissions being requested
         */
        void onRequestPermissionsDenied(@NonNull String[] permissions);

        /**
         * This method is called when we got the grant on permissions
         * So here we continue the work
         *
         * @param permissions the permissions being granted
         */
        void onRequestPermissionsGranted(@NonNull String[] permissions);

        /**
         * This method is called to let the user grant permissions on the settings screen
         *
         * @param requestCode The request code passed in
         */
        void performRequestPermissionsOnSettings(int requestCode);

        String getRequestPermissionDialogTitle(@NonNull String[] permissions);

        String getRequestPermissionDialogMessage(@NonNull String[] permissions);
    }
}
