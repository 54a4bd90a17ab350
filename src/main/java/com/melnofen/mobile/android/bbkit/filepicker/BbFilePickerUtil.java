/*
 * Helpers for the file picker: they decide whether a location is fetched over the network, turn
 * file and content URIs into file system paths, and build the picking intent, which is delegated
 * to BbKitFilePickerUtil.
 */
package com.melnofen.mobile.android.bbkit.filepicker;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.melnofen.mobile.android.bbkit.util.BbKitFilePickerUtil;

/**
 * Paths and intents for picking local files.
 */
public class BbFilePickerUtil {

    /**
     * A path or URL is local unless it is fetched over http(s).
     */
    public static boolean isLocal(String url) {
        return url != null && !url.startsWith("http://") && !url.startsWith("https://");
    }

    /**
     * The file system path behind a file or content URI, or null when the provider gives none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // The provider may leave out the DATA column, so a negative index gives null
                    // instead of an exception.
                    return column >= 0 ? cursor.getString(column) : null;
                }
            } catch (RuntimeException e) {
                // A provider without a data column has no file path.
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Any other scheme, or a content query that returned no row, has no path.
        return null;
    }

    public static Intent createGetContentIntent() {
        return BbKitFilePickerUtil.createGetContentIntent();
    }
}
