/*
 * Adapts FingerprintManagerCompat callbacks to BiometricCallback for the fingerprint path; each
 * override calls super and then forwards to the stored listener.
 */
package com.melnofen.android.base.util.biometricManagerUtils;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * Implement callback methods for {@link androidx.core.hardware.fingerprint.FingerprintManagerCompat}
 *
 */
public class FingerPrintCallBackImpl extends FingerprintManagerCompat.AuthenticationCallback {
    public BiometricCallback callback;

    public FingerPrintCallBackImpl(BiometricCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        super.onAuthenticationError(errMsgId, errString);
        // Message ids and text are forwarded unchanged. The callback must be non-null, or every
        // forwarded event throws.
        callback.onAuthenticationError(errMsgId, errString);
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        callback.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        super.onAuthenticationHelp(helpMsgId, helpString);
        callback.onAuthenticationHelp(helpMsgId, helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        // The result, and the cipher inside its CryptoObject, is not forwarded; only the fact of
        // success is reported.
        callback.onAuthenticationSuccessful();
    }
}
