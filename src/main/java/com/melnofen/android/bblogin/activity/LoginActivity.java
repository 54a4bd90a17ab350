/*
 * Hosts the login fragment and drives what happens after sign-in. onCreate attaches one
 * LoginFragment, tagged with its canonical class name, or finds it again after recreation, and the
 * fragment reports back through the OnLoginInteractionListener methods. FTW login runs in a
 * separate activity started with request code 9527, and the user id and cookies it returns go to
 * the fragment for verification. A successful login runs the success animation, may offer
 * biometric sign-in, and ends with RESULT_OK, while skipping returns result code 1.
 */
package com.melnofen.android.bblogin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.util.BiometricUtils;
import com.melnofen.android.bblogin.LoginComponent;
import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.biometricUtil.BiometricDialogCallback;
import com.melnofen.android.bblogin.biometricUtil.BiometricDialogHelper;
import com.melnofen.android.bblogin.data.LoginDataProvider;
import com.melnofen.android.bblogin.data.pojo.Institution;
import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.android.bblogin.ftw.FtwLoginActivity;
import com.melnofen.android.bblogin.ftw.PhoneFtwLoginActivity;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LoginActivity extends BaseComponentActivity implements OnLoginInteractionListener {

    /**
     * toNativeLogin sets this on a fresh start and findLoginFragment sets it after recreation.
     * onDestroy clears it.
     */
    public LoginFragment loginFragment;
    /**
     * Kept so that updateAuthStatus can dismiss the prompt after either button is tapped.
     */
    public AlertDialog touchIdDialog;

    @NonNull
    public LoginFragment createLoginFragment(boolean shouldSplash, String skipLoginFrom) {
        return LoginFragment.newInstance(shouldSplash, skipLoginFrom);
    }

    public AndroidPrefs getSharedPref() {
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }

    @Override
    public LoginDataProvider getDataProvider() {
        return (LoginDataProvider) super.getDataProvider();
    }

    @Override
    public String getScreenTag() {
        return "login";
    }

    /**
     * The biometric prompt appears only when the device can show it and the
     * "touch_id_authenticate" key has never been stored. Either button stores that key through
     * updateAuthStatus, so later logins go straight to onLoginComplete.
     */
    public final void loginSucceeded() {
        if (BiometricUtils.canShowBiometricDialog(this) && !getSharedPref().contains("touch_id_authenticate")) {
            touchIdDialog = BiometricDialogHelper.createUseTouchIdDialog(this, new BiometricDialogCallback() {
                @Override
                public void onTapPrimaryButton() {
                    updateAuthStatus(true);
                }

                @Override
                public void onTapSecondaryButton() {
                    updateAuthStatus(false);
                }
            });
            touchIdDialog.show();
        } else {
            onLoginComplete();
        }
    }

    /**
     * Uses the same tag that toNativeLogin attaches the fragment with, so it finds the instance
     * restored after recreation.
     */
    public final LoginFragment findLoginFragment() {
        return (LoginFragment) getSupportFragmentManager().
                findFragmentByTag(LoginFragment.class.getCanonicalName());
    }

    public final void verifyCookies(String userId, String tgc) {
        if (loginFragment != null) {
            loginFragment.toVerifyCookies(userId, tgc);
        }else {
            Log.e(LoginActivity.class.getSimpleName(), "mLoginFragment is null. can not verify cookies");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9527 is the request code used when starting the FTW login screen
        if (resultCode == RESULT_OK && requestCode == 9527) {
            if (data != null) {
                String userId = FtwLoginActivity.getUserId(data);
                String tgc = FtwLoginActivity.getCookies(data);
                verifyCookies(userId, tgc);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == savedInstanceState) {
            boolean shouldSplash = false;
            String skipLoginFrom = null;

            Intent intent = getIntent();
            if (intent != null) {
                // Example: "FALSE" gives false, while "true", "no" or a missing extra give true,
                // because only a case-insensitive match of "false" turns the splash off.
                shouldSplash = !Boolean.FALSE.toString().equalsIgnoreCase(
                        intent.getStringExtra(LoginComponent.KEY_SHOULD_SPLASH));
                // Once removed, later reads of this intent no longer see the extra.
                intent.removeExtra(LoginComponent.KEY_SHOULD_SPLASH);
                skipLoginFrom = intent.getStringExtra(LoginComponent.KEY_SKIP_LOGIN_FROM);
            }
            toNativeLogin(shouldSplash, skipLoginFrom);
        } else {
            loginFragment = findLoginFragment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loginFragment = null;
    }

    @Override
    public void onFtwLoginSuccess() {
        loginFragment.loadBannerImage();
        onLoginComplete();
    }

    @Override
    public void onLoginComplete() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLoginSuccess() {
        if (loginFragment != null) {
            loginFragment.loadBannerImage();
            loginFragment.performLoginSuccessAnimation(new LoginFragment.OnLoginSuccessAnimationListener() {
                @Override
                public void onAnimationEnd() {
                    loginSucceeded();
                }
            });
        }else {
            Log.e(LoginActivity.class.getSimpleName(), "mLoginFragment is null. can not perform login success anim");
            finish();
        }
    }

    @Override
    public void skipLogin() {
        setResult(1);
        finish();
    }

    @Override
    public void toFtwLogin(Institution institution) {
        // 9527 is the request code that onActivityResult checks for.
        Intent intent = new Intent(this, DeviceUtil.isTablet(this) ? FtwLoginActivity.class : PhoneFtwLoginActivity.class);
        FtwLoginActivity.putParams(intent, getString(R.string.bblogin_ftw_title), institution.getLoginUrl(), institution.isPollingLogin(), institution.getUserNamePlaceholder());
        startActivityForResult(intent, 9527);
        // In right-to-left layouts the new screen slides in from the left, so the motion matches
        // the reading direction.
        if (BbRtlUtil.isRtl(this)) {
            overridePendingTransition(R.anim.bbkit_slide_in_left, R.anim.bbkit_fade_out);
        } else {
            overridePendingTransition(R.anim.bbkit_slide_in_right, R.anim.bbkit_fade_out);
        }
    }

    /**
     * An existing fragment is removed, and executePendingTransactions finishes that removal before
     * the same instance is committed again through replace. A reused fragment keeps its original
     * splash and skip values, because the arguments here apply only when a new fragment is
     * created.
     */
    public void toNativeLogin(boolean shouldSplash, String skipLoginFrom) {
        FragmentManager fm = getSupportFragmentManager();
        loginFragment = findLoginFragment();
        if (loginFragment == null) {
            loginFragment = createLoginFragment(shouldSplash, skipLoginFrom);
        } else {
            fm.beginTransaction().remove(loginFragment).commit();
            fm.executePendingTransactions();
        }
        fm.beginTransaction().replace(android.R.id.content, loginFragment, LoginFragment.class.getCanonicalName()).commit();
    }

    /**
     * Storing the choice is what stops loginSucceeded from asking again. The method then dismisses
     * the prompt and finishes with RESULT_OK.
     */
    public void updateAuthStatus(boolean shouldAuthenticate) {
        getSharedPref().saveBoolean("touch_id_authenticate", shouldAuthenticate);
        loginFragment.loadBannerImage();
        if (touchIdDialog != null) {
            touchIdDialog.dismiss();
        }
        onLoginComplete();
    }
}
