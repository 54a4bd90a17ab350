/*
 * Picks the terms-of-service file that best matches a language name from names shaped like
 * prefix-tag.ext. The tag between the first '-' and the last '.' is compared with the language
 * name. An exact match wins at once, then a prefix match in either direction, then a match on the
 * part before the first '-' of both. Otherwise the default name is returned.
 */
package com.melnofen.android.bblogin.util;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public class TosFileNameUtil {
    public static String getMatchedFileName(String tosLangName, @Nullable String[] fileList, String defaultFileName) {
        //file name may be either tosLangName, tosLangName + "-customized", or <some other language>-<original file name>
        String exactMatch = null;
        String contains   = null;
        String similar   = null;
        if (fileList != null) {
            for (String fileName : fileList) {
                if (fileName.contains("-") && fileName.contains(".")) {
                    // For example, "tos-en-US.html" gives the tag "en-US", and "a-b.c" gives "b".
                    String fileLangTag = fileName.substring(fileName.indexOf('-') + 1, fileName.lastIndexOf('.'));
                    if (tosLangName.equals(fileLangTag)) {
                        exactMatch = fileName;
                        break; //stop processing when exact match is found
                    } else if (tosLangName.startsWith(fileLangTag) || fileLangTag.startsWith(tosLangName)) {
                        contains = fileName;
                    } else {
                        //compare the language tag portion of the file name and the tos language name
                        if (tosLangName.contains("-") && fileLangTag.contains("-")) {
                            String tosLang       = tosLangName.substring(0, tosLangName.indexOf('-'));
                            String fileLangValue = fileLangTag.substring(0, fileLangTag.indexOf('-'));
                            if (tosLang.equals(fileLangValue)) {
                                similar = fileName;
                            }
                        }
                    }
                }
            }
        }
        // With a null or empty list, all three candidates stay null and defaultFileName is
        // returned.
        if (!StringUtil.isEmpty(exactMatch)) {
            return exactMatch;
        }

        if (!StringUtil.isEmpty(contains)) {
            return contains;
        }

        if (!StringUtil.isEmpty(similar)) {
            return similar;
        }

        return defaultFileName;
    }
}
