/*
 * Prepares announcement HTML for preview in a WebView and forwards user actions to the confirm
 * viewer. getOriginalContent parses the HTML with jsoup, turns each object element into a link to
 * its embed source, replaces unsupported media with a notice box, moves image sources to https
 * where needed, adds a stylesheet link and sets rtl direction. injectValuesToLoadHtml then hands
 * content, course id, locale, base URL and XSRF token to page JavaScript functions and appends a
 * bundle.js script last. The viewer is cast once in the constructor and used by every action.
 */
package com.melnofen.android.bbcourse.announcementcreate.confirm;

import android.webkit.WebView;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.base.util.LocaleUtil;
import com.melnofen.mobile.android.bbfoundation.util.JsoupUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class CourseAnnouncementConfirmPresenter implements CourseAnnouncementConfirmContract.ConfirmPresenter {
    @VisibleForTesting
    public CourseAnnouncementConfirmContract.ConfirmViewer viewer;

    public CourseAnnouncementConfirmPresenter(Viewer viewer) {
        // The cast throws ClassCastException if the passed viewer does not implement
        // ConfirmViewer.
        this.viewer = (CourseAnnouncementConfirmContract.ConfirmViewer) viewer;
    }

    public String removeUltraPrefix(String courseId) {
        // Removes every "ULTRA-" occurrence, not only a leading one; e.g. "ULTRA-_12_1" becomes
        // "_12_1". Null or empty input gives "".
        return !StringUtil.isEmpty(courseId) ? courseId.replace("ULTRA-", "") : "";
    }

    @Override
    public void confirmToDelete() {
        this.viewer.showDeleteDialog();
    }

    @Override
    public void confirmToSubmit() {
        this.viewer.showConfirmDialog();
    }

    @Override
    public String getFileExtension(String url) {
        // 46 is the char code of '.', and the last dot anywhere is used: "media/clip.mov" gives
        // "mov", "a.b/c" gives "b/c", and no dot gives "".
        int dotIndex = url.lastIndexOf(46);
        return dotIndex >= 0 ? url.substring(dotIndex + 1) : "";
    }

    @Override
    public void getNSString(Element element, String fileExtension) {
        // Matching is case-sensitive, and only "tif" has an upper-case entry, so "MOV" is left
        // untouched.
        ArrayList unsupportedExtensions = new ArrayList();
        unsupportedExtensions.add("tif");
        unsupportedExtensions.add("TIF");
        unsupportedExtensions.add("wma");
        unsupportedExtensions.add("wav");
        unsupportedExtensions.add("ra");
        unsupportedExtensions.add("aiff");
        unsupportedExtensions.add("m4v");
        unsupportedExtensions.add("mov");
        unsupportedExtensions.add("mpeg");
        unsupportedExtensions.add("wmv");
        unsupportedExtensions.add("rm");
        unsupportedExtensions.add("asf");
        unsupportedExtensions.add("mpg");
        unsupportedExtensions.add("avi");
        if (unsupportedExtensions.contains(fileExtension)) {
            element.tagName("p");
            element.select("p");
            // The prepended text reads e.g. "MOV file type is not supported", placed before the
            // element's existing children.
            element.prepend(fileExtension.toUpperCase() + " file type is not supported");
            element.attr("style", "background-color: white;width: 250px;border: 2px solid grey;padding: 6px;text-align: center;margin-top: 10px;display: block");
        }
    }

    @Override
    public String getOriginalContent(String html) {
        // Each object takes its extension from its own param; an object without one gets an empty
        // extension.
        Document document = Jsoup.parse(JsoupUtil.removeHiddenTags(html));
        ArrayList<Element> imgNodes = document.select("img");
        ArrayList<Element> objectNodes = document.getElementsByTag("object");
        for (int i = 0; i < objectNodes.size(); i++) {
            // Only the first param of each object supplies the extension.
            Element param = objectNodes.get(i).select("param").first();
            String fileExtension = param != null ? getFileExtension(param.val()) : "";
            getNSString(objectNodes.get(i), fileExtension);
            // Runs after getNSString, so even an object renamed to p ends up as an a carrying the
            // notice text and box style.
            objectNodes.get(i).tagName("a");
            // Each object gets the src of its own embed, read before embeds are
            // removed below.
            objectNodes.get(i).attr("href", objectNodes.get(i).getElementsByTag("embed").attr("src"));
        }
        // Embeds are dropped only after every object has copied its src.
        document.select("embed").remove();
        for (Element element : imgNodes) {
            String src = element.attr("src");
            String prefix = StringUtil.safeSubstring(src, 0, 5);
            if (prefix.equalsIgnoreCase("http:") || prefix.equalsIgnoreCase("https")) {
                // Only i.ytimg.com images are moved from http: to https:; other absolute http
                // images keep their scheme.
                if (src.contains("i.ytimg.com")) {
                    URL url = null;
                    try {
                        url = new URL(src);
                    } catch (MalformedURLException e) {
                    }
                    element.attr("src", url.toString().replaceFirst("^http:", "https:"));
                }
            } else if (src.startsWith("//")) {
                element.attr("src", "https:" + src);
            }
        }
        Iterator<Element> it = document.select("body").iterator();
        while (it.hasNext()) {
            // The link is inserted as a sibling before each body element, not inside it.
            it.next().before("<link rel=\"stylesheet\" href=\"file:///android_asset/fontface.css\" />");
        }
        // Direction is asked of the viewer on every call, so a layout change shows on the next
        // conversion.
        if (this.viewer.isRtl()) {
            document.body().attr("dir", "rtl");
        }
        return document.html();
    }

    @Override
    public void injectValuesToLoadHtml(WebView webView, String courseId, String xsrfToken, String content) {
        String schoolBaseUrl = CommonUtil.getSchoolBaseUrl();
        if (!StringUtil.isEmpty(content)) {
            // escape for a single-quoted JavaScript string literal
            content = content.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r").replace("'", "\\'");
        } else {
            content = "";
        }
        // Only content is escaped; courseId and the locale go into the single-quoted literal as
        // they are.
        webView.evaluateJavascript("init('" + content + "','" + removeUltraPrefix(courseId) + "','" + LocaleUtil.getPreferredLocale(webView.getContext()).toString() + "','true','');", null);
        // The base URL goes into the quoted argument as it is, without the escaping applied to
        // content.
        StringBuilder sb = new StringBuilder();
        sb.append("getBasePath('");
        sb.append(schoolBaseUrl);
        sb.append("');");
        webView.evaluateJavascript(sb.toString(), null);
        // The token is inserted as it is, like the base URL.
        webView.evaluateJavascript("getXSRFToken('" + xsrfToken + "');", null);
        // Issued after the three calls that pass values in, so init, the base path and the token
        // are sent before the bundle script is added to the head.
        webView.evaluateJavascript("(function() {var parent = document.getElementsByTagName('head').item(0);var script = document.createElement('script');script.type = 'text/javascript';script.src = 'bundle.js';parent.appendChild(script)})()", null);
    }

    @Override
    public void switchToEdit(int source) {
        this.viewer.showEditAnnouncement(source);
    }
}
