/*
 * Shows a username and password dialog when a WebView gets an HTTP authentication challenge, and
 * remembers the last credentials so the same host and realm can be prefilled next time.
 * handleHttpAuthRequest builds the dialog and wires its listeners, then asks showPendingDialog to
 * show it. Showing is deferred while the host is in the background: saveInstanceState sets that
 * flag and onEnterForeground clears it and shows any waiting dialog. The remembered values travel
 * through a Bundle under keys that carry the instance's unique id, so several handlers can share
 * one Bundle.
 */
package com.melnofen.mobile.android.bbkit.util;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public class BbKitWebViewHttpAuthHandler {
    public final String dialogTag;
    public final String usernameKey;
    public final String passwordKey;
    public final String hostKey;
    public final String realmKey;
    public final FragmentManager fragmentManager;

    public BbKitAlertDialog alertDialog;

    public AuthDialogViews authViews;

    public DialogInterface.OnCancelListener cancelListener;

    /**
     * Set at the start of each request and cleared once the dialog has actually been shown, so a
     * dialog deferred by the background flag is shown later by onEnterForeground.
     */
    public boolean showPending;
    /**
     * True from saveInstanceState until onEnterForeground; while true, showPendingDialog does
     * nothing.
     */
    public boolean inBackground;

    public String usernameHint;

    public String previousHost;
    public String previousRealm;
    public String previousUsername;
    public String previousPassword;

    /**
     * A non-empty uniqueId gets a leading underscore, so "abc" yields keys ending in "_abc" while
     * "" adds no suffix; a null uniqueId becomes the text "_null".
     */
    public BbKitWebViewHttpAuthHandler(@NonNull FragmentManager fragmentManager, String uniqueId)
    {
        this.fragmentManager = fragmentManager;
        if (!"".equals(uniqueId)) {
            uniqueId = "_" + uniqueId;
        }
        usernameKey = "bbkit_web_view_http_auth_handler_previous_username" + uniqueId;
        passwordKey = "bbkit_web_view_http_auth_handler_previous_password" + uniqueId;
        hostKey = "bbkit_web_view_http_auth_handler_previous_host" + uniqueId;
        realmKey = "bbkit_web_view_http_auth_handler_previous_realm" + uniqueId;

        dialogTag = "bbkit_web_view_http_auth_handler_tag_http_auth_dialog" + uniqueId;
    }

    /**
     * Finds the dialog by this handler's tag, so only dialogs added by a handler with the same
     * unique id are dismissed; it does nothing once the fragment manager is destroyed.
     */
    public void dismissPreviousHttpAuthDialogIfNeed()
    {
        if(fragmentManager.isDestroyed())
        {
            return;
        }
        BbKitAlertDialog previousAuthDialog = (BbKitAlertDialog) fragmentManager
            .findFragmentByTag(dialogTag);
        if (previousAuthDialog != null) {
            previousAuthDialog.dismiss();
        }
    }

    /**
     * Returns false without building a dialog if the fragment manager is destroyed; otherwise
     * returns true even when showing is deferred until foreground.
     */
    public boolean handleHttpAuthRequest(@NonNull WebView webView, @NonNull final HttpAuthHandler handler, @NonNull final String host, final String realm)
    {
        showPending = true;

        if(fragmentManager.isDestroyed())
        {
            return false;
        }

        alertDialog = BbKitAlertDialog.createCustomDialog(
                R.layout.bbkit_web_view_http_auth_dialog,
                R.string.bbkit_web_view_http_basic_auth_dialog_positive_btn,
                R.string.bbkit_web_view_http_basic_auth_dialog_negative_btn);
        alertDialog.setCustomViewStateChangeListener(new BbKitAlertDialog.CustomViewStateChangeListener() {
            @Override
            public void onViewAttached(View view) {
                authViews = new AuthDialogViews(view);

                // Falls back to the host when the realm is null or only whitespace, so a realm of
                // "  " shows the host in the title.
                final String title = (realm == null || TextUtils.getTrimmedLength(realm) == 0) ? host : realm;
                authViews.setTitle(title);
                authViews.setUsernameHint(usernameHint);

                // Restore the previous credentials only for the same host and realm
                if (TextUtils.equals(previousHost, host) && TextUtils.equals(previousRealm, realm))
                {
                    authViews.usernameField.setText(previousUsername);
                    authViews.passwordField.setText(previousPassword);
                }
                // Recorded after the comparison above, so the next request is checked against this
                // one's host and realm.
                previousHost = host;
                previousRealm = realm;
            }

            @Override
            public void onViewDetached(View view) {
                // Cleared so that saveInstanceState stops reading field text once the dialog view
                // is gone.
                authViews = null;
            }

        });

        alertDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            @Override
            public void onTapPrimaryButton() {
                // Kept so that a later request for the same host and realm can prefill what was
                // typed here.
                previousUsername = authViews.getUsername();
                previousPassword = authViews.getPassword();
                alertDialog.dismiss();
                if (authViews != null)
                {
                    handler.proceed(authViews.getUsername(), authViews.getPassword());
                }
                else
                {
                    handler.cancel();
                }
            }

            @Override
            public void onTapSecondaryButton() {
                // Cancelling forgets the typed credentials but keeps host and realm, so a retry
                // for the same site opens empty.
                previousUsername = "";
                previousPassword = "";
                alertDialog.dismiss();
                handler.cancel();
                // Reads the field at tap time, so a listener set after this dialog was built still
                // runs here, unlike the one passed at the next setOnCancelListener call.
                if(cancelListener != null)
                {
                    cancelListener.onCancel(alertDialog.getDialog());
                }
            }
        });
        // Captures the listener current at build time for cancel events of this dialog.
        alertDialog.setOnCancelListener(cancelListener);
        // Taps outside the dialog don't dismiss it, so the request ends only through a button or a
        // cancel.
        alertDialog.setCanceledOnTouchOutside(false);
        showPendingDialog();
        return true;
    }

    public final void showPendingDialog()
    {
        // Needs a built dialog, a pending request and the foreground; clearing showPending
        // afterwards keeps a later foreground call from showing it a second time.
        if(alertDialog != null && showPending && !inBackground)
        {
            alertDialog.show(fragmentManager, dialogTag);
            showPending = false;
        }
    }

    public void onEnterForeground()
    {
        inBackground = false;
        showPendingDialog();
    }

    public void restoreInstanceState(Bundle savedInstance)
    {
        if(savedInstance == null)
        {
            // Logs and returns, leaving the remembered fields unchanged.
            Logr.error(BbKitWebViewHttpAuthHandler.class.getSimpleName(), new NullPointerException("Bundle is NULL, can not restore instance state!"));
            return;
        }

        previousUsername = savedInstance.getString(usernameKey);
        previousPassword = savedInstance.getString(passwordKey);
        previousHost = savedInstance.getString(hostKey);
        previousRealm = savedInstance.getString(realmKey);
    }

    public void saveInstanceState(Bundle outState)
    {
        // Set before the null check, so the dialog is deferred even when no Bundle is given.
        inBackground = true;
        if(outState == null)
        {
            Logr.error(BbKitWebViewHttpAuthHandler.class.getSimpleName(), new NullPointerException("Bundle is NULL, can not save instance state!"));
            return;
        }

        // Saves the live field text only while the dialog view is attached; otherwise no
        // credential keys are written and restore reads null for them.
        if(authViews != null) {
            outState.putString(usernameKey, authViews.getUsername());
            outState.putString(passwordKey, authViews.getPassword());
        }
        outState.putString(hostKey, previousHost);
        outState.putString(realmKey, previousRealm);
    }

    /**
     * Looks up the title, username, hint and password views in the dialog layout and tints both
     * input backgrounds gray.
     */
    public static class AuthDialogViews
    {
        public final TextView titleView;

        public final EditText usernameField;
        public final TextView usernameHintView;
        public final EditText passwordField;

        public AuthDialogViews(@NonNull View parentView)
        {
            titleView = (TextView) parentView.findViewById(R.id.bbkit_web_view_http_basic_auth_title_tv);

            usernameField = (EditText) parentView.findViewById(R.id.bbkit_web_view_http_basic_auth_usr_et);
            DrawableUtil.applyTint(usernameField.getBackground(), 0xFF666666);
            usernameHintView = (TextView) parentView.findViewById(R.id.bbkit_web_view_http_basic_auth_usr_hint_tv);

            passwordField = (EditText) parentView.findViewById(R.id.bbkit_web_view_http_basic_auth_pwd_et);
            DrawableUtil.applyTint(passwordField.getBackground(), 0xFF666666);
        }

        public String getPassword() {
            return passwordField.getText().toString();
        }

        public String getUsername() {
            // The username is trimmed but the password is not, so spaces inside or around a
            // password are sent as typed.
            return usernameField.getText().toString().trim();
        }

        public void setUsernameHint(String usernameHint)
        {
            // Applies the hint to both the hint label and the field only when it has
            // non-whitespace text; otherwise the layout's own text stays.
            if(!TextUtils.isEmpty(usernameHint) && TextUtils.getTrimmedLength(usernameHint) != 0) {

                usernameHintView.setText(usernameHint);
                usernameField.setHint(usernameHint);
            }
        }

        public void setTitle(String title)
        {
            // Inserts the host or realm into the title string resource as its single format
            // argument.
            final String titleText = titleView.getContext().getString(R.string.bbkit_web_view_http_basic_auth_dialog_title, title);
            titleView.setText(titleText);
        }
    }

    /**
     * Used for cancel events of dialogs built after this call and for secondary-button taps on any
     * dialog.
     */
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener)
    {
        this.cancelListener = onCancelListener;
    }

    /**
     * Specify the username hint for the auth dialog
     */
    public void setUsernameHint(String hint)
    {
        this.usernameHint = hint;
    }
}
