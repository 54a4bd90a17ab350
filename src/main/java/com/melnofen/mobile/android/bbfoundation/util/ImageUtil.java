/*
 * Loads image files as bitmaps scaled for the device screen, optionally rotated to match their
 * EXIF orientation. getBitmap reads only the image bounds first. It decodes at reduced resolution
 * when the image has more pixels than twice the screen width times twice the screen height. Then,
 * if asked, it turns the result by the angle from getImageRotateAngleFromExifInterface.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.io.IOException;

@Instrumented
public class ImageUtil {
    public static final String logTag = "ImageUtil";

    /**
     * Picks the larger whole-number ratio of image size to requested size, so the result is at
     * least 1, and the requested sizes must be positive. For example, 4000x3000 against 1080x1920
     * gives max(3, 1) = 3, which BitmapFactory rounds down to 2, decoding 2000x1500.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int widthRatio = width / reqWidth;
            final int heightRatio = height / reqHeight;
            inSampleSize = Math.max(widthRatio, heightRatio);
        }

        return inSampleSize;
    }

    public static Bitmap getBitmap(@NonNull Context context, String path, boolean needCheckExifRotation) {
        Bitmap bitmap = null;

        if (!TextUtils.isEmpty(path)) {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are allocated.
            BitmapFactoryInstrumentation.decodeFile(path, options);

            int screenWidth = DeviceUtil.getScreenWidth(context);
            int screenHeight = DeviceUtil.getScreenHeight(context);

            // For example, a 1080x1920 screen gives a limit of 2160 x 3840 = 8,294,400 pixels, so
            // a 4000x3000 photo (12,000,000) is subsampled while a 2000x2000 one (4,000,000) is
            // decoded at full size.
            if (options.outWidth * options.outHeight > ((screenWidth * 2) * (screenHeight * 2))) {
                // too large, so scale down to fit the screen
                options.inSampleSize = calculateInSampleSize(options, screenWidth, screenHeight);
                // This flag must be cleared, or the second decode would again return only the
                // bounds.
                options.inJustDecodeBounds = false;

                bitmap = BitmapUtil.decodeBitmap(path, options);
            } else {
                bitmap = BitmapUtil.decodeBitmap(path);
            }

            if (needCheckExifRotation && bitmap != null) {
                int rotateAngle = getImageRotateAngleFromExifInterface(path);
                if (rotateAngle != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotateAngle);
                    // Only reached with a decoded bitmap; a failed decode skips rotation and returns null.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                            bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    // createBitmap can hand back the source itself, so only a distinct result is
                    // allowed to replace and recycle the original, which keeps the returned bitmap
                    // usable.
                    if (rotatedBitmap != bitmap) {
                        // Rotated successfully, recycle bitmap before reset
                        bitmap.recycle();
                        bitmap = rotatedBitmap;
                    }
                }
            }
        }

        return bitmap;
    }

    public static Bitmap getBitmap(@NonNull Context context, String path) {
        return getBitmap(context, path, false);
    }

    /**
     * Only the plain 90, 180 and 270 degree orientations produce an angle. Mirrored, transverse,
     * normal and undefined values give 0, as does a file whose EXIF data cannot be read, which is
     * logged.
     */
    public static int getImageRotateAngleFromExifInterface(String path){
        int rotateAngle = 0;
        try {
            File file = new File(path);
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation){
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotateAngle = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotateAngle = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotateAngle = 270;
                    break;

                case ExifInterface.ORIENTATION_UNDEFINED:
                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    break;
            }
        } catch (IOException e) {
            Logr.error(logTag + ":" + e.getMessage());
            e.printStackTrace();
        }
        return rotateAngle;
    }
}
