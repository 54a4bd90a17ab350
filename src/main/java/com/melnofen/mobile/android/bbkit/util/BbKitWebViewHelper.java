package com.melnofen.mobile.android.bbkit.util;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.util.BbUAUtil;
import com.melnofen.mobile.android.bbfoundation.util.SessionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.UriBuilderUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Shared helpers for WebView settings, cookies and HTML content.
 */
@SuppressWarnings("unused")
public class BbKitWebViewHelper {
    /**
     * Shared static state: setCookiesForWebView writes it and then reads it back, so concurrent
     * callers can see each other's url.
     */
    public static String url = "";
    public static final String HTML_IMAGE_MAX_WIDTH =
            "<style>img{display: inline;height: auto;max-width: 100%;}</style>";
    public static final String HTML_IFRAME_MAX_WIDTH =
            "<style>iframe{max-width:100%;}</style><style>div{max-width:100%;}</style>";

    public static void applyCommonWebSettings(@NonNull WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);

        // Mixed content and third-party cookie settings exist only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        // Appends to the platform user agent rather than replacing it, and only when the shared
        // instance exists.
        if (BbUAUtil.getInstance() != null) {
            webSettings.setUserAgentString(
                    BbUAUtil.getInstance().getUA(webSettings.getUserAgentString()));
        }
    }

    /**
     * setUrl, unify the way of building url
     * @param url
     */
    public static void setUrl(String url) {
        BbKitWebViewHelper.url = url;
        if (!URLUtil.isValidUrl(BbKitWebViewHelper.url)) {
            BbKitWebViewHelper.url = "http://" + BbKitWebViewHelper.url;
        } else if (!URLUtil.isNetworkUrl(BbKitWebViewHelper.url)) {
            return;
        }

        // The parsed URL is discarded; a MalformedURLException is swallowed and the url field
        // keeps its value.
        try {
            URL u = new URL(BbKitWebViewHelper.url);
        } catch (MalformedURLException x) {

        }
    }


    /**
     * To beautified the html
     * 1 change url of images to have https
     * 2 add css style
     * @param html
     * @return
     */
    public static String getBeautifiedHtml(String html) {
        Document document = Jsoup.parse(html);
        Elements images = document.select("img");
        for (Element image : images) {
            String src = image.attr("src");
            String protocol = StringUtil.safeSubstring(src,0,5);
            // Compares five characters, so "https" matches without its colon; a protocol-relative
            // src ("//host/x") is prefixed with "https:", and any other src is left as it is.
            if(!(protocol.equalsIgnoreCase("http:") || protocol.equalsIgnoreCase("https"))){
                if (src.startsWith("//")) {
                    image.attr("src", "https:"+src);
                }
            } else {
                if (src.contains("i.ytimg.com")) {
                    URL imageUrl = null;
                    try {
                        imageUrl = new URL(src);
                    } catch (MalformedURLException e) {
                    }
                    // If new URL fails, imageUrl stays null and this line throws
                    // NullPointerException.
                    image.attr("src", imageUrl.toString().replaceFirst("^http:","https:"));
                }
            }
        }

        Elements topics = document.select("body");
        for (Element topic : topics) {
            // link the bundled font-face stylesheet
            topic.before("<link rel=\"stylesheet\" href=\"file:///android_asset/fontface.css\" />");
        }

        // The style blocks are prepended before the serialized document, outside its html element.
        html = HTML_IMAGE_MAX_WIDTH + HTML_IFRAME_MAX_WIDTH + document.html();
        return html;
    }

    /**
     * Set cookies for WebView: sync the session cookies of the url and of its domain
     * into the WebView's cookie manager before loading it.
     * @param context
     * @param targetUrl
     */
    public static void setCookiesForWebView(Context context, @NonNull String targetUrl) {
        setUrl(targetUrl);
        String domainUrl = UriBuilderUtil.getFullProtocolAndDomainStr(url);

        // The domain root is synced first only when it differs from the full url, so cookies
        // scoped to the domain are present too; syncing the same url twice is avoided.
        if (!StringUtil.equals(url, domainUrl)) {
            syncCookies(context, domainUrl, null);
        }

        syncCookies(context, url, null);
    }

    /**
     * version of set cookies with webview
     * @param webView
     * @param targetUrl
     */
    public static void setCookiesForWebView(WebView webView, @NonNull String targetUrl) {
        setUrl(targetUrl);
        String domainUrl = UriBuilderUtil.getFullProtocolAndDomainStr(url);

        if (!StringUtil.equals(url, domainUrl)) {
            syncCookies(webView.getContext(), domainUrl, webView);
        }

        syncCookies(webView.getContext(), url, StringUtil.equals(url, domainUrl) ? webView : null);
    }

    public static void syncCookies(Context ctx, @NonNull String urlToLoad, WebView webView) {
        // get the session cookies for this url
        String cookieString = SessionUtil.getCookie(urlToLoad);
        if (StringUtil.isEmpty(cookieString)) {
            return;
        }

        // split this cookieString into an array
        String[] cookieArr = cookieString.split(";");

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // clean up the previous cookies for reuse
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.setAcceptThirdPartyCookies(webView, true);
                // When a WebView is given, every stored cookie is cleared first, so only the session
                // cookies set below remain.
                cookieManager.removeSessionCookies(null);
                cookieManager.removeAllCookies(null);
            } else {
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();
            }
        }

        // get existing cookies from webview
        String existingCookies = cookieManager.getCookie(urlToLoad);
        List<String> existingCookieList = null;
        if (!StringUtil.isEmpty(existingCookies)) {
            // CookieManager returns cookies joined by "; ", while the session string is split on
            // ";" alone, so elements with a leading space never match and are set again.
            existingCookieList = Arrays.asList(existingCookies.split("; "));
        }

        // append the missing session cookies into cookiemanager
        for (String cookieEle : cookieArr) {
            if (existingCookieList == null || !existingCookieList.contains(cookieEle)) {
                cookieManager.setCookie(urlToLoad, cookieEle);
            }
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Persists the cookies before the page loads; older platforms need CookieSyncManager
            // instead of flush.
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(ctx).sync();
        }
    }
}
