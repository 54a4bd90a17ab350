/*
 * Holds static cookie helpers: it lists the parent domains of a host, syncs or obtains the
 * CookieSyncManager, and joins the cookies LearnDataCallUtil collects for a URL into one string.
 */
package com.melnofen.android.bblogin.util;

import android.content.Context;
import android.webkit.CookieSyncManager;

import androidx.annotation.RestrictTo;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CookieUtil {

    /**
     * Builds every suffix of at least two labels, shortest first: "a.b.example.com" gives
     * "example.com", "b.example.com", "a.b.example.com"; a host with one label gives an empty
     * list.
     */
    public static List <String> buildSuperDomains(String host) {
        String[] parts = host.split("\\.");
        List<String> domains = CollectionUtil.newArrayList();
        for (int i = 2; i < parts.length + 1; i++) {
            StringBuilder sb = new StringBuilder("");
            for (int j = 0; j < i; j++) {
                if (j != 0) {
                    sb.append(".");
                }
                sb.append(parts[parts.length - i + j]);
            }
            domains.add(sb.toString());
        }
        return domains;
    }

    public static void syncCookies(Context context) {
        getCSM(context).sync();
    }

    /**
     * getInstance throws when no instance has been created yet; in that case the warning is logged
     * and an instance is created for the given context.
     */
    public static CookieSyncManager getCSM(Context applicationContext) {
        try {
            return CookieSyncManager.getInstance();
        } catch (Exception e) {
            Logr.warn("CREATING COOKIE SYNC MANAGER INSTANCE FOR CONTEXT <" + applicationContext + ">", e);
        }
        return CookieSyncManager.createInstance(applicationContext);
    }

    /**
     * 获取cookie，拼接为 key=value; 形式的字符串
     * @param url 获取该url的cookie
     */
    public static String getCookiesFromUrl(Context context, String url) {
        Map<String, String> cookies = LearnDataCallUtil.addCookiesFromCookieSyncManager(context, url);
        // Each entry adds "key=value;" with no space, so {a=1, b=2} gives "a=1;b=2;" in map order;
        // an empty map gives "".
        String cookieStr = "";
        for (Map.Entry<String, String> entry: cookies.entrySet()) {
            cookieStr += entry.getKey() + "=" + entry.getValue() + ";";
        }
        return cookieStr;
    }
}
