package com.melnofen.mobile.android.bbfoundation.util;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.xml.sax.XMLReader;

public class HtmlUtil {

    /**
     * Get Plain text and separate "li" by new line
     */
    public static class ListItemTagHandler implements Html.TagHandler {
        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // Adds a line break after each closing li so list items do not run together in the
            // plain text.
            if ("li".equalsIgnoreCase(tag) && !opening) {
                output.append("\n");
            }
        }
    }

    /**
     * Get Plain text from html.
     *
     * @param trimLast Trim the trailing \n
     */
    public static String getPlainText(String html, boolean trimLast) {
        if (StringUtil.isEmpty(html)) {
            return "";
        }

        // Images are not loaded, since no image getter is passed.
        Spanned htmlAsSpanned = Html.fromHtml(html, null, new ListItemTagHandler());
        String text;
        if (trimLast) {
            // trim the trailing line breaks
            int lastTagIdx = lengthWithoutTrailingNewlines(htmlAsSpanned);
            // For example, "a\n\n" becomes "a". Text made only of newlines becomes "".
            text = htmlAsSpanned.subSequence(0, lastTagIdx).toString();
        } else {
            text = htmlAsSpanned.toString();
        }
        // replace object replacement characters with null characters
        return text.replace('\ufffc', (char) 0);
    }

    private static int lengthWithoutTrailingNewlines(Spanned spanned) {
        // Returns the length without trailing '\n' characters. Other whitespace at the end is
        // kept.
        int lastTagIdx = spanned.length() - 1;
        while (lastTagIdx >= 0 && spanned.charAt(lastTagIdx) == '\n') {
            lastTagIdx--;
        }
        return lastTagIdx + 1;
    }

    /**
     * Get Plain text from html.
     */
    public static String getPlainText(@NonNull String html) {
        return HtmlUtil.getPlainText(html, true);
    }

    public static String getPlainTextWithoutLineSpace(String html) {
        // Collapses every run of whitespace, including newlines, into a single space.
        return HtmlUtil.getPlainText(html).replaceAll("\\s+", " ");
    }

    /**
     * Convert text to html text
     */
    @NonNull
    public static String toHtml(@Nullable String text){
        if (StringUtil.isEmpty(text)) {
            return "";
        }

        // Only "\n" is converted. Other HTML special characters in the text are not escaped.
        return text.replaceAll("\n", "<br />");
    }
}
