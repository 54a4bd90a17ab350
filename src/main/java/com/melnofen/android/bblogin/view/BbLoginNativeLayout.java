/*
 * Builds the native username and password login form: it inflates a layout into this vertical
 * LinearLayout, wires two edit texts, a keep-me-logged-in checkbox, a login button and a
 * skip-login text, and reports clicks to a NativeInputEventListener. A login click hides the
 * keyboard, shows loading, disables the form and hands the credentials to the listener. Any edit
 * to either field calls reset, which clears the indicators and re-enables input. setEnabled keeps
 * the login button enabled only while both fields hold text. The listener must be set before a
 * login or skip click, or before setUsername gets a non-empty name, because those paths call it
 * without a null check.
 */
package com.melnofen.android.bblogin.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Px;
import androidx.annotation.RestrictTo;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bblogin.R;
import com.melnofen.mobile.android.bbkit.util.DrawableUtil;
import com.melnofen.android.bblogin.util.SkipLoginHelper;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingIndicator;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BbLoginNativeLayout extends LinearLayout
        implements View.OnClickListener, TextWatcher {

    public View usernameWrapper;
    public View passwordWrapper;
    public BbKitEditText usernameEditText;
    public BbKitEditText passwordEditText;

    public BbKitLoadingIndicator usernameLoadingIndicator;
    public BbKitLoadingIndicator passwordLoadingIndicator;

    public TextView usernameTextView;
    public BbKitCheckBox keepMeLoggedInCheckBox;
    public BbKitButton loginButton;
    public TextView skipLoginTextView;

    /**
     * Orientation captured at init and updated in onConfigurationChanged, so margins are
     * recomputed only when the orientation actually changes.
     */
    public int currentOrientation;

    /**
     * Set through setNativeInputEventListener; onClick, onClickLogin and setUsername call it
     * without a null check.
     */
    public NativeInputEventListener inputEventListener;

    public BbLoginNativeLayout(Context context) {
        super(context);
        initViews(context);
    }

    public BbLoginNativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BbLoginNativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Delegates skip-login visibility to SkipLoginHelper, based on the config string given to
     * show.
     */
    private void setAllowSkipLogin(String allowSkipLogin) {
        SkipLoginHelper.showSkipLoginIfNeed(skipLoginTextView, allowSkipLogin);
    }

    /**
     * Re-reads each margin from dimension resources, which resolve against the current
     * configuration, then reassigns the layout params so the view is laid out again. The casts
     * assume each view's parent supplies margin layout params.
     */
    public final void updateLayoutMargins() {
        Resources res = getResources();

        ViewGroup.MarginLayoutParams lp1 = (ViewGroup.MarginLayoutParams) usernameWrapper.getLayoutParams();
        lp1.topMargin = res.getDimensionPixelSize(R.dimen.bblogin_native_edit_text_margin_top);
        usernameWrapper.setLayoutParams(lp1);

        ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) passwordWrapper.getLayoutParams();
        lp2.topMargin = res.getDimensionPixelSize(R.dimen.bblogin_native_edit_text_margin_top);
        passwordWrapper.setLayoutParams(lp2);

        ViewGroup.MarginLayoutParams lp3 = (ViewGroup.MarginLayoutParams) keepMeLoggedInCheckBox.getLayoutParams();
        lp3.topMargin = res.getDimensionPixelSize(R.dimen.bblogin_keep_me_logged_in_margin_top);
        lp3.bottomMargin = res.getDimensionPixelSize(R.dimen.bblogin_keep_me_logged_in_margin_bottom);
        keepMeLoggedInCheckBox.setLayoutParams(lp3);

        ViewGroup.MarginLayoutParams lp4 = (ViewGroup.MarginLayoutParams) loginButton.getLayoutParams();
        lp4.topMargin = res.getDimensionPixelSize(R.dimen.bblogin_login_btn_margin_top);
        loginButton.setLayoutParams(lp4);
    }

    /**
     * Only afterTextChanged does work; the other two callbacks exist because TextWatcher requires
     * them.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit to either field clears the ok or error indicator state and runs
        // setEnabled(true), which also re-checks whether the login button may be enabled.
        reset();
    }

    /**
     * Show loading indicator
     */
    public final void showLoading() {
        // setEnabled(false) also disables the login button, whatever the fields contain.
        usernameLoadingIndicator.loading();
        passwordLoadingIndicator.loading();
        setEnabled(false);
    }

    /**
     * Init all the native login views
     *
     * @param context the context
     */
    public final void initViews(Context context) {
        // Captured before inflation so onConfigurationChanged has a value to compare against.
        currentOrientation = getResources().getConfiguration().orientation;
        // Inflating with this as the root makes the layout's views children of this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.bblogin_layout_native, this);

        setOrientation(VERTICAL);

        usernameWrapper = findViewById(R.id.bblogin_native_username_wrapper);

        usernameEditText = (BbKitEditText) findViewById(R.id.bblogin_native_username_et);
        // Because this watcher is registered, programmatic setText and clear calls also trigger
        // reset.
        usernameEditText.addTextChangedListener(this);

        // Tints the field's background drawable white; the password field gets the same tint.
        DrawableUtil.applyTint(usernameEditText.getBackground(), Color.WHITE);
        usernameTextView = (TextView) findViewById(R.id.bblogin_native_username_tv);

        passwordWrapper = findViewById(R.id.bblogin_native_password_wrapper);

        passwordEditText = (BbKitEditText) findViewById(R.id.bblogin_native_password_et);
        passwordEditText.addTextChangedListener(this);
        DrawableUtil.applyTint(passwordEditText.getBackground(), Color.WHITE);

        usernameLoadingIndicator = (BbKitLoadingIndicator) findViewById(R.id.bblogin_native_username_loading);
        passwordLoadingIndicator = (BbKitLoadingIndicator) findViewById(R.id.bblogin_native_password_loading);

        keepMeLoggedInCheckBox = (BbKitCheckBox) findViewById(R.id.bblogin_keep_me_logged_in_chb);
        loginButton = (BbKitButton) findViewById(R.id.bblogin_native_login_btn);
        loginButton.setOnClickListener(this);

        skipLoginTextView = (TextView) findViewById(R.id.bblogin_native_skip_login_tv);
        skipLoginTextView.setOnClickListener(this);
    }

    /**
     * Clear input username and password.
     */
    public void clearText() {
        reset();
        // Clearing a field that held text fires afterTextChanged, which calls reset again. With
        // both fields empty, setEnabled then leaves the login button disabled.
        usernameEditText.getEditableText().clear();
        passwordEditText.getEditableText().clear();
    }

    /**
     * Returns the pixel height the form needs. It adds the login button's top margin and height to
     * the sum from topOfSkipLoginButton, plus one more input height when SkipLoginHelper yields
     * skip text for the given config. For example, with input 48, edit margin 16, checkbox margins
     * 8 and 8, button margin 24 and button height 48, the base is 192, the result is 264, and it
     * is 312 with skip text.
     */
    @Px
    public int desiredHeight(String text) {
        Resources res = getResources();

        int inputHeight = res.getDimensionPixelSize(R.dimen.bblogin_native_input_height);
        int loginButtonHeight = res.getDimensionPixelSize(R.dimen.bblogin_login_btn_height);
        int loginButtonMarginTop = res.getDimensionPixelSize(R.dimen.bblogin_login_btn_margin_top);

        int result = topOfSkipLoginButton() + loginButtonMarginTop + loginButtonHeight;

        // The skip-login row is counted as one input height.
        if (!TextUtils.isEmpty(SkipLoginHelper.getText(text))) {
            result += inputHeight;
        }

        return result;
    }

    /**
     * Set Error status
     */
    public void displayError() {
        // Both indicators switch to their error state; the form stays disabled until reset,
        // focusPassword or show re-enables it.
        usernameLoadingIndicator.setError();
        passwordLoadingIndicator.setError();
    }

    /**
     * Set OK status
     */
    public void displayOk() {
        usernameLoadingIndicator.setOk();
        passwordLoadingIndicator.setOk();
    }

    /**
     * Focus the password field, select its text and show the keyboard
     */
    public void focusPassword() {
        // Re-enables the form first, since a login attempt left it disabled. Selecting all means
        // the next keystroke replaces the old password.
        setEnabled(true);
        passwordEditText.requestFocus();
        passwordEditText.selectAll();
        KeyboardUtil.showKeyboard(getContext());
    }

    /**
     * Get input username
     *
     * @return username string
     */
    public String getUsername() {
        // Trimmed, matching the username sent on a login click; the password is sent untrimmed.
        return usernameEditText.getText().toString().trim();
    }

    /**
     * Hide all the native login views
     */
    public void hide() {
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        setVisibility(INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // One listener serves both the login button and the skip-login text, so the view id
        // selects the action.
        int id = v.getId();
        if (id == R.id.bblogin_native_login_btn) {
            // The username is trimmed but the password is passed exactly as typed; this path
            // always passes false for allowSkipLogin.
            onClickLogin(
                    usernameEditText.getText().toString().trim(),
                    passwordEditText.getText().toString(),
                    keepMeLoggedInCheckBox.isChecked(),
                    false);
        } else if (id == R.id.bblogin_native_skip_login_tv) {
            KeyboardUtil.hideKeyboard(getContext(), getRootView());
            inputEventListener.onNativeSkipLoginClick();
        }
    }

    /**
     * Event Fire after user click login
     *
     * @param username       user's username
     * @param password       user's password
     * @param keepMeLoggedIn whether to keep user logged in
     * @param allowSkipLogin whether allow to skip login
     */
    public void onClickLogin(String username, String password, boolean keepMeLoggedIn, boolean allowSkipLogin) {
        KeyboardUtil.hideKeyboard(getContext(), getRootView());
        showLoading();
        setEnabled(false);
        // The form stays disabled and loading until reset, focusPassword, show or a text edit
        // re-enables it.
        inputEventListener.onNativeLoginClick(username, password, keepMeLoggedIn, allowSkipLogin);
    }

    // support orientation changed
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int newOrientation = newConfig.orientation;
        // Other configuration changes leave the margins untouched.
        if (newOrientation != currentOrientation) {
            currentOrientation = newOrientation;
            updateLayoutMargins();
        }
    }

    /**
     * We remove the error when user edit account or password information
     */
    public void reset() {
        // Returns both indicators to their idle state before re-enabling input.
        usernameLoadingIndicator.reset();
        passwordLoadingIndicator.reset();
        setEnabled(true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Propagates the flag to each interactive child, since disabling a parent alone does not
        // disable its children.
        super.setEnabled(enabled);
        usernameEditText.setEnabled(enabled);
        passwordEditText.setEnabled(enabled);
        keepMeLoggedInCheckBox.setEnabled(enabled);
        // While disabled, the checkbox text is dimmed to light gray.
        keepMeLoggedInCheckBox.setTextColor(enabled ? Color.WHITE : 0xffcdcdcd);
        skipLoginTextView.setEnabled(enabled);
        // The enabled flag alone is not enough: both fields must be non-empty. Because every edit
        // calls reset, this check runs again on each change.
        loginButton.setEnabled(enabled && usernameEditText.getText().length() > 0 && passwordEditText.getText().length() > 0);
    }

    /**
     * Set keep me login check box status
     *
     * @param isChecked user's input result
     */
    public void setKeepMeLogin(boolean isChecked) {
        keepMeLoggedInCheckBox.setChecked(isChecked);
    }

    public void setNativeInputEventListener(NativeInputEventListener listener) {
        this.inputEventListener = listener;
    }

    /**
     * Set user password
     *
     * @param password default password
     */
    public void setPassword(String password) {
        // Null or empty values are ignored, so a password already in the field is kept.
        if (!TextUtils.isEmpty(password)) {
            passwordEditText.setText(password);
        }
    }

    /**
     * Set user account
     *
     * @param username user's user name
     */
    public void setUsername(String username) {
        if (!TextUtils.isEmpty(username)) {
            // setText fires afterTextChanged, so reset runs before the listener is told.
            usernameEditText.setText(username);
            inputEventListener.onUserNameFetch();
        }
    }

    /**
     * Display all the native login views
     *
     * @param allowSkipLoginConfig whether enable to skip login
     * @param userNameHint         user input hint text
     */
    public void show(String allowSkipLoginConfig, String userNameHint) {
        setAllowSkipLogin(allowSkipLoginConfig);
        // Falls back to the default hint resource when the given hint is empty or only whitespace;
        // the same text labels the username view.
        if (StringUtil.isEmpty(userNameHint) || TextUtils.getTrimmedLength(userNameHint) == 0) {
            usernameEditText.setHint(R.string.bblogin_native_credential_username_hint);
            usernameTextView.setText(R.string.bblogin_native_credential_username_hint);
        } else {
            usernameEditText.setHint(userNameHint);
            usernameTextView.setText(userNameHint);
        }
        setVisibility(VISIBLE);
        setEnabled(true);

        // Focus goes to the first empty field: the username, else the password, else the login
        // button with the keyboard hidden.
        if (usernameEditText.getText().length() == 0) {
            usernameEditText.requestFocus();
            KeyboardUtil.showKeyboard(getContext());
        } else if (passwordEditText.getText().length() == 0) {
            passwordEditText.requestFocus();
            // When the stored touch_id_authenticate preference is true, the password field gets
            // focus without the keyboard.
            if (!BbBaseApplication.getInstance().getAndroidPrefs().getBoolean("touch_id_authenticate")) {
                KeyboardUtil.showKeyboard(getContext());
            }
        } else {
            KeyboardUtil.hideKeyboard(getContext(), this);
            loginButton.requestFocus();
        }
    }

    @Px
    public int topOfSkipLoginButton() {
        Resources res = getResources();
        int inputHeight = res.getDimensionPixelSize(R.dimen.bblogin_native_input_height);
        int editTextMarginTop = res.getDimensionPixelSize(R.dimen.bblogin_native_edit_text_margin_top);
        int checkboxMarginTop = res.getDimensionPixelSize(R.dimen.bblogin_keep_me_logged_in_margin_top);
        int checkboxHeight = inputHeight;
        int checkboxMarginBottom = res.getDimensionPixelSize(R.dimen.bblogin_keep_me_logged_in_margin_bottom);

        return (editTextMarginTop + inputHeight + editTextMarginTop + inputHeight + checkboxMarginTop
                + checkboxHeight + checkboxMarginBottom);
    }

    /**
     * The view calls onNativeLoginClick and onNativeSkipLoginClick from clicks, and
     * onUserNameFetch after setUsername applies a non-empty name.
     */
    public interface NativeInputEventListener {
        /**
         * Event Fire after user click login
         *
         * @param username       user's username
         * @param password       user's password
         * @param keepMeLoggedIn whether to keep user logged in
         * @param allowSkipLogin whether allow to skip login
         */
        void onNativeLoginClick(String username, String password, boolean keepMeLoggedIn, boolean allowSkipLogin);

        /**
         * Event Fire after user click SkipLogin
         */
        void onNativeSkipLoginClick();

        /**
         * Event fire after user name fetched
         */
        void onUserNameFetch();
    }

}
