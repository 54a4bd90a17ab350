/*
 * Shows a bundled HTML page in a WebView and fills it with a course message, session values and
 * locale through JavaScript calls. Construction inflates the layout, applies settings, registers
 * the script bridge, starts loading the asset page and installs a client that sets loaded when the
 * page finishes. injectValuesToLoadHtml calls initEditor at once if loaded is true; otherwise it
 * swaps in a client that sets the flag and then calls initEditor. Callers get page events through
 * WebViewLoadListener: the page's hideSkeleton call becomes onLoadCompleted, and link navigations
 * become onWebLinkClicked.
 */
package com.melnofen.android.base.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.util.LocaleUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;

public class CourseMessageDetailView extends WebView {

	/**
	 * Page scripts reach WebAppInterface under this name, as MobileApp.hideSkeleton().
	 */
	public static final  String BB_EDITOR_JAVA_INTERFACE = "MobileApp";
	public static final String BB_EDITOR_INDEX_URI = "file:///android_asset/www/course_message.html";

	/**
	 * May stay null; the bridge and both clients check it before use.
	 */
	public WebViewLoadListener listener;
	/**
	 * Set true only from onPageFinished in either client; injectValuesToLoadHtml reads it to
	 * decide whether to wait for the page.
	 */
	public boolean loaded;

	public CourseMessageDetailView(Context context)
	{
		super(context);
		configureWebView();
	}

	public CourseMessageDetailView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		configureWebView();

	}

	public CourseMessageDetailView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		configureWebView();
	}

	public CourseMessageDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		configureWebView();
	}

	public class WebAppInterface {

		/**
		 * Android runs JavascriptInterface methods on a background thread, so onLoadCompleted is
		 * invoked off the UI thread.
		 */
		@JavascriptInterface
		public void hideSkeleton(){
		    if (null != listener) {
		        listener.onLoadCompleted();
            }
		}
	}

	public void setWebLoadListener(WebViewLoadListener webViewLoadListener) {
		listener = webViewLoadListener;
	}

	public final void setupWebViewClient() {
		setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView webView, String loadedUrl) {
				loaded = true;
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request){
				// With a listener, every navigation goes to it and returning true stops the
				// WebView from loading the URL; without one, false lets the WebView load it
				// itself.
				if (null != listener) {
					listener.onWebLinkClicked(request.getUrl().toString());
					return true;
				}

				return false;
			}
		});
	}

	public interface WebViewLoadListener {
		void onLoadCompleted();
		void onWebLinkClicked(String url);
	}

	/**
	 * Removes every "ULTRA-" occurrence, e.g. "ULTRA-_12_1" gives "_12_1"; null or empty input
	 * gives "".
	 */
	public String stripUltraPrefix(String courseId) {
		return !StringUtil.isEmpty(courseId) ? courseId.replace("ULTRA-", "") : "";
	}

	public final void configureWebView() {
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(getLayoutResId(), this, true);

		BbKitWebViewHelper.applyCommonWebSettings(this);
		getSettings().setJavaScriptEnabled(true);
		getSettings().setAllowFileAccess(true);

		// Pages loaded from file URLs cannot read other file URLs or make cross-origin requests.
		getSettings().setAllowFileAccessFromFileURLs(false);
		getSettings().setAllowUniversalAccessFromFileURLs(false);

		getSettings().setDomStorageEnabled(true);
		getSettings().setAppCacheEnabled(true);
		getSettings().setLoadsImagesAutomatically(true);
		// The bridge must be added before loadUrl so it exists when the page's scripts run.
		addJavascriptInterface(new WebAppInterface(), BB_EDITOR_JAVA_INTERFACE);

		getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

		loadUrl(BB_EDITOR_INDEX_URI);

		setupWebViewClient();
	}

	public void injectValuesToLoadHtml(final String courseId, final String token, final String msgHtml, final String sessionType) {

		// If the page has not finished yet, initEditor is deferred until onPageFinished, because
		// the page functions it calls are not defined earlier.
		if (loaded) {
			initEditor(courseId, token, msgHtml, sessionType);
		} else {
			// Replaces the client from setupWebViewClient, keeping the same link handling while
			// adding the deferred initEditor call.
			setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String loadedUrl) {
                    loaded = true;
                    initEditor(courseId, token, msgHtml, sessionType);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request){
                    if (null != listener) {
                        listener.onWebLinkClicked(request.getUrl().toString());
                        return true;
                    }
                    return false;
                }
            });
		}
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		// Lets the page redo its preview setup after rotation or other configuration changes.
		evaluateJavascript("javascript:setupBbEditorPreview();", null);
	}

	public final void initEditor(final String courseId, final String token, final String msgHtml, final String sessionType) {
		// init receives, in order, the message HTML, the course id without its prefix, the
		// preferred locale, the literal "true" and the session type, each wrapped in single
		// quotes.
		evaluateJavascript("javascript:init('" + msgHtml + "','" + stripUltraPrefix(courseId) + "'" + ",'" + LocaleUtil.getPreferredLocale(getContext()).toString() + "','" + "true" + "','" + sessionType + "');", null);

		evaluateJavascript("javascript:getBasePath('" + CommonUtil.getSchoolBaseUrl() + "');", null);

		evaluateJavascript("javascript:getXSRFToken('" + token + "');", null);

		// Injects the course messages bundle script into the page head
		evaluateJavascript("javascript:(function() {" + "var parent = document.getElementsByTagName('head').item(0);" + "var script = document.createElement('script');" + "script.type = 'text/javascript';" + "script.src = 'course_messages_bundle.js';" + "parent.appendChild(script)})()", null);

		// The RTL boolean is passed as the string 'true' or 'false'.
		evaluateJavascript("javascript:localize('" + DeviceUtil.isRtl(getContext()) + "');", null);
	}

	/**
	 * Called from every constructor, so an override runs before a subclass's own fields are
	 * initialised.
	 */
	public int getLayoutResId() {
		return R.layout.appkit_bbeditor_layout;
	}

}
