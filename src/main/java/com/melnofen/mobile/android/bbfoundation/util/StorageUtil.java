/*
 * Picks the root folder for local files.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.File;

public class StorageUtil {

    /**
     * @param context context
     * @return root folder path, preferring external storage when it is mounted
     */
    @NonNull
    public static String getLocalStoragePath(@NonNull Context context) {
        String rootFolderPath;

        // Mounted external storage comes first. It uses the app-specific external files directory,
        // or else a path built from the external storage root, a fixed folder and the package
        // name. Without mounted external storage, internal app storage is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalFilesDir can return null even while storage reports mounted, and that
            // case falls back to the built path.
            File externalFilesDir = context.getExternalFilesDir("");
            if (externalFilesDir != null) {
                rootFolderPath = externalFilesDir.getAbsolutePath();
            } else {
                rootFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "blackboard" + File.separator + context.getPackageName();
            }
        } else {
            rootFolderPath = context.getFilesDir().getAbsolutePath();
        }

        return rootFolderPath;
    }

}
