/*
 * Runs one biometric authentication through either the platform BiometricPrompt or
 * FingerprintManagerCompat, picked by BiometricUtils.isBiometricPromptEnabled(), and forwards
 * outcomes to a BiometricCallback through the two adapter classes. The prompt path keeps a
 * platform CancellationSignal; the fingerprint path keeps an androidx one plus a cipher made by
 * prepareCipher. cancelAuthentication picks the signal by the same check, so it needs the matching
 * start path to have created that signal first. A static Handler and Runnable, shared by all
 * instances, hold the delayed cancel for non-login prompts.
 */
package com.melnofen.android.base.util.biometricManagerUtils;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.melnofen.android.base.util.BiometricUtils;
import com.melnofen.mobile.android.bbfoundation.util.CipherUtils;

import javax.crypto.Cipher;

/**
 * Handles the facade of BiometricPrompt/FingerprintManager API
 *
 */
public class BiometricHandler {

    public CancellationSignal cancellationSignal;
    public android.os.CancellationSignal platformCancellationSignal;
    public String description;
    public String negativeButtonText;
    public String title;
    public Cipher cipher;
    public AppCompatActivity activity;

    public static Handler handler = null;
    public static Runnable delayedRunnable = null;

    /**
     * Detach runnable to cancel fingerprint dialog.
     */
    public static void detachHandler() {
        // Both must be set for anything to be removed. Each non-login prompt overwrites them, so
        // only the latest scheduled cancel can be detached.
        if(handler != null && delayedRunnable != null) {
            handler.removeCallbacks(delayedRunnable);
            handler = null;
            delayedRunnable = null;
        }
    }


    /**
     * Copies the builder's values once; the cipher and both signals start null and are filled by
     * the start paths.
     */
    public BiometricHandler(BiometricBuilder builder) {
        this.activity = builder.activity;
        this.title = builder.title;
        this.description = builder.description;
        this.negativeButtonText = builder.negativeButtonText;
    }

    public final void startAuthentication(final BiometricCallback callback, AppCompatActivity activity, boolean isForLogin) {
        this.activity = activity;
        if (BiometricUtils.isBiometricPromptEnabled()) {
            showBiometricPrompt(callback,isForLogin);
        } else {
            // The cipher must exist before authenticateWithFingerprint wraps it in a CryptoObject.
            prepareCipher();
            authenticateWithFingerprint(callback);
        }
    }

    public void authenticate(final @NonNull BiometricCallback callback, boolean isForLogin) {
        if(BiometricUtils.canShowBiometricDialog(activity)) {
            startAuthentication(callback, activity, isForLogin);
        }
    }

    @TargetApi(Build.VERSION_CODES.P)
    public final void showBiometricPrompt(final BiometricCallback callback, boolean isForLogin) {
        platformCancellationSignal = new android.os.CancellationSignal();
        BiometricPrompt mBiometricPrompt = new BiometricPrompt.Builder(activity)
                .setTitle(title)
                .setDescription(description)
                .setNegativeButton(negativeButtonText, activity.getMainExecutor(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The negative button reports through onAuthenticationCancelled, apart
                        // from the adapter's callbacks.
                        callback.onAuthenticationCancelled();
                    }
                })
                .build();
        mBiometricPrompt.authenticate(platformCancellationSignal, activity.getMainExecutor(), new BiometricPromptCallbackImpl(callback));

        // Outside of login, cancel the prompt again after a short delay
        if (!isForLogin) {
            // new Handler() binds to the calling thread's Looper, so this needs a thread that has
            // one, such as the main thread. After 1000 ms the runnable cancels the platform
            // signal.
            handler = new Handler();
            delayedRunnable = new Runnable() {
                @Override
                public void run() {
                    cancelAuthentication();
                }
            };
            handler.postDelayed(delayedRunnable, 1000);
        }
    }

    public final void prepareCipher() {
        try {
            // Generates the key under this alias, then initialises an encrypt-mode cipher with the
            // key fetched under the same alias.
            CipherUtils.getInstance().generateCredentialKeyStore("BIOMETRIC_AUTHENTICATION_ALIAS");

            cipher = CipherUtils.getInstance().initCipher(Cipher.ENCRYPT_MODE, CipherUtils.getInstance().getAesKeyFromKeyStore("BIOMETRIC_AUTHENTICATION_ALIAS"));
        } catch (Exception e) {
            // Any failure is only printed, so cipher keeps its previous value, which is null on
            // the first call.
            e.printStackTrace();
        }
    }

    public void cancelAuthentication() {
        if (BiometricUtils.isBiometricPromptEnabled()) {
            // Checking isCanceled first means repeated calls cancel only once, for example the
            // delayed runnable firing after a manual cancel.
            if (!platformCancellationSignal.isCanceled())
                platformCancellationSignal.cancel();
        } else if (!cancellationSignal.isCanceled()) {
            cancellationSignal.cancel();
        }
    }

    public final void authenticateWithFingerprint(BiometricCallback callback) {
        //Instantiate objects for overriding finger print callbacks
        // Runs before a new signal is created, so this cancels only an earlier signal, never
        // the one given to authenticate.
        if (cancellationSignal != null) {
            cancelAuthentication();
        }
        cancellationSignal = new CancellationSignal();
        FingerprintManagerCompat.CryptoObject cryptoObject = new FingerprintManagerCompat.CryptoObject(cipher);
        // Passes flags 0 and a null Handler; results go to FingerPrintCallBackImpl, which relays
        // them to the callback.
        FingerprintManagerCompat.from(activity).authenticate(cryptoObject, 0,
                cancellationSignal, new FingerPrintCallBackImpl(callback), null);
    }
}
