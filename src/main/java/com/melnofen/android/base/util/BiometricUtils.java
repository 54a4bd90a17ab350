/*
 * Static checks that decide whether a fingerprint-based biometric dialog can be shown on this
 * device. canShowBiometricDialog combines them in order: the API level, then hardware, then the
 * runtime permission, then enrolled fingerprints.
 */
package com.melnofen.android.base.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

public class BiometricUtils {
    public static final String BIOMETRIC_AUTH_DIALOG = "biometric_auth_dialog";

    /**
     * The checks short-circuit, and the API-level test comes first so the fingerprint calls below
     * are only reached on API 23 or later. All four must pass to get true.
     */
    public static boolean canShowBiometricDialog(AppCompatActivity activity) {
        if (!isSdkVersionSupported()) {
            return false;
        }

        if (!isHardwareSupported(activity)) {
            return false;
        }

        if (!hasBiometricPermission(activity)) {
            return false;
        }

        if (!isFingerprintAvailable(activity)) {
            return false;
        }

        return true;
    }

    /**
     * True on API 28 and above; this check is not part of canShowBiometricDialog.
     */
    public static boolean isBiometricPromptEnabled() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P);
    }

    /**
     * API 23 is the lowest level on which the fingerprint checks are made.
     */
    public static boolean isSdkVersionSupported() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    /**
     * Reports whether fingerprint hardware exists, regardless of whether any fingerprint is
     * enrolled.
     */
    @TargetApi (Build.VERSION_CODES.M)
    public static boolean isHardwareSupported(Context context) {
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);
        return fingerprintManager.isHardwareDetected();
    }

    /**
     * The permission checked depends on the API level: USE_BIOMETRIC from API 28, USE_FINGERPRINT
     * on API 23 to 27. Below 23 it returns true without checking.
     */
    public static boolean hasBiometricPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Android P Permission
            return ContextCompat.checkSelfPermission(context, Manifest.permission.USE_BIOMETRIC) == PackageManager.PERMISSION_GRANTED;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Older permission
            // noinspection deprecation
            return ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED;
        } else {
            // All good from past, no permission was required to do it.
            return true;
        }
    }

    /**
     * True only if at least one fingerprint is enrolled; hardware alone is not enough.
     */
    @TargetApi (Build.VERSION_CODES.M)
    public static boolean isFingerprintAvailable(Context context) {
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);
        return fingerprintManager.hasEnrolledFingerprints();
    }
}
