/*
 * Holds the shared key string for a need-refresh flag.
 */
package com.melnofen.android.offlinecontentselect;

public class OfflineContentSelectModuleList
{
    public final static String KEY_NEED_REFRESH = "need_refresh";
}
