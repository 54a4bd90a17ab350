/*
 * Adapts the platform BiometricPrompt callbacks (API 28 and up) to BiometricCallback; each
 * override runs the superclass method, then forwards to the stored listener.
 */
package com.melnofen.android.base.util.biometricManagerUtils;

import android.hardware.biometrics.BiometricPrompt;

import androidx.annotation.RequiresApi;

/**
 * Implement callback methods for {@link BiometricPrompt}
 *
 */
@RequiresApi(api = 28)
public class BiometricPromptCallbackImpl extends BiometricPrompt.AuthenticationCallback {
    public BiometricCallback callback;

    public BiometricPromptCallbackImpl(BiometricCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        // Error codes and text pass through unchanged, so listeners see the platform's own values.
        callback.onAuthenticationError(errorCode, errString);
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        callback.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        super.onAuthenticationHelp(helpCode, helpString);
        callback.onAuthenticationHelp(helpCode, helpString);
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        // The AuthenticationResult, including any crypto object in it, is dropped; the listener
        // only learns that authentication succeeded.
        callback.onAuthenticationSuccessful();
    }
}
