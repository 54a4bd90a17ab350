/*
 * Hosts an HTML editor page from the app's bundled assets in a WebView and bridges it to native
 * code. Every constructor runs initWebView, which configures settings, registers WebAppInterface
 * and starts loading the page; when the page finishes, the WebViewClient sets loadingFinished and
 * calls the load listener. Callers then use injectValuesToLoadHtml, which pushes course id, token,
 * content and locale into the page through JavaScript, but only once loading has finished, and
 * installs a chrome client tied to an activity or fragment for permission and file-chooser
 * requests. The page reports text, expansion and raw data back through the bridge to
 * editorListener, and the latest text is cached in bbEditorData.
 */
package com.melnofen.android.base.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.base.util.LocaleUtil;
import com.melnofen.android.base.util.WebViewFileChooserUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;

import org.json.JSONObject;

/**
 * BBEditorView as html editor.
 */
public class BbEditorView extends WebView {
    /**
     * Name under which WebAppInterface is exposed to page scripts, so the page calls
     * MobileApp.sendData(...) and the other bridge methods.
     */
    public static final String BB_EDITOR_JAVA_INTERFACE = "MobileApp";
    
    public static final String BB_EDITOR_INDEX_URI = "file:///android_asset/www/message_reply.html";

    /**
     * Callbacks driven by the page through WebAppInterface; each call is skipped when no listener
     * is set.
     */
    public interface EditorListener {
        void onTextChanged(String text);
        void onViewExpand();
        void onBbEditorRawData(String rawData);
    }

    public interface EditorLoadListener {
        void onLoadComplete();
    }

    public class WebAppInterface {
        @JavascriptInterface
        public void sendData(String data) {
            // Stored before notifying so getBbEditorData returns the latest text even when no
            // listener is set.
            bbEditorData        = data;

            if (editorListener != null) {
                editorListener.onTextChanged(data);
            }
        }

        @JavascriptInterface
        public void onViewExpand() {
            if (editorListener != null) {
                editorListener.onViewExpand();
            }
        }

        @JavascriptInterface
        public void onBbEditorRawData(String data) {
            if (editorListener != null) {
                editorListener.onBbEditorRawData(data);
            }
        }
    }

    /**
     * loadingFinished is set only by onPageFinished, and nothing in this class sets it back to
     * false.
     */
    public EditorLoadListener editorLoadListener;
    public String bbEditorData     = "";
    public WebViewFileChooserUtil  mFileChooserUtil;
    public boolean loadingFinished;
    /**
     * Sent to the page as the quoted string 'true' or 'false' inside init, so it must be set
     * before initializeEditor runs.
     */
    public boolean isPreview       = false;

    public BbEditorView(Context context) {
        super(context);
        initWebView();
    }

    public BbEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }
    public BbEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }
    public BbEditorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initWebView();
    }

    public EditorListener editorListener;

    /**
     * Needs the page loaded, since every call targets functions the page defines. It sends init,
     * then base URL, token and RTL flag, then appends the bundle script. The cached text is reset
     * to the given content first.
     */
    public final void initializeEditor(String courseId, String xsrfToken, String content, String placeHolder) {
        bbEditorData    = content;
        final String tempId =  stripUltraPrefix(courseId);
        // JSONObject.quote turns content into a JavaScript string literal with quotes and
        // backslashes escaped; e.g. courseId "ULTRA-42" is sent as '42'.
        evaluateJavascript("javascript:init("+ JSONObject.quote(content) +",'"+tempId+"','"+ LocaleUtil.getPreferredLocale(getContext()).toString() +"','"+isPreview+"','"+placeHolder+"');", null);
        evaluateJavascript("javascript:getBasePath('"+ CommonUtil.getSchoolBaseUrl()+"');", null);
        evaluateJavascript("javascript:getXSRFToken('"+ xsrfToken +"');", null);
        evaluateJavascript("javascript:localize('"+DeviceUtil.isRtl(getContext())+"');", null);
        // The relative src resolves against the page's file URL, so the bundle is read from the
        // same www asset folder, and it loads only after init has been sent.
        evaluateJavascript("javascript:(function() {"
                + "var parent = document.getElementsByTagName('head').item(0);"
                + "var script = document.createElement('script');"
                + "script.type = 'text/javascript';"
                + "script.src = 'course_messages_bundle.js';"
                + "parent.appendChild(script)"
                + "})()", null);
    }

    // Strips the "ULTRA-" prefix from the course id
    public String stripUltraPrefix(String courseId) {
        // Null or empty input yields "". replace removes every occurrence, not only a leading one:
        // "ULTRA-42" gives "42".
        if (!StringUtil.isEmpty(courseId)) {
            return courseId.replace("ULTRA-", "");
        }
        return "";
    }

    public void setBbEditorListener(EditorListener listener) {
        editorListener = listener;
    }

    public void setBbEditorLoadListener(EditorLoadListener listener) {
        editorLoadListener = listener;
    }

    public boolean isLoadingFinished() {
        return loadingFinished;
    }

    /**
     * Routes the result to the chooser created by the most recent onShowFileChooser; it is ignored
     * if no chooser has been opened.
     */
    public void setOnActivityResult(int requestCode, Intent intent) {
        if(mFileChooserUtil != null) {
            mFileChooserUtil.onActivityResult(requestCode, intent);
        }
    }

    public void toggleExpand(boolean bShow) {
        // bShow is concatenated as the JavaScript literal true or false.
        evaluateJavascript("javascript:showFullTextArea("+ bShow +");", null);
    }

    public String getBbEditorData() {
        return bbEditorData;
    }

    /**
     * Runs during construction, so subclass overrides of getLayoutResId and loadBbEditorUrl
     * execute before the subclass's own fields are initialized.
     */
    public final void initWebView() {
        LayoutInflater layoutInflater   = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        layoutInflater.inflate(getLayoutResId(), this, true);
        BbKitWebViewHelper.applyCommonWebSettings(this);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setDomStorageEnabled(true);

        // Registered before loadBbEditorUrl because an injected object only becomes visible to
        // JavaScript on the next page load.
        addJavascriptInterface(new WebAppInterface(), BB_EDITOR_JAVA_INTERFACE);

        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // loadUrl only starts an asynchronous load, so the client set below is still in place when
        // onPageFinished fires.
        loadBbEditorUrl();
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setWebViewClient(new WebViewClient() {
            /**
             * This function to be invoked when the document has loaded.
             * @params view The WebView that is loading the page.
             * @params url The URL of the page being loaded.
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                loadingFinished = true;

                if (editorLoadListener != null) {
                    editorLoadListener.onLoadComplete();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Outside pages open in the browser, so they never get the editor's token or bridge
                if (URLUtil.isNetworkUrl(request.getUrl().toString())) {
                    IntentUtil.openWebUrl(getContext(), request.getUrl());
                    return true;
                }
                // Returning false lets the WebView itself load non-network URLs such as the
                // bundled file pages.
                return false;
            }
        });
    }

    /**
     * Subclasses override this to inflate a different layout into the view.
     */
    public int getLayoutResId() {
        return R.layout.appkit_bbeditor_layout;
    }

    public void loadBbEditorUrl() {
        loadUrl(BB_EDITOR_INDEX_URI);
    }

    /**
     * If the page has not finished loading, no values are sent, yet the chrome client is still
     * installed.
     */
    public void injectValuesToLoadHtml(BbActivity activity, String courseId, String xsrfToken,
            String content, String placeHolder) {
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if(loadingFinished){
            this.initializeEditor(courseId, xsrfToken, content, placeHolder);
        }
        setupWebChromeClient(activity);
    }

    /**
     * Fragment variant of the method above; it behaves the same way.
     */
    public void injectValuesToLoadHtml(BbFragment fragment, String courseId, String xsrfToken,
            String content, String placeHolder) {
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if(loadingFinished){
            this.initializeEditor(courseId, xsrfToken, content, placeHolder);
        }
        setupWebChromeClient(fragment);
    }

    /**
     * The data comes back asynchronously through WebAppInterface.onBbEditorRawData, not as a
     * return value.
     */
    public void getBbEditorRawData() {
        evaluateJavascript("javascript:getBbEditorRawData();", null);
    }

    /**
     * Replaces any earlier chrome client, so the last activity or fragment passed in receives
     * permission and file-chooser requests.
     */
    private void setupWebChromeClient(final BbActivity activity) {

        setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage){
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onPermissionRequest(final PermissionRequest request) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    // Passes the requested resource names to the activity's permission check.
                    activity.checkPermission(request.getResources());
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A new chooser is created for every request and overwrites the previous one, so
                // setOnActivityResult always reaches the latest.
                mFileChooserUtil                           = new WebViewFileChooserUtil();
                return mFileChooserUtil.onShowFileChooser(activity, filePathCallback, fileChooserParams);
            }
        });
    }

    private void setupWebChromeClient(final BbFragment fragment) {

        setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage){
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onPermissionRequest(final PermissionRequest request) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    // Passes the requested resource names to the fragment's permission check.
                    fragment.checkPermission(request.getResources());
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Same per-request replacement as the activity variant, but bound to the fragment.
                mFileChooserUtil                           = new WebViewFileChooserUtil();
                return mFileChooserUtil.onShowFileChooser(fragment, filePathCallback, fileChooserParams);
            }
        });
    }

    public void enableTabletFullView(){
        // The flag is passed as the string 'true', not a boolean literal.
        evaluateJavascript("javascript:isFullScreenDisplay('true');", null);
        }


    /**
     * Affects only later initializeEditor calls; a page that is already initialized is not
     * updated.
     */
    public void setIsPreview(boolean isPreview){
        this.isPreview = isPreview;
        }

    /**
     * This function can refresh the height of bbeditor view
     */
    public void refreshBbEditorViewHeight() {
        //After rotating the screen, the container width will be changed for bbeditor view. We should resize the bbeditor view based on the container
        getRootView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 100 ms after posting on the root view, giving the new container width time
                // to settle before the page resizes.
                evaluateJavascript("javascript:courseMessage();", null);
            }
        }, 100);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Triggered by every configuration change the view receives, not only rotation.
        refreshBbEditorViewHeight();
    }
}
