/*
 * Listener to which the prompt and fingerprint callback adapters, and the prompt's negative
 * button, report authentication outcomes.
 */
package com.melnofen.android.base.util.biometricManagerUtils;

public interface BiometricCallback {
     void onAuthenticationSuccessful();
     void onAuthenticationCancelled();
     void onAuthenticationFailed();
     void onAuthenticationError(int errId, CharSequence errString);
     void onAuthenticationHelp(int helpId, CharSequence helpString);
}
