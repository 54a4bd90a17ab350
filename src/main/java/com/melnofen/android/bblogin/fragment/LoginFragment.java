/*
 * Runs a login screen. It connects an institution search box, a native username and password form,
 * an "ftw" web-login panel, help and feedback links and a password-reset link to an
 * InstitutionSearchPresenter, and it passes results on to the host activity through
 * OnLoginInteractionListener. Input events come in through the listener interfaces this class
 * implements and go to mPresenter. The presenter answers through LoginView callbacks such as
 * onNativeLoginSuccess, onNativeLoginFailed, onVerifyCookiesSuccess and showTosDialog. Shared
 * state includes the views bound in onCreateView, the current errorBar, loadingBar and
 * errorViewListener, and mPresenter.loggingIn. Views must be bound in onCreateView before
 * onViewCreated starts the splash or loads data, and saved state comes back through
 * onViewStateRestored.
 */
package com.melnofen.android.bblogin.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.base.util.biometricManagerUtils.BiometricCallback;
import com.melnofen.android.bblogin.LoginComponent;
import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.activity.OnLoginInteractionListener;
import com.melnofen.android.bblogin.biometricUtil.BiometricDialogHelper;
import com.melnofen.android.bblogin.data.pojo.Institution;
import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.android.bblogin.data.pojo.LoginErrorInfo;
import com.melnofen.android.bblogin.data.pojo.SavedInstitution;
import com.melnofen.android.bblogin.exception.LoginErrorCode;
import com.melnofen.android.bblogin.exception.LoginException;
import com.melnofen.android.bblogin.util.SkipLoginHelper;
import com.melnofen.android.bblogin.util.SplashAnimHelper;
import com.melnofen.android.bblogin.util.TosFileNameUtil;
import com.melnofen.android.bblogin.view.BbLoginFtwLayout;
import com.melnofen.android.bblogin.view.BbLoginHelpFeedbackLayout;
import com.melnofen.android.bblogin.view.BbLoginInstitutionSearchView;
import com.melnofen.android.bblogin.view.BbLoginNativeLayout;
import com.melnofen.android.bblogin.view.BbLoginPasswordResetView;
import com.melnofen.android.bblogin.view.BbLoginSplashAnimationView;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BaseAutoCompleteOption;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.LoginWebViewClient;
import unnamed.InstitutionSearchPresenter;
import unnamed.LoginView;

/**
 * Restricted to library scope. One instance serves as the presenter's view and also as the
 * listener for its child views and for biometric results.
 */
@RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY})
public class LoginFragment extends BbFragment<InstitutionSearchPresenter> implements LoginView, View.OnClickListener, BbLoginInstitutionSearchView.InstitutionInputEventListener, BbLoginNativeLayout.NativeInputEventListener, BbLoginFtwLayout.FtwInputEventListener, BbLoginInstitutionSearchView.DropDownHeightHelper, BiometricCallback {
    // The TOS dialog is shown under this tag, and onViewCreated looks it up again with the same
    // tag to reconfigure a dialog that is still in the FragmentManager.
    public static final String TOS_AGREEMENT_DIALOG_TAG = LoginFragment.class.getCanonicalName() + "_dialog_tag_tos_agreement";
    public ImageView logoView;
    public BbLoginInstitutionSearchView institutionSearchView;
    public TextView skipLoginView;
    public View ftwContainer;
    public BbLoginNativeLayout nativeLayout;
    public BbLoginFtwLayout ftwLayout;
    public BbLoginHelpFeedbackLayout helpFeedbackLayout;
    public BbLoginPasswordResetView passwordResetView;
    // Read from resources in onCreate. Used as the fade-in length for the help layout and the
    // skip-login link.
    public int animDuration;
    // The last orientation seen. onConfigurationChanged compares against it, so the layout is
    // redone only on a real rotation and not on other configuration changes.
    public int orientation;
    // The listener of the error bar shown most recently. The dismiss callback in
    // onNativeLoginFailed compares itself to this field, so dismissal of an older, replaced bar
    // has no effect.
    public BbKitErrorBar.ErrorViewListener errorViewListener;
    public OnLoginInteractionListener interactionListener;
    public BbKitErrorBar errorBar;
    public BbKitLoadingBar loadingBar;
    // Created lazily on the first biometric lockout and reused after that. onPause cancels it.
    public AlertDialog touchIdLockedDialog;

    // Ignores null. Alpha is first set to 1 so the fade always starts from fully opaque, even if
    // an earlier fade stopped partway. The fade to 0 then takes 250 ms.
    public static void fadeOutView(View view) {
        if (view == null) {
            return;
        }
        view.setAlpha(1.0F);

        ViewPropertyAnimator animator = view.animate();
        animator.alpha(0.0F).setDuration(250L).start();
    }

    // Stores both values as arguments. onViewCreated removes the splash flag after reading it, so
    // the splash can play only on the first fresh view creation with these arguments.
    public static LoginFragment newInstance(boolean showSplash, String skipLoginFrom) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putBoolean("extra_show_splash", showSplash);
        args.putString("extra_skip_login_from", skipLoginFrom);
        fragment.setArguments(args);
        return fragment;
    }

    public final String buildTosUrl() {
        Locale locale = getResources().getConfiguration().locale;
        String lang = locale.getLanguage();
        String country = locale.getCountry();
        if (StringUtil.equals("iw", lang)) {
            lang = "he";
        }

        if (!StringUtil.isEmpty(country)) {
            lang = lang + "-" + country;
        }

        String[] tosFilenames = null;
        try {
            // Lists the file names in the tos_protocol asset folder. On IOException the trace is
            // printed and the array stays null, and that null is still passed on.
            tosFilenames = getResources().getAssets().list("tos_protocol");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The third argument is a name built from the presenter's TOS key with an -en suffix. For
        // example, the key "abc" gives "tos_protocol_abc-en.html".
        String tosUrl = "file:///android_asset/tos_protocol/" + TosFileNameUtil.getMatchedFileName(lang, tosFilenames, String.format("tos_protocol_%s-en.html", mPresenter.getTosFileKey()));
        return tosUrl;
    }

    // Guard for callbacks that arrive when the fragment is no longer attached or has no presenter
    // yet.
    public final boolean isViewUnavailable() {
        return !isAdded() || isDetached() || mPresenter == null;
    }

    // Reached either right away or at the end of the success slide. The caller's listener is told
    // first, and the presenter second.
    public final void finishLoginSuccess(OnLoginSuccessAnimationListener listener) {
        if (listener != null) {
            listener.onAnimationEnd();
        }

        if (mPresenter != null) {
            mPresenter.onLoginSuccessAnimationEnd();
        }
    }

    // Used by showTosDialog for a new dialog and by onViewCreated for a recreated one, so both get
    // the same web view setup and button handling. Back presses and outside taps are disabled,
    // which leaves the two buttons as the way to answer.
    public final void configureTosDialog(final BbKitAlertDialog dialog) {
        dialog.setCustomViewStateChangeListener(new BbKitAlertDialog.CustomViewStateChangeListener() {
            public void onViewAttached(View customView) {
                // The web view loads the local terms page with JavaScript enabled.
                // LoginWebViewClient receives this fragment. The page loads each time the custom
                // view is attached.
                WebView webView = (WebView) customView.findViewById(R.id.tos_protocol_view);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new LoginWebViewClient(LoginFragment.this));
                webView.loadUrl(buildTosUrl());
            }

            public void onViewDetached(View customView) {
            }
        });
        dialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            public void onTapPrimaryButton() {
                mPresenter.onTosResult(true);
                dialog.dismiss();
            }

            public void onTapSecondaryButton() {
                mPresenter.onTosResult(false);
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    // Called from onAttach. A host that does not implement the interface makes attachment fail at
    // once with a RuntimeException, instead of failing later at a listener call.
    public final void attachInteractionListener(Context context) {
        if (!(context instanceof OnLoginInteractionListener)) {
            throw new RuntimeException(context + " must implement OnLoginInteractionListener");
        }
        interactionListener = (OnLoginInteractionListener) context;
    }

    // Makes the layout visible at alpha 0 first, then fades it to 1 over animDuration, so it does
    // not flash in at full opacity.
    public final void playNeedHelpAnimation() {
        Logr.info("LoginFragment", "Play need help animation.");
        helpFeedbackLayout.setVisibility(View.VISIBLE);
        helpFeedbackLayout.setAlpha(0.0F);
        helpFeedbackLayout.animate().alpha(1.0F).setDuration(animDuration).start();
    }

    // The link is shown only when SkipLoginHelper returns non-empty text for the presenter's skip
    // source and the institution field is empty. For example, non-empty text with an empty search
    // box shows the link with a fade-in.
    public final void updateSkipLoginVisibility() {
        if (isViewUnavailable()) {
            return;
        }

        CharSequence skipLoginText = SkipLoginHelper.getText(mPresenter.getSkipLoginFrom());
        boolean showSkipLoginView = !TextUtils.isEmpty(skipLoginText) && TextUtils.isEmpty(institutionSearchView.getText());
        if (showSkipLoginView) {
            skipLoginView.setText(skipLoginText);
            // When the link is already visible, only its text is refreshed. This way repeated
            // calls, one per keyword change, do not restart the fade.
            if (skipLoginView.getVisibility() == View.VISIBLE) {
                return;
            }

            skipLoginView.setVisibility(View.VISIBLE);
            skipLoginView.setAlpha(0.0F);
            skipLoginView.animate().alpha(1.0F).setDuration(animDuration).start();
        } else {
            if (institutionSearchView.getVisibility() == View.GONE) {
                return;
            }

            skipLoginView.setVisibility(View.GONE);
        }
    }

    // If the layout has no splash stub, the search input is shown directly and no animation runs.
    // A ViewStub passes its layout params to the view it inflates, so the width is set on the stub
    // before inflate(). On phones in portrait that width is the screen width minus both horizontal
    // margins: a 1080 px screen with 48 px margins gives 984 px.
    public final void playSplashAnimation(@NonNull View rootView) {
        ViewStub splashAnimStub = (ViewStub) rootView.findViewById(R.id.bblogin_splash_anim_stub);
        if (splashAnimStub == null) {
            institutionSearchView.displaySearchInput();
            return;
        }

        BbBaseApplication appContext = BbBaseApplication.getInstance();
        if (!DeviceUtil.isTablet(appContext) && DeviceUtil.isPortrait(appContext)) {
            int screenWidth = DeviceUtil.getScreenWidth(appContext);
            int inputMarginHorizontal = getResources().getDimensionPixelSize(R.dimen.bblogin_input_margin_horizontal);
            setViewWidth(splashAnimStub, screenWidth - inputMarginHorizontal * 2);
        }

        BbLoginSplashAnimationView splashView = (BbLoginSplashAnimationView) splashAnimStub.inflate();
        new SplashAnimHelper().startIntroAnim(splashView, logoView, institutionSearchView, new BbLoginSplashAnimationView.OnSplashAnimationListenerAdapter() {
            // When the splash ends, its view removes itself from its parent and the search input
            // is revealed.
            public void onSplashAnimationEnd(View animView) {
                ViewParent viewParent = animView.getParent();
                if (viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeView(animView);
                }
                institutionSearchView.displaySearchInput();
            }

            // At the start, the logo is hidden and pushed down by the initial offset, and the
            // search view and help layout are hidden. onTranslationYStart later reveals the logo
            // and search view. The help layout stays hidden until playNeedHelpAnimation makes it
            // visible.
            public void onSplashAnimationStart(View animView) {
                logoView.setVisibility(View.INVISIBLE);
                int translationY = getResources().getDimensionPixelSize(R.dimen.bblogin_logo_anim_translation_y_init);
                logoView.setTranslationY(translationY);
                institutionSearchView.setVisibility(View.INVISIBLE);
                helpFeedbackLayout.setVisibility(View.INVISIBLE);
            }

            public void onTranslationYStart(View animView, int duration) {
                logoView.setVisibility(View.VISIBLE);
                institutionSearchView.setVisibility(View.VISIBLE);
                // The logo slides back to its resting position. The helper supplies the duration.
                logoView.animate().translationY(0.0F).setDuration(duration).start();
            }
        });
    }

    // Logs a successful forgot-password event under the "login" telemetry category.
    public final void logForgotPasswordTelemetry() {
        HashMap<String, String> telemetryMap = new HashMap();
        telemetryMap.put("Type", "FORGOT_PASSWORD");
        telemetryMap.put("Result", "Success");
        TelemetryLogUtil.logHasMapTelemetry(getActivity(), "login", telemetryMap);
    }

    // Called from onResume and onUserNameFetch. Nothing happens unless the presenter allows
    // biometrics for the username currently in the form. Before the prompt, any error bar is
    // dismissed and the keyboard is hidden. The presenter then receives the activity and this
    // fragment as the callback.
    public void askTouchIdAuth() {
        if (canBiometricAuth()) {
            if (errorBar != null) {
                errorBar.dismiss();
            }
            KeyboardUtil.hideKeyboard(getActivity(), getView());
            mPresenter.startBiometricAuth(getAppCompatActivity(), this);
        }
    }

    // Depends on the username typed in the native form, so the answer can change as the user edits
    // it.
    public boolean canBiometricAuth() {
        return mPresenter.canBiometricAuth(nativeLayout.getUsername());
    }

    public void clearCredentialInput() {
        nativeLayout.clearText();
    }

    // Hides the native form and the reset link, then shows the web-login panel for the current
    // skip source.
    public void displayFtwLogin() {
        nativeLayout.hide();
        passwordResetView.hide();
        ftwLayout.show(mPresenter.getSkipLoginFrom());
    }

    // Shows the native form with the institution's username placeholder and hides the web-login
    // panel. The reset link is not touched here; onResetPassword controls it.
    public void displayNativeLogin(String usernamePlaceHolder) {
        nativeLayout.show(mPresenter.getSkipLoginFrom(), usernamePlaceHolder);
        ftwLayout.hide();
    }

    // The change applies only while the fragment is resumed. Calls made at other times are
    // dropped.
    public void enableInstitutionHintDropDown(boolean enable) {
        if (isResumed()) {
            institutionSearchView.enableHintDropdown(enable);
        }
    }

    // Uses the presenter's current policy title to build the component URI, so a policy must be
    // loaded before this is called.
    public void go2InstitutionalPolicy() {
        startComponent(LoginComponent.InstitutionalPolicy.toComponentUri(mPresenter.getInstitutionalPolicy().getTitle()));
    }

    // Gives the dropdown height helper the native form's desired height for the current skip
    // source.
    public int heightOnKeyboardHidden() {
        return nativeLayout.desiredHeight(mPresenter.getSkipLoginFrom());
    }

    public void loadBannerImage() {
        mPresenter.loadBannerImage();
    }

    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        attachInteractionListener(context);
    }

    public void onAuthenticationCancelled() {
    }

    // A non-null error string is shown through the presenter. The lockout flag
    // "touch_id_is_locked" is saved as true only for code 9 and is reset to false for every other
    // error code.
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if (errString != null) {
            mPresenter.showBiometricMessage(errString.toString());
        }

        // 9: biometric authentication is permanently locked out
        if (9 == errorCode) {
            mPresenter.getLoginPreferences().saveBoolean("touch_id_is_locked", true);
            if (touchIdLockedDialog == null) {
                touchIdLockedDialog = BiometricDialogHelper.createTouchIdLockedDialog(getAppCompatActivity());
            }
            touchIdLockedDialog.show();
        } else {
            mPresenter.getLoginPreferences().saveBoolean("touch_id_is_locked", false);
        }
    }

    public void onAuthenticationFailed() {
        mPresenter.showBiometricMessage(getString(R.string.bblogin_authentication_failed_alert_title));
    }

    // Forwards the system's help text to the presenter to display.
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        mPresenter.showBiometricMessage(helpString.toString());
    }

    // Reads the stored credentials map. Boolean.parseBoolean turns a missing or non-"true"
    // keep_me_login value into false. The stored password is written into the field first, and
    // then the native form's login runs with the stored username and true as its last flag.
    public void onAuthenticationSuccessful() {
        HashMap<String, String> credentialsMap = mPresenter.getLoginPreferences().getSchoolCredentials();
        String username = credentialsMap.get("user_name");
        String password = credentialsMap.get("password");
        boolean keepMeLogin = Boolean.parseBoolean(credentialsMap.get("keep_me_login"));

        nativeLayout.setPassword(password);
        nativeLayout.onClickLogin(username, password, keepMeLogin, true);
    }

    // Handles clicks for the two views that register this fragment as their click listener: the
    // debug settings entry and the skip-login link.
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bblogin_debug_setting) {
            onDebugSettingClick();
        } else if (id == R.id.bblogin_institution_skip_login_tv) {
            skipLogin();
        }
    }

    // Runs only on a real orientation change. The logo's top margin is read again from resources,
    // so the value for the new configuration applies. The native and web-login container is then
    // resized for the current skip source.
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int newOrientation = newConfig.orientation;
        if (newOrientation != orientation) {
            orientation = newOrientation;
            ViewGroup.MarginLayoutParams logoParams = (ViewGroup.MarginLayoutParams) logoView.getLayoutParams();
            logoParams.topMargin = getResources().getDimensionPixelSize(R.dimen.bblogin_logo_margin_top);
            logoView.setLayoutParams(logoParams);
            updateNativeLayoutSize(mPresenter.getSkipLoginFrom());
        }
    }

    // Caches the animation duration and the starting orientation before any view exists.
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources res = getResources();
        animDuration = res.getInteger(R.integer.bblogin_institution_anim_duration);
        orientation = res.getConfiguration().orientation;
    }

    // Inflates the login layout, keeps references to its child views and registers this fragment
    // as their event listener.
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bblogin_fragment_native_login, container, false);

        logoView = (ImageView) rootView.findViewById(R.id.bblogin_logo);

        institutionSearchView = (BbLoginInstitutionSearchView) rootView.findViewById(R.id.bblogin_institution);
        institutionSearchView.setInstitutionInputEventListener(this);
        institutionSearchView.setDropDownHeightHelper(this);

        skipLoginView = (TextView) rootView.findViewById(R.id.bblogin_institution_skip_login_tv);
        skipLoginView.setOnClickListener(this);

        ftwContainer = rootView.findViewById(R.id.bblogin_native_ftw_container);

        nativeLayout = (BbLoginNativeLayout) rootView.findViewById(R.id.bblogin_native_credential);
        nativeLayout.setNativeInputEventListener(this);
        ftwLayout = (BbLoginFtwLayout) rootView.findViewById(R.id.bblogin_ftw_transitive);
        ftwLayout.setFtwInputEventListener(this);

        helpFeedbackLayout = (BbLoginHelpFeedbackLayout) rootView.findViewById(R.id.bblogin_help_feedback);
        // Help and feedback clicks go to this fragment's own handlers, which open components
        // through the host.
        helpFeedbackLayout.setOnHelpFeedbackClickListener(new BbLoginHelpFeedbackLayout.OnHelpFeedbackClickListener() {
            @Override
            public void onFeedbackClick(View v) {
                LoginFragment.this.onFeedbackClick();
            }

            @Override
            public void onHelpClick(View v) {
                LoginFragment.this.onHelpClick();
            }
        });

        passwordResetView = (BbLoginPasswordResetView) rootView.findViewById(R.id.bblogin_password_reset);
        // A reset-password click first logs telemetry, then opens the reset URL.
        passwordResetView.setOnResetPasswordClickListener(new BbLoginPasswordResetView.onResetPasswordClickListener() {
            public void onResetPasswordClick(View v) {
                logForgotPasswordTelemetry();
                LoginFragment.this.onResetPasswordClick();
            }
        });

        // The debug settings entry is shown and clickable only when the app reports a debug build.
        if (BbAppKitApplication.getInstance().isDebug()) {
            View debugSettingView = rootView.findViewById(R.id.bblogin_debug_setting);
            debugSettingView.setVisibility(View.VISIBLE);
            debugSettingView.setOnClickListener(this);
        }

        // Requires mPresenter to exist by now. The presenter gets the activity before any data
        // loads. Input widths are fixed for phones in portrait.
        mPresenter.attachActivity(getAppCompatActivity());
        adjustInputWidths();

        return rootView;
    }

    public void onDebugSettingClick() {
        startComponent(LoginComponent.DebugSetting.toComponentUri());
    }

    // Drops references to the host and to the current error bar, so callbacks that check
    // interactionListener for null skip the host after detach.
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
        errorBar = null;
        errorViewListener = null;
    }

    public void onFeedbackClick() {
        startComponent(LoginComponent.Feedback.toComponentUri());
    }

    // Hides the keyboard, then asks the host to start web login for the presenter's current
    // institution.
    public void onFtwLoginClick() {
        KeyboardUtil.hideKeyboard(getActivity(), getView());
        interactionListener.toFtwLogin(mPresenter.getInstitution());
    }

    public void onFtwSkipLoginClick() {
        skipLogin();
    }

    public void onHelpClick() {
        startComponent(LoginComponent.Help.toComponentUri());
    }

    public void onInstitutionGetFocus() {
        updateSkipLoginVisibility();
    }

    // Puts the loaded institution's name into the search field, passing true as the second
    // argument.
    public void onInstitutionLoaded(Institution institution) {
        institutionSearchView.setInstitution(institution.getName(), true);
    }

    // Logs the institution and shows the not-supported error bar.
    public void onInstitutionNotMobileSupported(Institution institution) {
        Logr.error("LoginFragment", "institution not mobile supported: " + institution);
        showInstitutionError(LoginErrorInfo.INSTITUTION_NOT_SUPPORTED);
    }

    // An error is shown only when there is an exception and the field text is at least as long as
    // the view's threshold. For example, with a threshold of 3 and the text "ab", the failure is
    // ignored.
    public void onInstitutionSearchFailed(CharSequence newKeyword, Exception e) {
        Editable editable = institutionSearchView.getText();
        if ((e != null) && (!TextUtils.isEmpty(editable)) && (editable.length() >= institutionSearchView.getThreshold())) {
            Logr.error("LoginFragment", "institution search failed. keyword: " + newKeyword + "errMsg: " + e.getMessage());
            showInstitutionError(LoginErrorInfo.from(e, false));
        }
    }

    // Three cases: an institution without mobile support gets an error, one that forces web login
    // gets the web-login panel, and any other gets the native form with its username placeholder.
    public void onInstitutionSelected(Institution institution) {
        if (!institution.isMobileSupported()) {
            onInstitutionNotMobileSupported(institution);
        } else if (institution.isForceWebLogin()) {
            displayFtwLogin();
        } else {
            displayNativeLogin(institution.getUserNamePlaceholder());
        }
    }

    // Ignored when the view is unavailable. Otherwise the help layout fades in, the presenter is
    // notified and the skip link is refreshed.
    public void onInstitutionShown() {
        if (isViewUnavailable()) {
            return;
        }

        playNeedHelpAnimation();
        mPresenter.onInstitutionShown();
        updateSkipLoginVisibility();
    }

    // Every edit turns the hint dropdown back on, since showInstitutionError turns it off, and
    // re-checks the skip link because that depends on the field being empty. When
    // handleKeywordChange returns true, the credential, web-login and reset views are all set to
    // GONE.
    public void onKeywordChanged(String keyword) {
        enableInstitutionHintDropDown(true);
        updateSkipLoginVisibility();
        if (mPresenter.handleKeywordChange(keyword)) {
            nativeLayout.setVisibility(View.GONE);
            ftwLayout.setVisibility(View.GONE);
            passwordResetView.setVisibility(View.GONE);
        }
    }

    public void onNativeCredentialLoaded(String username, boolean keepMeLogin) {
        nativeLayout.setUsername(username);
        nativeLayout.setKeepMeLogin(keepMeLogin);
    }

    // Locks the institution field and help links, and sets loggingIn before the presenter starts
    // the login. onNativeLoginFailed and resetLoginViewWhenTosDisagree turn them back on.
    public void onNativeLoginClick(String username, String password, boolean keepMeLogin, boolean isCredentialContained) {
        institutionSearchView.setEnabled(false);
        mPresenter.loggingIn = true;
        mPresenter.nativeLogin(username, password, keepMeLogin, isCredentialContained);
        helpFeedbackLayout.setEnabled(false);
    }

    // Undoes the locks set in onNativeLoginClick and marks the form as failed.
    public void onNativeLoginFailed(@NonNull final Exception exception, boolean fromQuickLogin) {
        mPresenter.loggingIn = false;
        institutionSearchView.setEnabled(true);
        nativeLayout.setEnabled(true);
        helpFeedbackLayout.setEnabled(true);
        nativeLayout.displayError();
        Logr.error("LoginFragment", "native login failed");

        // On a credential error the stored credentials are replaced with an empty map, so
        // onAuthenticationSuccessful has nothing to reuse.
        if ((exception instanceof LoginException) && (((LoginException) exception).getCode() == LoginErrorCode.CREDENTIAL_ERROR)) {
            mPresenter.getLoginPreferences().setSchoolCredentials(new HashMap());
        }

        showErrorBarWithListener(LoginErrorInfo.from(exception, true), new BbKitErrorBar.ErrorViewListener() {
            public void onErrorViewWillDismiss() {
            }

            public void onErrorViewDidDismiss() {
                // Another error bar may have been shown since this one, replacing
                // errorViewListener. In that case this dismissal belongs to a stale bar and must
                // not reset the form.
                if (errorViewListener != this) {
                    return;
                }

                nativeLayout.reset();
                if ((exception instanceof LoginException) && (((LoginException) exception).getCode() == LoginErrorCode.CREDENTIAL_ERROR)) {
                    // For a credential error, focus goes back to the password field so the user
                    // can type it again.
                    nativeLayout.focusPassword();
                }
            }
        });
        HashMap<String, String> telemetryMap = new HashMap();
        // The telemetry type separates a biometric quick login from a typed one.
        telemetryMap.put("Type", fromQuickLogin ? "TOUCHID_LOGIN" : "LOGIN");
        telemetryMap.put("Result", "Fail");
        TelemetryLogUtil.logHasMapTelemetry(getActivity(), "login", telemetryMap);
    }

    // Marks the form as OK and tells the host if it is still attached.
    public void onNativeLoginSuccess() {
        Logr.info("LoginFragment", "native login succeed, play login success animation.");
        nativeLayout.displayOk();
        if (interactionListener != null) {
            interactionListener.onLoginSuccess();
        }
    }

    public void onNativeSkipLoginClick() {
        skipLogin();
    }

    // Hides the keyboard, cancels a pending biometric prompt when the presenter has a manager, and
    // cancels the lockout dialog. onResume asks for biometrics again.
    public void onPause() {
        super.onPause();
        KeyboardUtil.hideKeyboard(getActivity(), getView());
        if (mPresenter.biometricManager != null) {
            mPresenter.cancelBiometricAuth();
        }

        if (touchIdLockedDialog != null) {
            touchIdLockedDialog.cancel();
        }
    }

    // The reset link is shown only for a non-empty username.
    public void onResetPassword(String username) {
        if (!StringUtil.isEmpty(username)) {
            passwordResetView.show();
        } else {
            passwordResetView.hide();
        }
    }

    // Builds the reset URL from the presenter for the username in the form, formats it and opens
    // it as a web URL.
    public void onResetPasswordClick() {
        IntentUtil.openWebUrl(getContext(), CommonUtil.getFormattedWebUrl(mPresenter.getPasswordResetUrl(nativeLayout.getUsername())));
    }

    public void onResume() {
        super.onResume();
        askTouchIdAuth();
    }

    // Saves the institution wrapped in a SavedInstitution, plus the skip source and the policy.
    // onViewStateRestored reads them back with the same keys, so the keys must stay in step.
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("extra_institution", SavedInstitution.from(mPresenter.getInstitution()));
        outState.putString("extra_skip_login_from", mPresenter.getSkipLoginFrom());
        outState.putParcelable("extra_institutional_policy", mPresenter.getInstitutionalPolicy());
    }

    public void onSearchOptionItemClick(int position) {
        mPresenter.selectSearchOption(position);
    }

    public void onUserNameFetch() {
        askTouchIdAuth();
    }

    // Re-enables the web-login inputs. The error bar appears only after the loading bar has
    // finished dismissing. When there is no loading bar, no error bar is shown.
    public void onVerifyCookiesFailed(@NonNull final Exception error) {
        institutionSearchView.setEnabled(true);
        ftwLayout.setEnabled(true);
        helpFeedbackLayout.setEnabled(true);

        Logr.info("LoginFragment", "ftw login failed, show error");
        if (loadingBar != null) {
            loadingBar.dismiss(false, new BbKitLoadingBar.LoadingListener() {
                public void onLoadingAnimationFinish(boolean useAnimation) {
                    showErrorBarWithListener(LoginErrorInfo.from(error, true), null);
                }
            });
        }
    }

    // With a loading bar, the host is told only after the dismissal animation, and the listener is
    // checked again because the fragment may detach meanwhile. Without a loading bar, the host is
    // told at once.
    public void onVerifyCookiesSuccess() {
        if (loadingBar != null) {
            loadingBar.dismiss(true, new BbKitLoadingBar.LoadingListener() {
                public void onLoadingAnimationFinish(boolean useAnimation) {
                    if (interactionListener == null) {
                        Logr.error("LoginFragment", "ftw login succeed. but mListener is null. can not perform login success animation ");
                    } else {
                        Logr.info("LoginFragment", "ftw login succeed, play login success animation.");
                        interactionListener.onFtwLoginSuccess();
                    }
                }
            });
        } else if (interactionListener != null) {
            Logr.info("LoginFragment", "ftw login succeed, play login success animation.");
            interactionListener.onFtwLoginSuccess();
        }
    }

    // On a fresh creation without saved state, this reads the arguments and either plays the
    // splash or shows the search input. It then hides the reset link, sizes the container and asks
    // the presenter to load data. The TOS dialog lookup runs on every creation, so a dialog that
    // survived recreation is wired to this new fragment instance.
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState == null) {
            String skipLoginFrom = null;
            Bundle args = getArguments();
            if (args != null) {
                skipLoginFrom = args.getString("extra_skip_login_from");
                boolean showSplash = args.getBoolean("extra_show_splash", false);
                // Removing the flag stops the splash from playing a second time from the same
                // arguments.
                args.remove("extra_show_splash");
                if (showSplash) {
                    playSplashAnimation(view);
                } else {
                    institutionSearchView.displaySearchInput();
                }
            }

            passwordResetView.hide();

            updateNativeLayoutSize(skipLoginFrom);

            mPresenter.loadData(skipLoginFrom);
        }

        FragmentManager fragmentManager = requireFragmentManager();
        Fragment dialogFragment = fragmentManager.findFragmentByTag(TOS_AGREEMENT_DIALOG_TAG);
        if (dialogFragment != null) {
            configureTosDialog((BbKitAlertDialog) dialogFragment);
        }
    }

    // Counterpart of onSaveInstanceState. The container is resized and the presenter gets back its
    // skip source, institution and policy. The skip link is refreshed only when no institution was
    // saved. The search input is shown in both cases.
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            String skipLoginFrom = savedInstanceState.getString("extra_skip_login_from");

            Institution institution = (Institution) savedInstanceState.getParcelable("extra_institution");
            InstitutionalPolicy institutionPolicy = (InstitutionalPolicy) savedInstanceState.getParcelable("extra_institutional_policy");

            updateNativeLayoutSize(skipLoginFrom);
            mPresenter.restoreState(skipLoginFrom, institution, institutionPolicy);

            if (institution == null) {
                updateSkipLoginVisibility();
            }
            institutionSearchView.displaySearchInput();
        }
    }

    // Does nothing without a root view. When the root is already at the success offset, it
    // finishes at once instead of starting a no-op slide.
    public void performLoginSuccessAnimation(final OnLoginSuccessAnimationListener listener) {
        View rootView = getView();
        if (rootView == null) {
            return;
        }

        float translationY = getResources().getDimension(R.dimen.bblogin_translation_y_on_success);
        if (rootView.getTranslationY() == translationY) {
            finishLoginSuccess(listener);
            return;
        }

        ViewPropertyAnimator animator = rootView.animate();
        // As the slide starts, the search, container, help and reset views fade out over 250 ms.
        // When it ends, finishLoginSuccess runs.
        animator.translationY(translationY).setListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(Animator animation) {
                fadeOutView(institutionSearchView);
                fadeOutView(ftwContainer);
                fadeOutView(helpFeedbackLayout);
                fadeOutView(passwordResetView);
            }

            public void onAnimationEnd(Animator animation) {
                finishLoginSuccess(listener);
            }
        }).setDuration(250L).setStartDelay(listener != null ? 750L : 0L).start();
    }

    // Autocomplete queries are answered by the presenter.
    public List<BaseAutoCompleteOption> performQuery(CharSequence keyword) {
        return mPresenter.queryInstitutions(keyword);
    }

    // Restores whichever form started the login after the terms are declined. The web path
    // re-enables its inputs and dismisses the loading bar. The native path re-enables its inputs
    // and resets the form.
    public void resetLoginViewWhenTosDisagree(boolean isFtwLogin) {
        if (isFtwLogin) {
            institutionSearchView.setEnabled(true);
            ftwLayout.setEnabled(true);
            helpFeedbackLayout.setEnabled(true);
            if (loadingBar != null) {
                loadingBar.dismiss(true, null);
            }
            Logr.error("LoginFragment", "FTW login failed because TOS disagreed");
        } else {
            institutionSearchView.setEnabled(true);
            nativeLayout.setEnabled(true);
            helpFeedbackLayout.setEnabled(true);
            nativeLayout.reset();
            Logr.error("LoginFragment", "native login failed because TOS disagreed");
        }
    }

    // Does nothing when the fragment is not visible. Any exception while building or showing the
    // dialog is reported to the presenter as a decline, so the login flow still gets an answer.
    public void showTosDialog() {
        try {
            if (!isVisible()) {
                return;
            }

            nativeLayout.displayOk();
            BbKitAlertDialog dialog = BbKitAlertDialog.createCustomDialog(R.layout.bblogin_tos_protocol_view, R.string.bblogin_tos_agree, R.string.bblogin_tos_disagree);
            configureTosDialog(dialog);
            dialog.show(requireFragmentManager(), TOS_AGREEMENT_DIALOG_TAG);
        } catch (Exception exception) {
            mPresenter.onTosResult(false);
        }
    }

    // Forwards to the host without a null check, so this expects the fragment to be attached.
    public void skipLogin() {
        interactionListener.skipLogin();
    }

    // The host call is skipped after detach, but the keyboard is hidden either way.
    public final void startComponent(String fullUri) {
        if (interactionListener != null) {
            interactionListener.startComponent(fullUri);
        }
        KeyboardUtil.hideKeyboard(getActivity(), getView());
    }

    // Disables the web-login inputs and creates a new loading bar, which replaces the field. The
    // bar is shown only when the root view exists. The presenter then verifies the cookies, and
    // the "touch_id_authenticate" preference is removed.
    public void toVerifyCookies(String username, String domain) {
        institutionSearchView.setEnabled(false);
        ftwLayout.setEnabled(false);
        helpFeedbackLayout.setEnabled(false);

        loadingBar = new BbKitLoadingBar();
        View rootView = getView();
        if (rootView != null) {
            loadingBar.showInTargetView(rootView);
        }

        mPresenter.verifyCookies(username, domain);
        mPresenter.getLoginPreferences().remove("touch_id_authenticate");
    }

    // The container height is taken from the native form's desired height for the given skip
    // source. The skip link's top margin is aligned to the position the native form reports.
    public final void updateNativeLayoutSize(String skipLoginFrom) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ftwContainer.getLayoutParams();
        layoutParams.height = nativeLayout.desiredHeight(skipLoginFrom);
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.bblogin_native_ftw_container_margin_bottom);
        ftwContainer.setLayoutParams(layoutParams);

        ViewGroup.MarginLayoutParams skipViewLayoutParams = (ViewGroup.MarginLayoutParams) skipLoginView.getLayoutParams();
        skipViewLayoutParams.topMargin = nativeLayout.topOfSkipLoginButton();
        skipLoginView.setLayoutParams(skipViewLayoutParams);
    }

    // Ignores a null view or a negative width, which also rules out the MATCH_PARENT and
    // WRAP_CONTENT constants. The params are set again only when the width actually changes, which
    // avoids an extra layout request.
    public final void setViewWidth(View view, int width) {
        if ((view == null) || (width < 0)) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams.width == width) {
            return;
        }
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    // Applies only on phones in portrait. For example, a 720 px screen with 32 px margins gives
    // 656 px for the search field, its dropdown, the skip link and the container.
    public final void adjustInputWidths() {
        BbBaseApplication appContext = BbBaseApplication.getInstance();
        if (DeviceUtil.isTablet(appContext) || !DeviceUtil.isPortrait(appContext)) {
            return;
        }

        int screenWidth = DeviceUtil.getScreenWidth(appContext);
        int inputMarginHorizontal = getResources().getDimensionPixelSize(R.dimen.bblogin_input_margin_horizontal);
        int targetWidth = screenWidth - inputMarginHorizontal * 2;

        setViewWidth(institutionSearchView, targetWidth);
        if (institutionSearchView.getDropDownWidth() != targetWidth) {
            institutionSearchView.setDropDownWidth(targetWidth);
        }
        setViewWidth(skipLoginView, targetWidth);
        setViewWidth(ftwContainer, targetWidth);
    }

    public final void showErrorBar(LoginErrorInfo errorInfo) {
        showErrorBarWithListener(errorInfo, null);
    }

    // Ignores a null error or a missing root view. The new listener is stored before the old bar
    // is dismissed, so the old bar's dismiss callback sees a different listener and returns early.
    // Help and feedback links are shown with every error.
    public final void showErrorBarWithListener(LoginErrorInfo errorInfo, BbKitErrorBar.ErrorViewListener listener) {
        if (errorInfo == null) {
            return;
        }

        View rootView = getView();
        if (rootView == null) {
            return;
        }

        helpFeedbackLayout.showHelpAndFeedback();
        errorViewListener = listener;

        if (errorBar != null) {
            errorBar.dismiss();
        }

        errorBar = new BbKitErrorBar(errorInfo.getStyle(), errorInfo.getMessage());
        errorBar.setListener(errorViewListener);
        errorBar.showFromBottom(rootView);
    }

    public final void showInstitutionError(LoginErrorInfo errorInfo) {
        if (errorInfo == null) {
            return;
        }

        // The generic error is never shown for institution problems.
        if (errorInfo == LoginErrorInfo.GENERIC_ERROR) {
            return;
        }

        // The hint dropdown is disabled and the keyboard hidden, so neither covers the error bar.
        // onKeywordChanged turns the dropdown back on.
        enableInstitutionHintDropDown(false);
        KeyboardUtil.hideKeyboard(getActivity(), getView());
        showErrorBar(errorInfo);
    }

    // Passes the host's data provider when the listener is already stored, and null otherwise.
    public InstitutionSearchPresenter createPresenter() {
        OnLoginInteractionListener listener = interactionListener;
        return new InstitutionSearchPresenter(this, listener != null ? listener.getDataProvider() : null);
    }

    public String getScreenTag() {
        return "login";
    }

    // Called by finishLoginSuccess, either right away or when the success slide ends.
    public interface OnLoginSuccessAnimationListener {
        void onAnimationEnd();
    }
}
