/*
 * Abstract base fragment, the fragment counterpart of BbActivity, with its own view-bound
 * behaviour. createPresenter returns null by default and runs before super.onCreate. onDestroy
 * cancels the presenter's tasks and then calls onDetach. The loading helper wraps this fragment's
 * own view plus an optional offline bar container. It can only be created while the view exists
 * and is dropped in onDestroyView, so loading, error and offline calls do nothing without a view.
 * onViewCreated logs a telemetry page view when getScreenTag is non-empty. Dialogs use the child
 * fragment manager, and permission requests go through the fragment's own request methods.
 */
package com.melnofen.android.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.base.DialogDelegate;
import com.melnofen.android.base.ExceptionHandlingDelegate;
import com.melnofen.android.base.PermissionCheckDelegate;
import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.base.mvp.Presenter;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitOfflineMsgBar;

import java.util.HashMap;
import java.util.List;

/**
 * Base of every screen fragment. It creates the presenter in onCreate (createPresenter; the
 * presenter gets this fragment as its viewer), cancels the presenter's tasks and detaches it in
 * onDestroy, and gives the viewer functions: loading bar, error bar, offline message, exception
 * handling and runtime permissions.
 */
public abstract class BbFragment<P extends Presenter> extends Fragment
        implements AbstractViewer, PermissionCheckDelegate.OnRequestPermissionCallback {

    /**
     * These match BbActivity's codes. Requests are made through the fragment, so their results
     * come back to this fragment's callbacks.
     */
    public static final int REQUEST_CODE_PERMISSION = 0x100;
    public static final int REQUEST_CODE_PERMISSION_SETTINGS = 0x101;

    public P mPresenter;

    /**
     * Loading, error and offline bars over this fragment's view; created on first use.
     */
    public BbKitLoadingHelper mBbKitLoadingHelper;

    public DialogDelegate mDialogDelegate;

    public PermissionCheckDelegate mPermissionCheckDelegate;

    /**
     * The presenter of this screen, or null for a fragment without one.
     */
    public P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * Telemetry page name of this screen; empty means the page view is not logged.
     */
    public String getScreenTag() {
        return "";
    }

    public AppCompatActivity getAppCompatActivity() {
        // The cast throws ClassCastException when the host is not an AppCompatActivity, and the
        // method returns null while detached.
        return (AppCompatActivity) getActivity();
    }

    @Nullable
    public BbToolbar getToolbar() {
        return null;
    }

    public boolean isOnTheTop() {
        return true;
    }

    public void setTitle(CharSequence title) {
        // The title goes to the host activity. When that host is a BbActivity, its toolbar is
        // updated too. A detached fragment ignores the call.
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Before super.onCreate, which recreates child fragments that may reach the presenter.
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
        // onCreate runs while the fragment is attached, so requireContext returns a context here.
        mPermissionCheckDelegate = new PermissionCheckDelegate(requireContext(), this,
                REQUEST_CODE_PERMISSION, REQUEST_CODE_PERMISSION_SETTINGS);
        if (savedInstanceState != null) {
            mPermissionCheckDelegate.restoreInstanceState(savedInstanceState);
        }
    }

    /**
     * The page is logged once its view exists, after the subclass has set itself up in onCreate
     * (a screen tag may read state set there).
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getScreenTag is read three times, so an override should return the same value on each
        // call.
        if (!StringUtil.isEmpty(getScreenTag())) {
            HashMap<String, String> telemetryParams = new HashMap<>();
            // The tag is both the "Result" parameter and the event name. "Type" carries the
            // network status from TelemetryUtil.
            telemetryParams.put("Result", getScreenTag());
            telemetryParams.put("Type", TelemetryUtil.getNetworkStatusViewedStart(requireContext()));
            TelemetryLogUtil.logHasMapTelemetry(requireContext(), getScreenTag(), telemetryParams);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPermissionCheckDelegate != null) {
            mPermissionCheckDelegate.saveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        // A helper over this fragment's view goes with it; one over the activity's content stays.
        if (mBbKitLoadingHelper != null && mBbKitLoadingHelper.view == getView()) {
            mBbKitLoadingHelper = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            // Tasks are cancelled first, then the presenter is detached. BbActivity only cancels.
            mPresenter.cancelAllSuspendingTasks();
            mPresenter.onDetach();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPermissionCheckDelegate != null) {
            // Only the request code is forwarded to the delegate.
            mPermissionCheckDelegate.onRequestPermissionsResultFromSettings(requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPermissionCheckDelegate != null) {
            mPermissionCheckDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // ---- loading, errors, offline message

    /**
     * The view the offline message bar shows in; none by default.
     */
    @Nullable
    public View getOfflineMsgBarFl() {
        // Read only when the loading helper is created, so a different value returned later has no
        // effect until the view is recreated.
        return null;
    }

    @Nullable
    public BbKitLoadingHelper getBbKitLoadingHelper() {
        // Returns null before the view is created and after it is destroyed. Every caller below
        // checks for null, so these UI calls become no-ops without a view.
        if (mBbKitLoadingHelper == null && getView() != null) {
            mBbKitLoadingHelper = new BbKitLoadingHelper(getView(), getOfflineMsgBarFl());
        }
        return mBbKitLoadingHelper;
    }

    @Override
    public void showLoading() {
        BbKitLoadingHelper helper = getBbKitLoadingHelper();
        if (helper != null) {
            helper.startLoading();
        }
    }

    @Override
    public void loadingFinished() {
        BbKitLoadingHelper helper = getBbKitLoadingHelper();
        if (helper != null) {
            helper.loadingSuccess();
        }
    }

    public void dismissLoadingBar(boolean success, boolean suppressError) {
        BbKitLoadingHelper helper = getBbKitLoadingHelper();
        if (helper != null) {
            // Both flags are passed unchanged to the helper.
            helper.dismissLoadingBar(success, suppressError);
        }
    }

    @Override
    public void showError(CharSequence errorText) {
        BbKitLoadingHelper helper = getBbKitLoadingHelper();
        if (helper != null) {
            helper.showError(errorText);
        }
    }

    @Override
    public void showError(BbKitErrorBar.ErrorStyle errorStyle, CharSequence errorText) {
        // The bar is shown from the bottom of the fragment's own view, not the activity content.
        // Without a view it is dropped.
        if (getView() != null) {
            new BbKitErrorBar(errorStyle, errorText).showFromBottom(getView());
        }
    }

    public void showError(@NonNull BbKitErrorInfo errorInfo) {
        // getString throws IllegalStateException when the fragment is not attached to a context.
        showError(errorInfo.style(), getString(errorInfo.msgResId()));
    }

    @Override
    public boolean isConnectedToInternet() {
        // Returns false while detached, so showOfflineBarIfNotConnectedToInternet then tries to
        // show the bar, which still needs a view.
        return getContext() != null && DeviceUtil.isConnectedToInternet(getContext());
    }

    @Override
    public void showOfflineMsg(@Nullable CharSequence text, @Nullable final RetryAction retryAction, @Nullable View anchorView) {
        BbKitLoadingHelper helper = getBbKitLoadingHelper();
        if (helper == null) {
            return;
        }
        helper.showOfflineMsgBar(text, retryAction == null ? null : new BbKitOfflineMsgBar.OfflineRetryListener() {
            @Override
            public void onRetry() {
                retryAction.retry();
            }
        }, anchorView);
    }

    @Override
    public void showOfflineMsg(@Nullable RetryAction retryAction) {
        showOfflineMsg(null, retryAction, null);
    }

    public void showOfflineBarIfNotConnectedToInternet() {
        if (!isConnectedToInternet()) {
            // Uses the override's retry action; it is null by default, giving a bar with no retry.
            showOfflineMsg(createOfflineRetryAction());
        }
    }

    @Override
    public boolean isOfflineModeError(Throwable e) {
        return e instanceof CommonException && ((CommonException) e).getError() == CommonError.OFFLINE;
    }

    /**
     * What tapping the offline message does; nothing by default.
     */
    @Nullable
    public RetryAction createOfflineRetryAction() {
        return null;
    }

    /**
     * Listener of the dialog shown for a forbidden error; none by default.
     */
    @Nullable
    public BbKitAlertDialog.AlertDialogListenerAdapter createForbiddenExceptionDialogListener() {
        return null;
    }

    /**
     * A dialog with the given texts and buttons, shown through the dialog delegate.
     */
    public BbKitAlertDialog showDialog(String title, String message, String alertMessage, String primary, String secondary, BbKitAlertDialog.AlertDialogListenerAdapter listener) {
        // The dialog is returned so the caller can keep or dismiss it. The delegate is created on
        // first use.
        return getDialogDelegate().showDialog(title, message, alertMessage, primary, secondary, listener);
    }

    public DialogDelegate getDialogDelegate() {
        if (mDialogDelegate == null) {
            // The child fragment manager ties the dialogs to this fragment rather than to the
            // activity. requireContext throws if the fragment is detached.
            mDialogDelegate = new DialogDelegate(requireContext(), getChildFragmentManager());
        }
        return mDialogDelegate;
    }

    @Override
    public void handleException(@NonNull CommonException exception) {
        // A new delegate is built for each exception, reading the two create hooks at that moment.
        new ExceptionHandlingDelegate(requireContext(), this, getDialogDelegate(),
                createForbiddenExceptionDialogListener(), createOfflineRetryAction()).handleException(exception);
    }

    // ---- runtime permissions

    /**
     * True when all are granted; otherwise asks for them and the answer comes to
     * onRequestPermissionsGranted or onRequestPermissionsDenied.
     */
    public boolean checkPermission(@NonNull String[] permissions) {
        // mPermissionCheckDelegate is set in onCreate, so calling this earlier throws a
        // NullPointerException.
        return mPermissionCheckDelegate.checkPermission(permissions);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String[] permissions) {
        for (String permission : permissions) {
            // Calls the fragment's single-permission overload. Returns true on the first match and
            // false for an empty array.
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Explains again a permission that was asked for before.
     */
    @Override
    public boolean shouldShowHintDialog(@NonNull String[] permissions, @NonNull List<String> requestedHistory) {
        // Returns true when any requested permission appears in the history; an empty array yields
        // false.
        for (String permission : permissions) {
            if (requestedHistory.contains(permission)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void performRequestPermissions(@NonNull String[] permissions, int requestCode) {
        // The fragment's own requestPermissions, so the result arrives at this fragment's
        // onRequestPermissionsResult.
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void performRequestPermissionsOnSettings(int requestCode) {
        // Started from the fragment, so the return comes to this fragment's onActivityResult and
        // on to the delegate.
        startActivityForResult(PermissionCheckDelegate.toSettingDetailsIntent(requireContext()), requestCode);
    }

    @Override
    public void onRequestPermissionsDenied(@NonNull String[] permissions) {
    }

    @Override
    public void onRequestPermissionsGranted(@NonNull String[] permissions) {
    }

    @Override
    public String getRequestPermissionDialogTitle(@NonNull String[] permissions) {
        // The title and the message both default to empty strings.
        return "";
    }

    @Override
    public String getRequestPermissionDialogMessage(@NonNull String[] permissions) {
        return "";
    }
}
