/*
 * Receives taps on the two buttons of the use-biometric dialog that BiometricDialogHelper builds.
 */
package com.melnofen.android.bblogin.biometricUtil;

public interface BiometricDialogCallback {

    void onTapPrimaryButton();

    void onTapSecondaryButton();

}
