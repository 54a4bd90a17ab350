/*
 * Static helpers for runtime permissions: checking whether permissions are granted, deciding
 * whether to explain a request before asking again, and reading the grant results of a request.
 * The Activity and Fragment overloads share the same logic; the Fragment versions ask the fragment
 * for the rationale flag and use its activity for the grant check.
 */
package com.melnofen.android.base.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.List;

public class PermissionUtil {

    public static String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    public static String PERMISSION_AUDIO = Manifest.permission.RECORD_AUDIO;

    /**
     * True only when the permission is currently granted to the app.
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(
                context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first permission not granted. An empty array yields true, because the loop
     * never runs.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True as soon as one permission is denied, the system recommends a rationale for it, and it
     * appears in dangerousList. For example, a denied CAMERA with a rationale flag returns false
     * if dangerousList holds only RECORD_AUDIO.
     */
    public static boolean shouldShowHintDialog(AppCompatActivity activity, String[] permissions, List<String> dangerousList) {
        for (String permission : permissions) {
            if (!isPermissionGranted(activity, permission) &&
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                    && dangerousList.contains(permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean shouldShowHintDialog(Fragment fragment, String[] permissions, List<String> dangerousList) {
        for (String permission : permissions) {
            // The grant check goes through fragment.getActivity(), so the fragment is expected to
            // be attached when this runs.
            if (!isPermissionGranted(fragment.getActivity(), permission) &&
                    fragment.shouldShowRequestPermissionRationale(permission)
                    && dangerousList.contains(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same as shouldShowHintDialog but without the dangerous-list filter: any denied permission
     * with a rationale flag is enough.
     */
    public static boolean shouldShowRequestPermissionRationale(AppCompatActivity activity, String[] permissions) {
        for (String permission : permissions) {
            if (!isPermissionGranted(activity, permission) &&
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fragment form of the rationale check; it needs an attached fragment for the same reason as
     * above.
     */
    public static boolean shouldShowRequestPermissionRationale(Fragment fragment, String[] permissions) {
        for (String permission : permissions) {
            if (!isPermissionGranted(fragment.getActivity(), permission) &&
                    fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the results array of a permission request. An empty array counts as not granted, and
     * any single denial fails the whole set; for example, {GRANTED, DENIED} returns false.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // At least one result must be checked.
        if(grantResults.length < 1){
            return false;
        }
        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
