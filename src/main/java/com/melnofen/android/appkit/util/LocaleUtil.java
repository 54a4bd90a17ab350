/*
 * Turns the device's primary locale into a language tag taken from a fixed table. The
 * "language-COUNTRY" form is tried first, then the bare language; a code that is not in the table
 * is returned as Java gives it. getDefaultLocale takes the first entry of the configuration's
 * LocaleList on newer platforms, or the legacy configuration locale otherwise.
 */
package com.melnofen.android.appkit.util;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.HashMap;
import java.util.Locale;

public class LocaleUtil {
    /**
     * Keys are Java language codes, alone or with a country. Most map to themselves. "iw", Java's
     * older code for Hebrew, maps to "he", "pt-BR" maps to plain "pt", and the Chinese regions map
     * to script tags.
     */
    public static final HashMap<String, String> languageCodeMap;

    static {
        languageCodeMap = new HashMap<>();

        languageCodeMap.put("ar", "ar");
        languageCodeMap.put("bg", "bg");
        languageCodeMap.put("ca", "ca");
        languageCodeMap.put("cs", "cs");
        languageCodeMap.put("cy", "cy");
        languageCodeMap.put("da", "da");
        languageCodeMap.put("de", "de");
        languageCodeMap.put("en", "en");
        languageCodeMap.put("en-GB", "en-GB");
        languageCodeMap.put("es", "es");
        languageCodeMap.put("fi", "fi");
        languageCodeMap.put("fr", "fr");
        languageCodeMap.put("ga", "ga");
        languageCodeMap.put("he", "he");
        languageCodeMap.put("iw", "he");
        languageCodeMap.put("it", "it");
        languageCodeMap.put("ja", "ja");
        languageCodeMap.put("ko", "ko");
        languageCodeMap.put("mi", "mi");
        languageCodeMap.put("ms", "ms");
        languageCodeMap.put("nb", "nb");
        languageCodeMap.put("nl", "nl");
        languageCodeMap.put("nn-NO", "nn-NO");
        languageCodeMap.put("pl", "pl");
        languageCodeMap.put("pt-BR", "pt");
        languageCodeMap.put("pt-PT", "pt-PT");
        languageCodeMap.put("ru", "ru");
        languageCodeMap.put("sv", "sv");
        languageCodeMap.put("th", "th");
        languageCodeMap.put("tr", "tr");
        languageCodeMap.put("vi", "vi");
        languageCodeMap.put("zh-CN", "zh-Hans");
        languageCodeMap.put("zh-TW", "zh-Hant");
    }

    /**
     * A null locale gives null, and so does a Context whose locale list is empty.
     */
    public static String getCrossPlatformFormatLanguageCode(Locale locale) {
        if (locale == null) {
            return null;
        }
        String systemLanguage = locale.getLanguage();
        String systemRegionCode = locale.getCountry();
        // getCountry returns an empty string when there is no region, so the key becomes "en-" and
        // misses, and the bare lookup runs. Examples: pt with BR gives "pt", de with AT gives "de"
        // through the fallback, and "xx" comes back unchanged.
        if (systemRegionCode != null) {
            String combinedCode = String.format("%s-%s", systemLanguage, systemRegionCode);
            if (languageCodeMap.containsKey(combinedCode)) {
                systemLanguage = languageCodeMap.get(combinedCode);
                return systemLanguage;
            }
        }
        if (languageCodeMap.containsKey(systemLanguage)) {
            systemLanguage = languageCodeMap.get(systemLanguage);
        }
        return systemLanguage;
    }

    public static String getCrossPlatformFormatLanguageCode(Context context) {
        return getCrossPlatformFormatLanguageCode(getDefaultLocale(context));
    }

    @Nullable
    public static Locale getDefaultLocale(Context context) {
        Locale locale;
        if (com.melnofen.android.base.util.LocaleUtil.hasNougat()) {
            LocaleList localeList = getLocaleList(context);
            // An empty list gives null, which is why the method is @Nullable.
            if (localeList.size() > 0) {
                locale = localeList.get(0);
            } else {
                locale = null;
            }
        } else {
            // Older platforms expose only the single, now deprecated, Configuration.locale field.
            locale = context.getResources().getConfiguration().locale;
        }
        return locale;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static LocaleList getLocaleList(Context context) {
        return context.getResources().getConfiguration().getLocales();
    }
}
