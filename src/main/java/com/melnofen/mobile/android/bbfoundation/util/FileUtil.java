/*
 * Static helpers that turn files and paths into names, extensions, MIME types and URIs, and open a
 * local file in another app. Extension handling runs through getFileExtension(String), which takes
 * the text after the last dot and keeps it only if it is 2 to 9 characters long. getMimeType and
 * viewLocalFileContent build on that result, while each is*File predicate compares an extension
 * against its own fixed list, ignoring case.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.File;

public class FileUtil {
    public static Uri getEncodedUri(File file) {
        return Uri.parse(Uri.fromFile(file).toString().replace("%20", " "));
    }

    /**
     * Returns "" for a null file, for a name without a dot, or for an extension outside the 2 to 9
     * character range.
     */
    public static String getFileExtension(File file) {
        String extension = "";

        if (file != null) {
            String fileName = file.getName();

            if (hasExtension(fileName)) {
                extension = getFileExtension(fileName);
            }
        }

        return extension;
    }

    public static String getFileName(String value) {
        String fileName = "";

        if (StringUtil.isEmpty(value)) {
            return fileName;
        }

        // String.split drops trailing empty parts, so "docs/a.pdf/" gives "a.pdf", and a value
        // made only of slashes splits into no parts and returns "".
        String[] sections = value.split("/");
        if (sections == null || sections.length < 1) {
            return fileName;
        }

        fileName = sections[sections.length - 1];
        return fileName;
    }

    public static String getFileNameFromPath(String filePath) {
        // File.getName returns the part after the last separator, and "" for an empty path.
        File file = new File(filePath);
        return file.getName();
    }

    public static String getFileExtension(String fileName) {
        String extension = "";
        if (hasExtension(fileName)) {
            // For example, "v1.2.tar" gives "tar", "notes." gives "", and ".profile" gives
            // "profile", because a dot anywhere counts.
            extension = fileName.substring(fileName.lastIndexOf(".") + 1);
        }
        // The length window rejects one-letter results, so "main.c" gives "", and it also rejects
        // anything of ten or more characters.
        if (extension.length() > 1 && extension.length() < 10 ){
            return extension;
        }
        else{
            return "";
        }
    }

    public static boolean hasExtension(String fileName) {
        return fileName != null && fileName.contains(".");
    }

    /**
     * Each predicate returns false for null and matches case-insensitively, so "JPG" counts as an
     * image. These lists are narrower than FileTypeUtil's, so "webp" is not an image here.
     */
    public static boolean isImageFile(String extension) {
        return extension != null && (extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png"));
    }

    public static boolean isVideoFile(String extension) {
        return extension != null && (extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("avi") ||
                extension.equalsIgnoreCase("m4v") || extension.equalsIgnoreCase("mov") ||
                extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("wmv"));
    }

    public static boolean isAudioFile(String extension) {
        return extension != null && (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("wav") || extension.equalsIgnoreCase("wma"));
    }

    public static boolean isPdfFile(String extension) {
        return extension != null && extension.equalsIgnoreCase("pdf");
    }

    public static boolean isWordFile(String extension) {
        return extension != null && (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx"));
    }

    public static boolean isTextFile(String extension) {
        return extension != null && extension.equalsIgnoreCase("txt");
    }

    public static boolean isPagesFile(String extension) {
        return extension != null && extension.equalsIgnoreCase("pages");
    }

    public static boolean isPowerpointFile(String extension) {
        return extension != null && (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx"));
    }

    public static boolean isExcelFile(String extension) {
        return extension != null && (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx"));
    }

    public static boolean isNumbersFile(String extension) {
        return extension != null && extension.equalsIgnoreCase("numbers");
    }

    public static boolean isRtfFile(String extension) {
        return extension != null && extension.equalsIgnoreCase("rtf");
    }

    public static boolean isKeynoteFile(String extension) {
        return extension != null && extension.equalsIgnoreCase("key");
    }

    public static void viewLocalFileContent(AppCompatActivity appCompatActivity, File file) {
        String mimeType;

        try {
            // With a null file, getMimeType throws, and the catch below logs the error with an
            // empty extension.
            mimeType = getMimeType(file);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // The MIME type may be null if the platform does not know the extension. From API 24
            // on, a file URI handed to another app fails, so the app's FileProvider (the package
            // name as the authority) gives a content URI that the viewer may read; before that, the
            // encoded file URI, which may contain raw spaces, is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setDataAndType(FileProvider.getUriForFile(appCompatActivity, appCompatActivity.getPackageName(), file), mimeType);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setDataAndType(getEncodedUri(file), mimeType);
            }

            // startActivity throws ActivityNotFoundException when no app handles the data and
            // type. That exception, and a file outside the FileProvider's configured paths, both
            // end in the log below instead of reaching the caller.
            appCompatActivity.startActivity(intent);
        } catch (Exception ex) {
            Logr.error("This device does not support viewing for file extension <" + getFileExtension(file).toLowerCase() + ">", ex);
        }
    }

    public static String getMimeType(File file) {
        // For example, "Report.PDF" gives "PDF", while "README" and "main.c" give "" and fall
        // through to the generic binary type.
        String extension = getFileExtension(file.getName());
        if (extension.length() > 0) {
            // The extension is returned without the leading dot
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return "application/octet-stream";
    }

    @Nullable
    public static File getLocalFile(String localFilePath) {
        // Returns null both for an empty path and for a path with nothing on disk, so callers
        // cannot tell the two cases apart.
        if (StringUtil.isEmpty(localFilePath)) {
            return null;
        }

        File localFile = new File(localFilePath);
        if (localFile.exists()) {
            return localFile;
        }

        return null;
    }
}
