/*
 * Abstract base activity that binds an MVP Presenter to the activity lifecycle and implements the
 * viewer and permission callbacks. Loading, error and offline UI goes through one
 * BbKitLoadingHelper over android.R.id.content, created lazily. Each exception gets a fresh
 * ExceptionHandlingDelegate. Permission work goes through a PermissionCheckDelegate that onCreate
 * creates and that receives results from onRequestPermissionsResult and onActivityResult.
 * Subclasses override the hooks that return null or empty strings to supply retry actions, dialog
 * listeners and permission texts.
 */
package com.melnofen.android.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.base.DialogDelegate;
import com.melnofen.android.base.ExceptionHandlingDelegate;
import com.melnofen.android.base.PermissionCheckDelegate;
import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.base.mvp.Presenter;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitOfflineMsgBar;

import java.util.List;

/**
 * Base of every activity. It creates the presenter in onCreate (createPresenter) and cancels its
 * tasks in onDestroy, and gives the viewer functions: loading bar, error bar, offline message,
 * exception handling and runtime permissions.
 */
public abstract class BbActivity<P extends Presenter> extends AppCompatActivity
        implements AbstractViewer, PermissionCheckDelegate.OnRequestPermissionCallback {

    /**
     * Both codes are handed to the PermissionCheckDelegate in onCreate; BbFragment uses the same
     * two values.
     */
    public static final int REQUEST_CODE_PERMISSION = 0x100;
    public static final int REQUEST_CODE_PERMISSION_SETTINGS = 0x101;

    public P mPresenter;

    /**
     * Loading, error and offline bars over the content; created on first use.
     */
    public BbKitLoadingHelper mLoadingHelper;

    public DialogDelegate mDialogDelegate;

    public PermissionCheckDelegate mPermissionCheckDelegate;

    /**
     * The presenter of this screen; may be null.
     */
    public abstract P createPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @Nullable
    public BbToolbar getToolbar() {
        return null;
    }

    /**
     * The title is shown on the screen's toolbar, when it has one.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // getToolbar returns null by default, so only subclasses that override it also mirror the
        // title onto a toolbar.
        if (getToolbar() != null) {
            getToolbar().setTitle(title);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Before super.onCreate, which recreates fragments that may reach the presenter.
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
        // The delegate exists only from here on, so calling checkPermission before onCreate throws
        // a NullPointerException on mPermissionCheckDelegate.
        mPermissionCheckDelegate = new PermissionCheckDelegate(this, this,
                REQUEST_CODE_PERMISSION, REQUEST_CODE_PERMISSION_SETTINGS);
        if (savedInstanceState != null) {
            // Restores what saveInstanceState stored, so the delegate's state survives the
            // activity being recreated.
            mPermissionCheckDelegate.restoreInstanceState(savedInstanceState);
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
    public void onDestroy() {
        // createPresenter may return null, so the presenter is checked before use.
        if (mPresenter != null) {
            // Pending presenter tasks are cancelled before super.onDestroy, while the activity
            // still exists.
            mPresenter.cancelAllSuspendingTasks();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is forwarded; the result code and intent data are not passed to
        // the delegate.
        if (mPermissionCheckDelegate != null) {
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

    public BbKitLoadingHelper getLoadingHelper() {
        if (mLoadingHelper == null) {
            // The second argument is null here, whereas BbFragment passes its getOfflineMsgBarFl
            // view. The helper is then reused for the life of the activity.
            mLoadingHelper = new BbKitLoadingHelper(findViewById(android.R.id.content), null);
        }
        return mLoadingHelper;
    }

    @Override
    public void showLoading() {
        getLoadingHelper().startLoading();
    }

    @Override
    public void loadingFinished() {
        getLoadingHelper().loadingSuccess();
    }

    @Override
    public void showError(CharSequence errorText) {
        getLoadingHelper().showError(errorText);
    }

    @Override
    public void showError(BbKitErrorBar.ErrorStyle errorStyle, CharSequence errorText) {
        // Each call creates a new error bar shown from the bottom of the content view, separate
        // from the loading helper.
        new BbKitErrorBar(errorStyle, errorText).showFromBottom(findViewById(android.R.id.content));
    }

    @Override
    public boolean isConnectedToInternet() {
        return DeviceUtil.isConnectedToInternet(this);
    }

    @Override
    public void showOfflineMsg(@Nullable CharSequence text, @Nullable final RetryAction retryAction, @Nullable View anchorView) {
        // The retry action is wrapped only when non-null, so a null retryAction gives a bar with
        // no retry listener.
        getLoadingHelper().showOfflineMsgBar(text, retryAction == null ? null : new BbKitOfflineMsgBar.OfflineRetryListener() {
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

    @Override
    public boolean isOfflineModeError(Throwable e) {
        // Only a CommonException whose error is OFFLINE counts; any other throwable, including
        // null, yields false.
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

    public DialogDelegate getDialogDelegate() {
        if (mDialogDelegate == null) {
            mDialogDelegate = new DialogDelegate(this, getSupportFragmentManager());
        }
        return mDialogDelegate;
    }

    @Override
    public void handleException(@NonNull CommonException exception) {
        // A new delegate is built for every exception, so the current results of the two create
        // hooks are read at each call.
        new ExceptionHandlingDelegate(this, this, getDialogDelegate(),
                createForbiddenExceptionDialogListener(), createOfflineRetryAction()).handleException(exception);
    }

    // ---- runtime permissions

    /**
     * True when all are granted; otherwise asks for them and the answer comes to
     * onRequestPermissionsGranted or onRequestPermissionsDenied.
     */
    public boolean checkPermission(@NonNull String[] permissions) {
        // The delegate is set in onCreate, so this must not be called earlier.
        return mPermissionCheckDelegate.checkPermission(permissions);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String[] permissions) {
        // Returns true as soon as any one permission needs a rationale; an empty array yields
        // false.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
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
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void performRequestPermissionsOnSettings(int requestCode) {
        // The result of the settings screen comes back through onActivityResult, which forwards
        // its request code to the delegate.
        startActivityForResult(PermissionCheckDelegate.toSettingDetailsIntent(this), requestCode);
    }

    @Override
    public void onRequestPermissionsDenied(@NonNull String[] permissions) {
    }

    @Override
    public void onRequestPermissionsGranted(@NonNull String[] permissions) {
    }

    @Override
    public String getRequestPermissionDialogTitle(@NonNull String[] permissions) {
        // The title and the message both default to empty strings; subclasses override them to
        // give the permission dialog text.
        return "";
    }

    @Override
    public String getRequestPermissionDialogMessage(@NonNull String[] permissions) {
        return "";
    }
}
