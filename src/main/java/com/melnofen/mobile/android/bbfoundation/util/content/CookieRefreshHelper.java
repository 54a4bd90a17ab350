/*
 * Runs a subclass's cookie refresh on a new background thread and keeps one shared helper in a
 * static field, set by init and read by getInstance, which returns null until init has run.
 */
package com.melnofen.mobile.android.bbfoundation.util.content;

public abstract class CookieRefreshHelper {
    public abstract boolean refreshCookies();

    public interface OnRefreshListener {
        void onRefreshed(boolean refreshed);
    }

    public void refreshCookieAsync(final OnRefreshListener refreshListener) {
        final Thread refreshThread = new Thread() {

            @Override
            public void run() {
                // This call and the listener call both run on the new thread, not the caller's.
                final boolean success = CookieRefreshHelper.this.refreshCookies();
                if (refreshListener != null) {
                    refreshListener.onRefreshed(success);
                }
            }

        };
        refreshThread.start();
    }

    public static CookieRefreshHelper instance;

    public static void init(CookieRefreshHelper cookieRefreshHelper) {
        instance = cookieRefreshHelper;
    }

    public static CookieRefreshHelper getInstance() {
        return instance;
    }

}
