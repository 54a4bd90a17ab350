/*
 * Base fragment that hosts a WebView. It wires in chrome and view clients, an optional controller
 * bar, HTTP auth handling, page permission requests and file uploads. onCreateView inflates the
 * layout only once and keeps it in mContentView, so later calls reuse the same WebView and
 * clients. onViewCreated then attaches toolbar listeners and a fixed title. Lifecycle callbacks
 * forward pause and resume to the WebView and save and restore the auth handler's state.
 * onDestroyView detaches listeners, while the WebView itself is destroyed only in onDestroy.
 */
package com.melnofen.android.appkit.navigation.tools.web;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.base.util.WebViewFileChooserUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHttpAuthHandler;
import com.melnofen.mobile.android.bbkit.view.BbKitWebChromeClient;
import com.melnofen.mobile.android.bbkit.view.BbKitWebViewClient;
import com.melnofen.mobile.android.bbkit.view.WebViewControllerLayout;

import unnamed.WebViewResizeAdapter;

public class WebComponentFragment<P extends BbPresenter> extends ComponentFragment<P> {

    /**
     * A new instance is created for each file chooser request in onShowFileChooser, and activity
     * results are forwarded to it.
     */
    public WebViewFileChooserUtil fileChooser;
    public WebView webView;
    /**
     * The page permission request still waiting for an answer, or null when none is pending.
     */
    public PermissionRequest permissionRequest;
    public BbKitWebViewHttpAuthHandler httpAuthHandler;
    public WebViewControllerLayout controllerLayout;
    /**
     * Kept after onDestroyView so a recreated view reuses the same WebView and page state instead
     * of inflating again.
     */
    public View mContentView;
    public BbKitWebViewClientImpl viewClient;
    public BbKitWebChromeClient.OnFullScreenChangeListenerAdapter fullScreenListener;
    public BbKitWebChromeClientImpl chromeClient;
    public BbToolbar.ToolbarInteractionListenerAdapter toolbarListener;

    public BbKitWebChromeClientImpl createWebChromeClient() {
        return new BbKitWebChromeClientImpl();
    }

    public BbKitWebViewClientImpl createWebViewClient() {
        return new BbKitWebViewClientImpl();
    }

    /**
     * Subclasses may return null to turn off HTTP auth handling; every use checks for null.
     */
    @Nullable
    public BbKitWebViewHttpAuthHandler createWebViewHttpAuthHandler() {
        return new BbKitWebViewHttpAuthHandler(getFragmentManager(), "tag_http_auth_handler");
    }

    /**
     * Settles the pending request on the first CAMERA or RECORD_AUDIO entry in permissions.
     * Granting grants every resource the page asked for, not just that one. If the array holds
     * neither permission, the request stays pending.
     */
    public final void handlePermissionResult(String[] permissions, boolean granted) {
        if (permissionRequest == null) {
            return;
        }
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.CAMERA) || permission.equals(Manifest.permission.RECORD_AUDIO)) {
                if (granted) {
                    permissionRequest.grant(permissionRequest.getResources());
                } else {
                    permissionRequest.deny();
                }
                // Cleared so a later callback cannot answer the same request twice.
                permissionRequest = null;
                return;
            }
        }
    }

    /**
     * Subclasses override this to use another layout; returning 0 falls back to fragment_web in
     * onCreateView.
     */
    @LayoutRes
    public int getLayoutRes() {
        return R.layout.fragment_web;
    }

    public final BbKitWebChromeClientImpl getWebChromeClient() {
        return chromeClient;
    }

    public WebView getWebView() {
        return webView;
    }


    public final BbKitWebViewClientImpl getWebViewClient() {
        return viewClient;
    }

    /**
     * Called from onViewCreated only when the layout contains a controller layout.
     */
    public final void attachToolbarListeners(final View view) {

        // The resize adapter needs measured views, so it is installed on the first layout pass.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ControllerResizeHandler(view));

        toolbarListener = new BbToolbar.ToolbarInteractionListenerAdapter() {
            @Override
            public boolean onToolbarTap(BbToolbar toolbar, ResizeToolbarAdapter adapter) {
                // Tapping a folded toolbar first unfolds every part through the adapter, then
                // default tap handling still runs.
                if (toolbar.isToolbarFold()) {
                    if (adapter != null) {
                        adapter.unfoldAll();
                    }
                }

                return super.onToolbarTap(toolbar, adapter);
            }
        };

        getToolbar().addToolbarInteractionListener(toolbarListener);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fileChooser != null) {
            fileChooser.onActivityResult(requestCode, data);
        }
    }

    @Override
    public boolean onBackEvent() {

        // Back walks the WebView's history first; the fragment's own back handling runs only when
        // there is no page to return to.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onBackEvent();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and wires the views; later calls return the kept view.
        if (mContentView == null) {
            int layoutRes = getLayoutRes();
            mContentView = inflater.inflate(layoutRes != 0 ? layoutRes : R.layout.fragment_web, container, false);
            webView = mContentView.findViewById(R.id.fragment_web_component_content_wv);
            controllerLayout = mContentView.findViewById(R.id.fragment_web_view_controller_layout);

            // Setup web chrome client
            chromeClient = createWebChromeClient();
            // The chrome client is bound to the WebView before listeners and the controller are
            // attached to it.
            chromeClient.attachWebView(webView);
            //noinspection deprecation
            fullScreenListener = new BbKitWebChromeClient.OnFullScreenChangeListenerAdapter(WebComponentFragment.this);
            chromeClient.setOnFullScreenChangeListener(fullScreenListener);

            // Setup web view client
            viewClient = createWebViewClient();


            // The controller bar is optional. Without it, neither client gets a controller and
            // onViewCreated skips the toolbar listeners.
            if (controllerLayout != null) {
                controllerLayout.attachWebView(webView);
                chromeClient.setWebViewController(controllerLayout);
                viewClient.setWebViewController(controllerLayout);
            }
            webView.setWebChromeClient(chromeClient);
            webView.setWebViewClient(viewClient);

            // Setup HTTP authentication handler
            httpAuthHandler = createWebViewHttpAuthHandler();
            // Saved auth state is restored only on recreation, after any earlier auth dialog is
            // dismissed.
            if (httpAuthHandler != null && savedInstanceState != null) {
                httpAuthHandler.dismissPreviousHttpAuthDialogIfNeed();
                httpAuthHandler.restoreInstanceState(savedInstanceState);
            }
            viewClient.setWebViewHttpAuthHandler(httpAuthHandler);

            BbKitWebViewHelper.applyCommonWebSettings(webView);
        } else if (fullScreenListener != null) {
            //noinspection deprecation
            fullScreenListener = new BbKitWebChromeClient.OnFullScreenChangeListenerAdapter(WebComponentFragment.this);
            chromeClient.setOnFullScreenChangeListener(fullScreenListener);
        }
        return mContentView;
    }

    @Override
    public void onDestroy() {
        // The WebView is released with the fragment, not with its view, matching the view kept in
        // mContentView.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (toolbarListener != null) {
            getToolbar().removeToolbarInteractionListener(toolbarListener);
        }

        // Detaches the full-screen listener from this fragment as the view goes away.
        if (fullScreenListener != null) {
            fullScreenListener.detachHost();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();

    }

    @Override
    public void onRequestPermissionsDenied(@NonNull String[] permissions) {

        handlePermissionResult(permissions, false);

    }

    @Override
    public void onRequestPermissionsGranted(@NonNull String[] permissions) {

        handlePermissionResult(permissions, true);

    }

    @Override
    public void onResume() {
        // Resuming also hides any custom full-screen view the page had shown.
        webView.onResume();
        chromeClient.onHideCustomView();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save the current status our auth handler (if applicable).
        if (httpAuthHandler != null) {
            httpAuthHandler.saveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Informs the auth handler that the fragment has entered the foreground.
        if (httpAuthHandler != null) {
            httpAuthHandler.onEnterForeground();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (controllerLayout != null) {
            attachToolbarListeners(view);
        }

        // A fixed title from getTitle is set once here. When it is null or empty,
        // onProgressChanged fills the title from the page instead.
        if (getTitle() != null) {
            getToolbar().setTitle(getTitle());
        }
    }

    /**
     * Returns no fixed title by default; subclasses override it.
     */
    public CharSequence getTitle() {
        return null;
    }

    /**
     * Installs the toolbar's resize adapter, which moves the controller bar, on the first layout
     * pass of the view.
     */
    public class ControllerResizeHandler implements ViewTreeObserver.OnGlobalLayoutListener {
        public final WebComponentFragment<P> fragment = WebComponentFragment.this;
        public final View view;

        public ControllerResizeHandler(View view) {
            this.view = view;
        }

        @Override
        public void onGlobalLayout() {
            // Removing itself first makes the handler run on one layout pass only.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            getToolbar().setResizeAdapter(new WebViewResizeAdapter(this, webView));
        }
    }

    /**
     * Static access to a fragment's controller layout, which may be null when the layout has none.
     */
    public static WebViewControllerLayout getControllerLayoutOf(WebComponentFragment<?> fragment) {
        return fragment.controllerLayout;
    }

    public class BbKitWebViewClientImpl extends BbKitWebViewClient {

    }

    public class BbKitWebChromeClientImpl extends BbKitWebChromeClient {
        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void onPermissionRequest(PermissionRequest request) {
            permissionRequest = request;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (String permission : request.getResources()) {
                    switch (permission) {
                        case PermissionRequest.RESOURCE_VIDEO_CAPTURE:
                            // The identity check stops a second grant. Example: a request for
                            // video and audio with camera access already held is granted and
                            // cleared in the video case, so the audio case finds permissionRequest
                            // null and does nothing.
                            if (permissionRequest == request && checkPermission(new String[]{Manifest.permission.CAMERA})) {
                                request.grant(request.getResources());
                                permissionRequest = null;
                            }
                            break;
                        case PermissionRequest.RESOURCE_AUDIO_CAPTURE:
                            if (permissionRequest == request && checkPermission(new String[]{Manifest.permission.RECORD_AUDIO})) {
                                request.grant(request.getResources());
                                permissionRequest = null;
                            }
                            break;
                        default:
                            checkPermission(new String[]{permission});
                            break;
                    }
                }
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            BbToolbar toolbar = getToolbar();
            final String title = (String) getTitle();
            // The title is read before this null check, so getTitle is called on every progress
            // update.
            if (toolbar == null) {
                return;
            }

            // Only fall back to the page title when no fixed title is set.
            if (StringUtil.isEmpty(title)) {
                String webTitle = view.getTitle();
                if (!StringUtil.isEmpty(webTitle)) {
                    toolbar.setTitle(webTitle);
                } else {
                    // While the page has no title yet, a loading string is shown.
                    toolbar.setTitle(view.getContext().getString(R.string.appkit_fragment_web_title_loading));
                }
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

            // Each request replaces the previous chooser; its activity result arrives through the
            // fragment's onActivityResult.
            fileChooser = new WebViewFileChooserUtil();
            return fileChooser.onShowFileChooser(WebComponentFragment.this, filePathCallback, fileChooserParams);

        }

    }
}
