package com.melnofen.mobile.android.bbfoundation.util.content;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

public class ContentDownloaderFactory {
    /**
     * The application name.
     */
    public static String APP_NAME = "";

    /**
     * Set to true to enable debugging info.
     * Default = false.
     */
    public static boolean DEBUG = false;

    /**
     * Returns a ContentDownloader or Resolver, based on the given uri scheme.
     * Supports file, content, android.resource, http and https currently.
     *
     * @param context the context
     * @param storageMode the storage mode for http and https downloads
     * @param uri the uri with the contents
     * @return appropriate downloader instance, or null if the scheme is not supported
     */
    public static ContentDownloader get(@NonNull final Context context, @NonNull final ContentDownloader.StorageMode storageMode, @NonNull final Uri uri) {
        // A relative uri has no scheme, so getScheme can return null and falls through to the
        // unsupported branch.
        String scheme = uri.getScheme();
        if (scheme != null) {
            // Scheme matching is exact and case-sensitive, so "HTTP" is not recognised and yields
            // null.
            switch (scheme) {
                case "file":
                case "content":
                case "android.resource":
                    // Local and provider uris are resolved through the context rather than
                    // fetched, and storageMode is ignored for them.
                    return new ContentResolveDownloader(context);
                case "http":
                case "https":
                    return new ContentDownloaderImpl(context, storageMode);
            }
        }
        // Callers must handle a null result; every unknown or missing scheme ends here.
        Logr.error(ContentDownloaderFactory.class.getName(), "Unsupported uri - can not provide ContentDownloader");
        return null;
    }

    /**
     * Returns a ContentDownloader or Resolver, based on the given uri scheme, using the app cache storage mode.
     * Supports file, content, android.resource, http and https currently.
     *
     * @param context the context
     * @param uri the uri with the contents
     * @return appropriate downloader instance, or null if the scheme is not supported
     */
    public static ContentDownloader get(@NonNull final Context context,  @NonNull final Uri uri) {
        return get(context, ContentDownloader.StorageMode.APP_CACHE, uri);
    }

}
