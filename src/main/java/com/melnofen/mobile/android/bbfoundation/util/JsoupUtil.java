/*
 * Parses HTML with Jsoup, removes the elements the class query matches and serializes the
 * document; null input yields "".
 */
package com.melnofen.mobile.android.bbfoundation.util;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class JsoupUtil {
    public static String removeHiddenTags(String html) {
        if (html == null) {
            return "";
        }

        Document doc = Jsoup.parse(html);
        Elements hiddenList = doc.getElementsByClass("hide-icon hidden mce-visual-caret-hidden");
        for (Element hiddenTag : hiddenList) {
            hiddenTag.remove();
        }

        // The whole parsed document is returned, which Jsoup.parse wraps in html, head and body
        // elements.
        return doc.html();
    }
}
