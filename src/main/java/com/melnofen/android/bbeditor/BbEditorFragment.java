/*
 * Hosts an HTML editor page in a WebView and returns the edited text to the caller as an activity
 * result. Fragment arguments seed the fields, then onViewCreated finds the WebView and initView
 * sets it up and loads the index page. When a load finishes, the presenter gets the stored values
 * to inject into the page. The page pushes edits back through the JavaScript bridge into the
 * shared comment field, which finishWithResult puts into the result intent. Back navigation walks
 * the WebView history first and finishes only once there is none left.
 */
package com.melnofen.android.bbeditor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.OnBackEventListener;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.base.util.WebViewFileChooserUtil;
import com.melnofen.android.bbeditor.dataprovider.BbEditorDataProvider;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;

import org.jetbrains.annotations.NotNull;

public class BbEditorFragment extends ComponentFragment<BbEditorPresenter> implements OnBackEventListener,
        BbEditorContractor.EditorView {

    /**
     * Set in onCreate, so it is null before then; used for the telemetry tag and for opening
     * outside links.
     */
    public Activity activity;
    /**
     * Starts empty, is replaced by a non-empty argument, is overwritten by every sendData call
     * from the page, and is returned as the result.
     */
    public String comment = "";
    public String courseId;
    public String xsrfToken;
    public String placeHolder;
    public WebView webView;
    //We will need the local intent to choose our file
    public WebViewFileChooserUtil fileChooserUtil;

    @Override
    public String getScreenTag() {
        return "bbeditor" + TelemetryUtil.getPageNetworkStatusTag(activity);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.bbeditor_wv);

        initView();
    }

    /**
     * init launch data: tool bar, title, web view
     */
    public final void initView() {
        // Without arguments the fields keep their defaults: comment stays empty, the other three
        // stay null, and they reach the presenter that way.
        if (getArguments() != null) {
            // Only a non-empty argument replaces the empty default.
            if (!StringUtil.isEmpty(getArguments().getString(BbEditorComponent.BB_EDITOR_COMMENT))) {
                comment    = getArguments().getString(BbEditorComponent.BB_EDITOR_COMMENT);
            }
            courseId      = getArguments().getString(BbEditorComponent.COURSE_ID);
            xsrfToken     = getArguments().getString(BbEditorComponent.BB_EDITOR_XSRFTOKEN);
            placeHolder   = getArguments().getString(BbEditorComponent.BB_EDITOR_PLACE_HOLDER);
            setTitle(getArguments().getString(BbEditorComponent.BB_EDITOR_TITLE));
        }

        if (getToolbar() != null) {
            getToolbar().addToolbarInteractionListener(new BbToolbar.ToolbarInteractionListenerAdapter() {
                @Override
                public boolean onNavigationClick() {
                    // The toolbar arrow behaves like the back key, so it steps back through page
                    // history first; returning true marks the click as handled.
                    onBackEvent();
                    return true;
                }
            });
        }

        showOfflineBarIfNotConnectedToInternet();

        WebSettings webSettings = webView.getSettings();
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                    checkPermission(request.getResources());
                }
            }

            //Upload a file with file picker
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Each chooser request creates a new helper that replaces the old one, so
                // onActivityResult delivers only to the latest request's callback.
                fileChooserUtil = new WebViewFileChooserUtil();
                return fileChooserUtil.onShowFileChooser(BbEditorFragment.this, filePathCallback, fileChooserParams);
            }
        });

        // Cookies are refreshed before the page is requested further down.
        getPresenter().refreshCookies();
        BbKitWebViewHelper.applyCommonWebSettings(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setDomStorageEnabled(true);
        // The bridge is registered before loading so page script can call sendData as soon as it
        // runs.
        webView.addJavascriptInterface(new WebAppInterface(), BbEditorComponent.BB_EDITOR_JAVA_INTERFACE);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Loading is asynchronous, so the client set right after is in place when onPageFinished
        // fires.
        webView.loadUrl(BbEditorComponent.BB_EDITOR_INDEX_URI);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Outside pages open in the browser, so they never get the editor's token or bridge
                if (URLUtil.isNetworkUrl(request.getUrl().toString())) {
                    IntentUtil.openWebUrl(activity, request.getUrl());
                    return true;
                }
                // Anything that is not http or https, such as a file URL, stays inside the
                // WebView.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs after every finished load, including history steps, and passes the
                // current comment, so text already sent by the page is injected again on reload.
                mPresenter.injectValuesToLoadHtml(webView, courseId, xsrfToken, comment, placeHolder);
            }
        });
    }

    public final void finishWithResult() {
        Intent intentBack = new Intent();
        // Holds the latest text from sendData, or the starting value if the page never sent any.
        intentBack.putExtra(BbEditorComponent.BB_EDITOR_CONTENT, comment);
        setResult(Activity.RESULT_OK, intentBack);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The helper is null until the first chooser request; it receives the request code so it
        // can match the result to its own request.
        if (fileChooserUtil != null) {
            fileChooserUtil.onActivityResult(requestCode, intent);
        }
    }

    @Override
    public boolean onBackEvent() {
        if(webView.canGoBack()){
            webView.goBack();
            return true;
        }
        // The result is set before the superclass handles the back event.
        finishWithResult();
        return super.onBackEvent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity   = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain the WebView looked up by id in onViewCreated.
        return inflater.inflate(R.layout.bbeditor_fragment, container, false);
    }

    @Override
    public BbEditorPresenter createPresenter() {
        return new BbEditorPresenter(this, (BbEditorDataProvider) getDataProvider());
    }

    /**
     * It is an inner class so sendData can write the fragment's comment field; page script invokes
     * it on a WebView background thread, not the main thread.
     */
    public class WebAppInterface {
        @JavascriptInterface
        public void sendData(String data) {
            comment = data;
        }
    }
}
