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

    public CourseAnnouncementConfirmPresenter(Viewer viewer2) {
        this.viewer = (CourseAnnouncementConfirmContract.ConfirmViewer) viewer2;
    }

    /**
     * Null or empty input yields an empty string, never null, so it can be concatenated into the
     * init script.
     */
    public String removeUltraPrefix(String str) {
        return !StringUtil.isEmpty(str) ? str.replace("ULTRA-", "") : "";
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
    public String getFileExtension(String str) {
        // 46 is '.'; "clip.final.mov" gives "mov", a name with no dot gives "".
        int lastIndexOf = str.lastIndexOf(46);
        return lastIndexOf >= 0 ? str.substring(lastIndexOf + 1) : "";
    }

    @Override
    public void getNSString(Element element, String str) {
        // Matching is case-sensitive: only "tif" has an uppercase variant listed, so "MOV" is left
        // untouched.
        ArrayList arrayList = new ArrayList();
        arrayList.add("tif");
        arrayList.add("TIF");
        arrayList.add("wma");
        arrayList.add("wav");
        arrayList.add("ra");
        arrayList.add("aiff");
        arrayList.add("m4v");
        arrayList.add("mov");
        arrayList.add("mpeg");
        arrayList.add("wmv");
        arrayList.add("rm");
        arrayList.add("asf");
        arrayList.add("mpg");
        arrayList.add("avi");
        if (arrayList.contains(str)) {
            // Rewrites the object into a styled paragraph carrying an "X file type is not
            // supported" notice.
            element.tagName("p");
            element.select("p");
            element.prepend(str.toUpperCase() + " file type is not supported");
            element.attr("style", "background-color: white;width: 250px;border: 2px solid grey;padding: 6px;text-align: center;margin-top: 10px;display: block");
        }
    }

    @Override
    public String getOriginalContent(String str) {
        // Each object takes its extension from its own param; an object without one gets an empty
        // extension.
        Document parse = Jsoup.parse(JsoupUtil.removeHiddenTags(str));
        ArrayList<Element> select = parse.select("img");
        ArrayList<Element> elementsByTag = parse.getElementsByTag("object");
        for (int i = 0; i < elementsByTag.size(); i++) {
            Element param = elementsByTag.get(i).select("param").first();
            String fileExtension = param != null ? getFileExtension(param.val()) : "";
            getNSString(elementsByTag.get(i), fileExtension);
            elementsByTag.get(i).tagName("a");
            // Each object gets the src of its own embed, read before embeds are
            // removed below.
            elementsByTag.get(i).attr("href", elementsByTag.get(i).getElementsByTag("embed").attr("src"));
        }
        parse.select("embed").remove();
        for (Element element : select) {
            String attr = element.attr("src");
            // Compares the first five characters, so "https" matches any https URL and "http:" any
            // plain http URL.
            String safeSubstring = StringUtil.safeSubstring(attr, 0, 5);
            if (safeSubstring.equalsIgnoreCase("http:") || safeSubstring.equalsIgnoreCase("https")) {
                if (attr.contains("i.ytimg.com")) {
                    URL url = null;
                    try {
                        // A malformed URL leaves url null and the next line throws
                        // NullPointerException.
                        url = new URL(attr);
                    } catch (MalformedURLException e) {
                    }
                    element.attr("src", url.toString().replaceFirst("^http:", "https:"));
                }
            } else if (attr.startsWith("//")) {
                element.attr("src", "https:" + attr);
            }
        }
        Iterator<Element> it = parse.select("body").iterator();
        while (it.hasNext()) {
            // Inserts the font stylesheet ahead of each body element.
            it.next().before("<link rel=\"stylesheet\" href=\"file:///android_asset/fontface.css\" />");
        }
        if (this.viewer.isRtl()) {
            parse.body().attr("dir", "rtl");
        }
        return parse.html();
    }

    @Override
    public void injectValuesToLoadHtml(WebView webView, String str, String str2, String str3) {
        String schoolBaseUrl = CommonUtil.getSchoolBaseUrl();
        if (!StringUtil.isEmpty(str3)) {
            // escape for a single-quoted JavaScript string literal
            str3 = str3.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r").replace("'", "\\'");
        } else {
            str3 = "";
        }
        // Only str3 is escaped; str and the locale go into the single-quoted literal as they are.
        webView.evaluateJavascript("init('" + str3 + "','" + removeUltraPrefix(str) + "','" + LocaleUtil.getPreferredLocale(webView.getContext()).toString() + "','true','');", null);
        StringBuilder sb = new StringBuilder();
        sb.append("getBasePath('");
        sb.append(schoolBaseUrl);
        sb.append("');");
        webView.evaluateJavascript(sb.toString(), null);
        webView.evaluateJavascript("getXSRFToken('" + str2 + "');", null);
        // bundle.js is appended last so init, base path and XSRF token are already set when it
        // runs.
        webView.evaluateJavascript("(function() {var parent = document.getElementsByTagName('head').item(0);var script = document.createElement('script');script.type = 'text/javascript';script.src = 'bundle.js';parent.appendChild(script)})()", null);
    }

    @Override
    public void switchToEdit(int i) {
        this.viewer.showEditAnnouncement(i);
    }
}
