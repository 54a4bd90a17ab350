/*
 * Screen for biometric sign-in that switches between the settings content and a panel pointing the
 * user to system settings. Each onResume checks fingerprint availability and a saved
 * "touch_id_is_locked" preference. With no fingerprint support it shows the panel; when locked it
 * asks the presenter to authenticate, with this fragment as the callback; otherwise it shows the
 * content. The authentication error callback picks the panel or the content and rewrites the
 * locked flag, so its outcome steers the next onResume. The panel's button opens the platform
 * fingerprint or security settings.
 */
package com.melnofen.android.bbtouchid;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.base.util.BiometricUtils;
import com.melnofen.android.base.util.biometricManagerUtils.BiometricCallback;
import com.melnofen.android.base.util.biometricManagerUtils.BiometricHandler;
import com.melnofen.android.bbtouchid.view.TouchIDLayout;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import unnamed.TouchIDPresenter;
import unnamed.TouchIDViewer;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TouchIDFragment extends ComponentFragment<TouchIDPresenter> implements TouchIDViewer, BiometricCallback {
    /**
     * These are bound in onViewCreated, which the fragment lifecycle runs before onResume, so
     * onResume can rely on them.
     */
    public TouchIDLayout contentView;
    public LinearLayout goToSettingsContainer;
    public BbKitTextView failureStatus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.touch_id_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with authentication started from onResume: the static handler is detached once the
        // fragment is gone.
        BiometricHandler.detachHandler();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (BiometricUtils.isFingerprintAvailable(getActivity())) {
            // A lockout recorded by an earlier error callback is checked again by authenticating,
            // rather than by showing the content.
            if (mPresenter.getPreferences().getBoolean("touch_id_is_locked")) {
                mPresenter.authenticate(getAppCompatActivity(), this);
            } else {
                showContentView();
            }
        } else {
            showGoToSettings();
            failureStatus.setText(R.string.bbtouch_id_turned_off);
        }
    }

    /**
     * The content and the go-to-settings panel are shown one at a time; this method and
     * showContentView always set both visibilities together.
     */
    public final void showGoToSettings() {
        contentView.setVisibility(View.GONE);
        goToSettingsContainer.setVisibility(View.VISIBLE);
    }

    public final void showContentView() {
        contentView.setVisibility(View.VISIBLE);
        goToSettingsContainer.setVisibility(View.GONE);
    }

    public final void openFingerprintSettings(@NonNull AppCompatActivity activity) {
        Intent intent;
        // ACTION_FINGERPRINT_ENROLL is used from Android 9 (API 28) on; older versions fall back
        // to the general security settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            intent = new Intent(Settings.ACTION_FINGERPRINT_ENROLL);
        } else {
            intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        }
        activity.startActivityForResult(intent, 10);
    }

    public TouchIDLayout getContentView() {
        return contentView;
    }

    public boolean isViewDestroyed() {
        // True once the fragment is no longer added to an activity or has been detached, so
        // callers can skip UI work after it has left its activity.
        return !isAdded() || isDetached();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(view.getContext().getString(R.string.bbtouch_id_title));
        contentView = view.findViewById(R.id.push_notification_setting_layout);
        goToSettingsContainer = view.findViewById(R.id.touch_id_go_to_setting_container);
        failureStatus = view.findViewById(R.id.touch_id_failure_status);
        TextView goToSettings = view.findViewById(R.id.touch_id_btn_go_to_settings);
        contentView.setContentViewInteractionListener(mPresenter);

        goToSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFingerprintSettings(getAppCompatActivity());
            }
        });
    }

    @Override
    public void onAuthenticationSuccessful() {

    }

    @Override
    public void onAuthenticationCancelled() {

    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // 9: biometric authentication is permanently locked out
        if (errorCode == 9) {
            showGoToSettings();
            failureStatus.setText(R.string.bbtouch_id_login_locked);
            // Saving true makes the next onResume run authentication again instead of showing the
            // content.
            mPresenter.getPreferences().saveBoolean("touch_id_is_locked", true);
        } else {
            showContentView();
            mPresenter.getPreferences().saveBoolean("touch_id_is_locked", false);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {

    }

    @Override
    public void onAuthenticationFailed() {

    }

    @Override
    public TouchIDPresenter createPresenter() {
        return new TouchIDPresenter(this, (TouchIDDataProvider) getDataProvider());
    }
}
