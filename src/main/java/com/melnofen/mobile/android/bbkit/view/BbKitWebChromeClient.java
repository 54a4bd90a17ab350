/*
 * Shows a page's full-screen video view by adding it over the web view's root view, and removes it
 * when the page leaves full screen. The attached WebView is needed to find that root. Showing
 * saves the custom view's background, paints it black and keeps the page's CustomViewCallback;
 * hiding undoes these and tells the page. Each change goes to an OnFullScreenChangeListener. Its
 * bundled adapter hides window chrome and the action bar, hides underlying content from
 * accessibility and unlocks orientation, saving each prior value to restore on exit. Page progress
 * is forwarded to a BbKitWebViewController.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

public class BbKitWebChromeClient extends WebChromeClient {
    /**
     * Supplies the root view; without it, full-screen requests are logged and ignored.
     */
    public WebView webView;
    public OnFullScreenChangeListener fullScreenListener;
    /**
     * Non-null only while a full-screen view is shown.
     */
    public View customView;
    /**
     * The page's callback for the current full-screen view, called once on hide and then cleared.
     */
    public CustomViewCallback customViewCallback;
    public BbKitWebViewController controller;

    public BbKitWebChromeClient() { }

    public BbKitWebChromeClient(WebView webView) {
        this.webView = webView;
    }

    public void attachWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onHideCustomView() {
        WebView webView = this.webView;
        if (webView == null) {
            return;
        }

        // For a web view inside an activity window, the root is the window's top view, so the
        // added view covers the whole window.
        View rootView = webView.getRootView();
        if (rootView != null && rootView instanceof ViewGroup) {
            onHideCustomViewDelegate((ViewGroup) rootView);
        } else {
            Logr.error(
                    "BbKitWebChromeClient",
                    new IllegalStateException("failed to exit full screen mode")
            );
        }
    }

    /**
     * customView is reset even when decor is null, so a later show does not treat the old view as
     * still displayed.
     */
    public void onHideCustomViewDelegate(@NonNull ViewGroup decor) {
        // hide full screen view
        if (decor != null && customView != null) {
            // Puts back the background saved on show before the view leaves the hierarchy.
            if (backgroundOverridden) {
                customView.setBackground(previousBackground);
                backgroundOverridden = false;
            }
            decor.removeView(customView);
        }
        customView = null;

        // notify the web content that the full screen view is hidden
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }

        // callback java side that full screen mode turned off
        if (fullScreenListener != null) {
            fullScreenListener.onFullScreenChange(false);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Logr.debug("BbKitWebChromeClient", "onJsAlert message: " + message);
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        Logr.debug("BbKitWebChromeClient", "onJsConfirm message: " + message);
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        Logr.debug("BbKitWebChromeClient", "onJsConfirm message: " + message);
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        // Progress runs from 0 to 100 and is forwarded only once a controller has been set.
        if (controller != null ) {
            controller.setProgress(newProgress);
        }
    }

    public void setWebViewController(BbKitWebViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        WebView webView = this.webView;
        if (webView == null) {
            Logr.error(
                    "BbKitWebChromeClient",
                    new IllegalStateException(
                            "cannot support full screen mode, please attachWebView WebView first"));
            return;
        }

        View rootView = webView.getRootView();
        if (rootView != null && rootView instanceof ViewGroup) {
            onShowCustomViewDelegate((ViewGroup) rootView, view, callback);
        } else {
            Logr.error(
                    "BbKitWebChromeClient",
                    new IllegalStateException("failed to enter full screen mode")
            );
        }
    }

    /**
     * Hold the custom view's own background while it is painted black, so hiding can restore it
     * exactly once.
     */
    public Drawable previousBackground;
    public boolean backgroundOverridden;
    /**
     * A second show while one view is up first goes through onHideCustomView, so the old callback
     * and the listener see a hide before the new show.
     */
    public void onShowCustomViewDelegate(@NonNull ViewGroup decor, View customView, CustomViewCallback customViewCallback) {
        if (this.customView != null) {
            onHideCustomView();
        }
        this.customView = customView;
        this.customViewCallback = customViewCallback;

        // show view
        if (decor != null) {
            // Saved before the black fill replaces it; the fill makes the full-window view opaque
            // over the page.
            previousBackground = customView.getBackground();
            this.customView.setBackgroundColor(Color.BLACK);
            backgroundOverridden = true;
            // Added after the root's existing children, so it is drawn above them.
            decor.addView(this.customView, FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
        }

        // callback java side that full screen mode turned on
        if (fullScreenListener != null) {
            fullScreenListener.onFullScreenChange(true);
        }
    }

    public void setOnFullScreenChangeListener(OnFullScreenChangeListener listener) {
        this.fullScreenListener = listener;
    }

    public interface OnFullScreenChangeListener {
        /**
         * called when full screen mode changed
         * @param isFullScreenOn true if full screen mode turned on, otherwise false is provided
         */
        void onFullScreenChange(boolean isFullScreenOn);
    }

    /**
     * Default implementation for OnFullScreenChangeListener
     */
    public static class OnFullScreenChangeListenerAdapter implements OnFullScreenChangeListener {
        public @Nullable AppCompatActivity activity;
        public @Nullable Fragment fragment;
        /**
         * The saved values are null outside full screen; each restore applies a value only if one
         * was saved, then clears it.
         */
        public @Nullable Integer savedOrientation;
        public @Nullable Integer savedWindowFlags;
        public @Nullable Integer savedSystemUiVisibility;
        public @Nullable Integer savedImportantForAccessibility;
        /**
         * Records whether the action bar was visible on entry, so exit shows it only if it had
         * been shown.
         */
        public boolean actionBarWasShowing;

        public OnFullScreenChangeListenerAdapter(@NonNull AppCompatActivity activity) {
            this.activity = activity;
        }

        public OnFullScreenChangeListenerAdapter(@NonNull Fragment fragment) {
            this.fragment = fragment;
        }

        /**
         * apply full-screen related UI changes to activity/fragment
         * @param isFullScreenOn whether go full-screen or exit full-screen mode
         */
        @Override
        public void onFullScreenChange(boolean isFullScreenOn) {
            // decide an activity/support Fragment to retrieve full-screen related objects
            final Fragment fragmentAtTimeOfCall = this.fragment;
            // The activity is looked up at call time from the fragment when one is set, since
            // getActivity returns null while the fragment is detached.
            final AppCompatActivity activity = (AppCompatActivity) (fragmentAtTimeOfCall != null ? fragmentAtTimeOfCall.getActivity() : this.activity);
            if (activity == null || activity.isDestroyed()) {
                return;
            }
            // if we are fragment, then return immediately if we are not visible.
            if (fragmentAtTimeOfCall != null && !fragmentAtTimeOfCall.isVisible()) {
                // A hidden fragment's activity is left untouched, on entering and exiting alike.
                return;
            }

            Window window = activity.getWindow();
            // apply changes
            applyWindowFullScreen(window, isFullScreenOn);
            applyActionBar(activity.getSupportActionBar(), isFullScreenOn);
            // Only the content view is hidden from accessibility; the full-screen view sits on the
            // root above it and stays reachable.
            View content = activity.findViewById(Window.ID_ANDROID_CONTENT);
            applyAccessibility(content, isFullScreenOn);
            applyOrientationLock(activity, isFullScreenOn);
        }

        public final void applyWindowFullScreen(Window window, boolean isFullScreenOn) {
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams attrs = window.getAttributes();
            View content = window.getDecorView();
            if (isFullScreenOn) {
                // Saved before the OR so exit restores the exact previous flags: flags F become F
                // | FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON and go back to F.
                savedWindowFlags = attrs.flags;
                attrs.flags = attrs.flags | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                window.setAttributes(attrs);
                savedSystemUiVisibility = content.getSystemUiVisibility();
                // KitKat and newer add immersive sticky mode, so swiped-in bars show only briefly;
                // older versions just hide the navigation and status bars.
                int uiOptions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
                content.setSystemUiVisibility(uiOptions);
            } else {
                if (savedWindowFlags != null) {
                    attrs.flags = savedWindowFlags;
                    window.setAttributes(attrs);
                    savedWindowFlags = null;
                }
                if (savedSystemUiVisibility != null) {
                    content.setSystemUiVisibility(savedSystemUiVisibility);
                    savedSystemUiVisibility = null;
                }
            }
        }

        public final void applyActionBar(ActionBar actionBar, boolean isFullScreenOn) {
            if (actionBar == null) {
                return;
            }
            if (isFullScreenOn) {
                // Captured before hiding, so an action bar that was already hidden stays hidden on
                // exit.
                actionBarWasShowing = actionBar.isShowing();
                actionBar.hide();
            } else {
                if (actionBarWasShowing) {
                    actionBar.show();
                }
            }
        }

        public final void applyAccessibility(View view, boolean isFullScreenOn) {
            // hide/show content from accessibility services while in full-screen mode
            if (view == null) {
                return;
            }
            if (isFullScreenOn) {
                savedImportantForAccessibility = view.getImportantForAccessibility();
                // NO_HIDE_DESCENDANTS hides the content view and all of its children from
                // accessibility services.
                ViewCompat.setImportantForAccessibility(view, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            } else {
                if (savedImportantForAccessibility != null) {
                    ViewCompat.setImportantForAccessibility(view, savedImportantForAccessibility);
                    savedImportantForAccessibility = null;
                }
            }
        }

        public final void applyOrientationLock(
                @NonNull AppCompatActivity activity,
                boolean isFullScreenOn) {
            if (isFullScreenOn) {
                final int orientation = activity.getRequestedOrientation();
                // An orientation that is already unspecified is not saved, so exit leaves it
                // alone; a locked one is saved and released so the video can follow device
                // rotation.
                if (orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    savedOrientation = orientation;
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            } else {
                if (savedOrientation != null) {
                    activity.setRequestedOrientation(savedOrientation);
                    savedOrientation = null;
                }
            }
        }

        /**
         * call this if the host doesn't want to use this anymore
         */
        public void detachHost() {
            // After this, onFullScreenChange finds no activity and returns, so no more window
            // changes are made and saved values are not restored.
            this.activity = null;
            this.fragment = null;
        }
    }
}
