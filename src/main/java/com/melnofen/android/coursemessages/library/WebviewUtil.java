/*
 * Turns message HTML into a page for a WebView and sends every link tap to a file-view component.
 * loadContentInWebView stores the handler in the shared static field, sets up the WebView and its
 * client, then loads the cleaned HTML. When the page finishes and the content should show, the
 * client injects the content, course id, locale, base path and XSRF token through JavaScript and
 * then appends a bundle script. Link taps build a parameter map and a component URI that goes to
 * the stored handler, so loadContentInWebView must run before any tap.
 */
package com.melnofen.android.coursemessages.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.util.LocaleUtil;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebviewUtil {
    public static final String KEY_TITLE = "title";
    public static final String KEY_COURSE_ID = "course_id";
    public static final String KEY_CONTENT_ID = "content_id";
    public static final String URL_VIEW_KEY = "view_url";
    public static final String KEY_CONTENT = "content";
    public static final String COMPONENT_CONTENT_BROWSER_NAME = "file_view";
    /**
     * Shared by every caller: the handler from the latest loadContentInWebView call receives all
     * file-view starts, and doStartComponent needs it to be set.
     */
    public static OverflowOptionsHandler overflowHandler;

    /**
     * Removes every "ULTRA-" occurrence, so "ULTRA-_12_1" becomes "_12_1"; input that
     * StringUtil.isEmpty treats as empty yields "".
     */
    public static String removeUltraPrefix(String courseId) {
        if (!StringUtil.isEmpty(courseId))
            return courseId.replace("ULTRA-", "");
        else
            return "";
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void configureWebView(final boolean shouldContentShow, final String content, final String courseId, final String contentId, final WebView webView, final String xsrfToken) {
        BbKitWebViewHelper.applyCommonWebSettings(webView);
        // File URLs may not read other file URLs or other origins, while script may open windows
        // without a user gesture.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setUseWideViewPort(false);

        webView.setWebChromeClient(new WebChromeClient());

        // The client is attached before loadContentInWebView loads data, so onPageFinished fires
        // for that load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any non-empty URL goes to the file-view component with no title, and returning
                // true keeps the WebView from navigating itself; an empty URL is left to the
                // WebView.
                if (!StringUtil.isEmpty(url)) {
                    onAttachmentClick(null, courseId, contentId, url);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Injection waits for the page to finish because the init and loader calls run
                // against the loaded page; when shouldContentShow is false no script is injected.
                if (shouldContentShow)
                    showComment(content, courseId, webView, xsrfToken);
            }
        });
    }

    public static void doStartComponent(String component, Map<String, String> value) {
        // The raw HashMap cast needs a HashMap at runtime, which onAttachmentClick always
        // supplies; the URI is then handed to the shared handler.
        String uri = ComponentURI.createComponentUri(component, Component.Mode.PUSHED, (HashMap) value);
        overflowHandler.startFileViewComponent(uri);
    }

    public static String getFileExtension(String url) {
        // Takes the text after the last dot anywhere in the string: "a/clip.mov" gives "mov" and
        // "noext" gives "".
        int start = url.lastIndexOf('.');
        String fileExtension = "";
        if (start >= 0) {
            fileExtension = url.substring(start + 1);
        }
        return fileExtension;
    }

    /**
     * Marks an object node whose extension is listed: it becomes a p with a prepended "<EXT> file
     * type is not supported" notice and an inline box style, and other extensions leave it
     * unchanged. Matching is case-sensitive, so "TIF" matches but "MOV" does not.
     */
    public static void getNSString(Element node, String fileExtension) {
        ArrayList<String> supportedFileFormats = new ArrayList<>();
        supportedFileFormats.add("tif");
        supportedFileFormats.add("TIF");
        supportedFileFormats.add("wma");
        supportedFileFormats.add("wav");
        supportedFileFormats.add("ra");
        supportedFileFormats.add("aiff");
        supportedFileFormats.add("m4v");
        supportedFileFormats.add("mov");
        supportedFileFormats.add("mpeg");
        supportedFileFormats.add("wmv");
        supportedFileFormats.add("rm");
        supportedFileFormats.add("asf");
        supportedFileFormats.add("mpg");
        supportedFileFormats.add("avi");
        if (supportedFileFormats.contains(fileExtension)) {
            node.tagName("p");
            node.select("p");
            // For "mov" the text "MOV file type is not supported" goes before the node's existing
            // children.
            node.prepend(fileExtension.toUpperCase() + " file type is not supported");
            node.attr("style", "background-color: white;width: 250px;border: 2px solid grey;padding: 6px;text-align: center;margin-top: 10px;display: block");

        }
    }

    public static String getOriginalContent(String mHtml) {
        Document document = Jsoup.parse(mHtml);
        // Image nodes are collected before the object rewrite, so the link nodes made from objects
        // are not part of this set.
        Elements imgNodes = document.select("img");
        ArrayList<Element> objectNodes = document.getElementsByTag("object");
        for (int i = 0; i < objectNodes.size(); i++) {
            // The first param's value is taken as the file URL; an object with no param gives "",
            // hence extension "" and no notice.
            Element paramNode = objectNodes.get(i).select("param").first();
            String fileUrl = paramNode != null ? paramNode.val() : "";
            String fileExtension = getFileExtension(fileUrl);
            getNSString(objectNodes.get(i), fileExtension);
            objectNodes.get(i).tagName("a");
            // The embed's src is read here, before all embed elements are removed below, which is
            // why that removal follows the loop.
            objectNodes.get(i).attr("href", objectNodes.get(i).getElementsByTag("embed").attr("src"));
        }
        Elements embedNodes = document.select("embed");
        embedNodes.remove();

        for (Element imgElem : imgNodes) {
            String value = imgElem.attr("src");
            // A first-five-character prefix of "http:" or "https" marks an absolute source; these
            // are skipped except those containing the checked host, whose leading http: is
            // switched to https:.
            String urlValue = StringUtil.safeSubstring(value, 0, 5);
            if (urlValue.equalsIgnoreCase("http:") || urlValue.equalsIgnoreCase("https")) {
                if (value.contains("i.ytimg.com")) {
                    URL url = null;
                    try {
                        url = new URL(value);
                    } catch (MalformedURLException e) {
                    }
                    String newUrl = url.toString().replaceFirst("^http:", "https:");
                    imgElem.attr("src", newUrl);
                }
                continue;
            } else if (value.startsWith("//")) {
                value = "https:" + value;
                imgElem.attr("src", value);
            }
        }
        String linkHref1 = "<link rel=\"stylesheet\" href=\"file:///android_asset/fontface.css\" />";
        Elements body = document.select("body");
        for (Element element : body) {
            // The app-asset stylesheet link is inserted as a sibling before each body element.
            element.before(linkHref1);
        }
        if (BbRtlUtil.isRtl(BbAppKitApplication.getInstance())) {
            // Right-to-left layout is set on the body when the application's locale reads right to
            // left.
            document.body().attr("dir", "rtl");
        }
        return document.html();
    }

    public static void injectValuesToLoadHtml(WebView view, String courseId, String xsrfToken, String content) {
        String initParam;
        String basePath;
        basePath = CommonUtil.getSchoolBaseUrl();
        Context context = view.getContext();
        Locale pref = LocaleUtil.getPreferredLocale(context);
        // escape the content so it stays inside the single-quoted JS string
        if (!StringUtil.isEmpty(content))
            initParam = content.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r");
        else
            initParam = "";
        // Quotes are escaped after backslashes so the added backslash is not doubled: it's becomes
        // it\'s, and a line break becomes \n inside init's first argument.
        initParam = initParam.replace("'", "\\'");
        // init receives the escaped content, the course id without its prefix, the preferred
        // locale string, then 'true' and ''.
        String script = "init('" + initParam + "','" + removeUltraPrefix(courseId) + "','" + pref.toString() + "','true','');";
        view.evaluateJavascript(script, null);
        view.evaluateJavascript("getBasePath('" + basePath + "');", null);
        view.evaluateJavascript("getXSRFToken('" + xsrfToken + "');", null);
        // bundle.js is appended last, after the init, base path and token calls, and its relative
        // src resolves against the page's base URL.
        String function = "(function() {" +
                "var parent = document.getElementsByTagName('head').item(0);" +
                "var script = document.createElement('script');" +
                "script.type = 'text/javascript';" +
                "script.src = 'bundle.js';" +
                "parent.appendChild(script)" +
                "})()";
        view.evaluateJavascript(function, null);
    }

    /**
     * Loads the message content into the given web view.
     */
    public static void loadContentInWebView(final boolean shouldContentShow, final String contentDisplay, final String courseId, final String contentId, final WebView webView, final OverflowOptionsHandler handler, final String xsrfToken) {

        overflowHandler = handler;
        configureWebView(shouldContentShow, contentDisplay, courseId, contentId, webView, xsrfToken);
        String updatedHtml;
        // Null or empty content skips parsing and passes through as is.
        if (contentDisplay != null && !contentDisplay.isEmpty()) {
            updatedHtml = getOriginalContent(contentDisplay);
        } else {
            updatedHtml = contentDisplay;
        }

        // The school base URL is the base, so relative links, images and the injected bundle
        // script resolve against it.
        webView.loadDataWithBaseURL(CommonUtil.getSchoolBaseUrl(), BbKitWebViewHelper.getBeautifiedHtml(updatedHtml), "text/html", "UTF-8", "");
    }

    /**
     * The WebView client always passes a null title; the map keys must match what the file_view
     * component reads.
     */
    public static void onAttachmentClick(String title, String courseId, String contentId, String url) {
        Map<String, String> value = new HashMap<>();
        value.put(KEY_TITLE, title);
        value.put(KEY_COURSE_ID, courseId);
        value.put(KEY_CONTENT_ID, contentId);
        value.put(URL_VIEW_KEY, url);
        doStartComponent(COMPONENT_CONTENT_BROWSER_NAME, value);
    }

    public static void showComment(String content, String courseId, WebView webView, String xsrfToken) {
        injectValuesToLoadHtml(webView, courseId, xsrfToken, content);
    }

    public interface OverflowOptionsHandler {
        void startFileViewComponent(String uri);
    }
}
