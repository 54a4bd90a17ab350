/*
 * Works out the user's preferred locale and converts it to a language code in a shared
 * cross-platform form. getPreferredLanguageCode reads the first configured locale and passes it to
 * getCrossPlatformFormatLanguageCode. That method tries a language-region key in LANGUAGES_MAP
 * first, then the bare language, and otherwise returns the language unchanged.
 */
package com.melnofen.android.base.util;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.util.HashMap;
import java.util.Locale;

public class LocaleUtil {
    /**
     * Keys are either a bare language or "language-REGION". Values are the codes to return. Most
     * map to themselves, but "iw" maps to "he", "pt-BR" to "pt", and the Chinese regions to script
     * codes.
     */
    public static final HashMap<String, String> LANGUAGES_MAP = new HashMap<>();

    static {
        LANGUAGES_MAP.put("ar", "ar");
        LANGUAGES_MAP.put("bg", "bg");
        LANGUAGES_MAP.put("ca", "ca");
        LANGUAGES_MAP.put("cs", "cs");
        LANGUAGES_MAP.put("da", "da");
        LANGUAGES_MAP.put("de", "de");
        LANGUAGES_MAP.put("en", "en");
        LANGUAGES_MAP.put("cy", "cy");
        LANGUAGES_MAP.put("en-GB", "en-GB");
        LANGUAGES_MAP.put("es", "es");
        LANGUAGES_MAP.put("fi", "fi");
        LANGUAGES_MAP.put("fr", "fr");
        LANGUAGES_MAP.put("ga", "ga");
        LANGUAGES_MAP.put("he", "he");
        // Java can report Hebrew with the legacy code "iw", so both spellings resolve to "he".
        LANGUAGES_MAP.put("iw", "he");
        LANGUAGES_MAP.put("it", "it");
        LANGUAGES_MAP.put("ja", "ja");
        LANGUAGES_MAP.put("ko", "ko");
        LANGUAGES_MAP.put("mi", "mi");
        LANGUAGES_MAP.put("ms", "ms");
        LANGUAGES_MAP.put("nb", "nb");
        LANGUAGES_MAP.put("nl", "nl");
        LANGUAGES_MAP.put("pl", "pl");
        LANGUAGES_MAP.put("pt-BR", "pt");
        LANGUAGES_MAP.put("pt-PT", "pt-PT");
        LANGUAGES_MAP.put("ru", "ru");
        LANGUAGES_MAP.put("sv", "sv");
        LANGUAGES_MAP.put("th", "th");
        LANGUAGES_MAP.put("tr", "tr");
        LANGUAGES_MAP.put("vi", "vi");
        LANGUAGES_MAP.put("zh-CN", "zh-Hans");
        LANGUAGES_MAP.put("zh-TW", "zh-Hant");
    }

    public static String getPreferredLanguageCode(Context context) {
        Locale locale = getPreferredLocale(context);
        return getCrossPlatformFormatLanguageCode(locale);
    }

    /**
     * The lookup is region first, then language. For example, pt/BR forms "pt-BR" and returns
     * "pt". en/US forms "en-US", which is absent, so "en" is returned from the language entry. A
     * locale with an empty country forms a key such as "xx-", which matches nothing.
     */
    public static String getCrossPlatformFormatLanguageCode(Locale locale) {
        String languageCode = locale.getLanguage();
        String country = locale.getCountry();
        if (country != null) {
            String languageRegion = String.format("%s-%s", languageCode, country);
            if (LANGUAGES_MAP.containsKey(languageRegion)) {
                return LANGUAGES_MAP.get(languageRegion);
            }
        }
        if (LANGUAGES_MAP.containsKey(languageCode)) {
            return LANGUAGES_MAP.get(languageCode);
        }
        // An unmapped language is returned as Locale reports it, for example "de" for German, or
        // whatever code an unlisted language has.
        return languageCode;
    }

    /**
     * From API 24 it takes the first entry of the locale list and falls back to English if the
     * list is empty. Older versions read the single configuration locale.
     */
    public static Locale getPreferredLocale(Context context) {
        Locale locale;
        if (hasNougat()) {
            LocaleList localeList = context.getResources().getConfiguration().getLocales();
            if (localeList.size() > 0) {
                locale = localeList.get(0);
            } else {
                locale = Locale.ENGLISH;
            }
        } else {
            locale = context.getResources().getConfiguration().locale;
        }

        return locale;
    }

    /**
     * API 24 is the level where the configuration exposes a LocaleList.
     */
    public static boolean hasNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

}
