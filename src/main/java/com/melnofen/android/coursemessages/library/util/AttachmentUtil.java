/*
 * Shared constants and helpers for attaching files and camera photos to course messages: request
 * codes and permission arrays for the pick-file and take-photo flows, a camera file name, a check
 * that external storage is mounted, and the app's local storage path.
 */
package com.melnofen.android.coursemessages.library.util;

import android.Manifest;
import android.os.Environment;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.util.StorageUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AttachmentUtil {
    public static final String TAG = "AttachmentUtil";
    public static final int REQUEST_CODE_PICK_FILE = 9527;
    public static final int REQUEST_CODE_PROFILE_TAKE_PHOTO_IMAGE = 321;
    public static final String[] PERMISSIONS_PICK_FILE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] PERMISSION_PROFILE = {Manifest.permission.CAMERA};

    /**
     * Evaluated once when the class is initialized, so timestamp and PHOTO_NAME keep the same
     * value for the life of the process.
     */
    public static final String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    public static final String PHOTO_NAME = "Camera" + timestamp + ".jpg";

    public static boolean storageStatusWell() {
        String sdStatus = Environment.getExternalStorageState();
        // Any state other than MEDIA_MOUNTED, including a read-only mount, gives false.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }
        return true;
    }

    public static String getLocalStoragePath() {
        return StorageUtil.getLocalStoragePath(BbBaseApplication.getInstance());
    }
}
