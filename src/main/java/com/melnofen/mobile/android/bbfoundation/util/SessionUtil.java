/*
 * Keeps one globally shared cookie provider set through init and passes cookie lookups on to it.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * A Util class help to get cookie string
 */
public class SessionUtil {
    public interface BbCookie{
        String getCookie(String cookieName);
    }

    /**
     * This stays null until init runs, and calling init again replaces it.
     */
    public static BbCookie cookieProvider;

    /**
     * Must be called before getCookie.
     * @param cookieProvider the provider that supplies cookies
     */
    public static void init(BbCookie cookieProvider){
        SessionUtil.cookieProvider = cookieProvider;
    }

    /**
     * get cookie, make sure the cookie provider is ready by init function
     * @param cookieName name of the cookie
     * @return the cookie, or null if not initialized
     */
    public static String getCookie(String cookieName) {
        // Before init, a lookup logs an error and returns null instead of throwing.
        if(SessionUtil.cookieProvider == null){
            Logr.error("SessionUtil not initialized !!!");
            return null;
        }
        return SessionUtil.cookieProvider.getCookie(cookieName);
    }
}
