/*
 * Maps lowercase file extensions to FileType categories through one shared static map that is
 * filled once when the class loads. The static block copies each extension array into the map, and
 * fileTypeWithExtension lowercases its input before the lookup, so the arrays must hold lowercase
 * entries to be found.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.FileType;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps file extensions to file types.
 */
public class FileTypeUtil {
    /**
     * The map is public and mutable, so an entry put here by other code changes what
     * fileTypeWithExtension returns for every caller.
     */
    public static Map<String, FileType> map = new HashMap<>();

    /**
     * A repeated entry such as "txt" only puts the same value again, so duplicates have no effect.
     */
    public static final String[] EXT_TEXT = {
            "txt", "csv", "tsv", "rtf", "html", "htm", "txt", "xml",
            "json", "css", "js", "cgi", "java",
            "jsp", "jav", "j", "h", "c",
            "cpp", "m", "mm", "cs", "asp",
            "asp+", "aspx", "manifest",
            "php", "perl", "pl", "ph", "sh", "bat"
    };

    public static final String[] EXT_VIDEO = {
            "mp4", "mov", "m4v", "3gp", "mpeg", "mpg", "webm", "asf", "dvi",
            "wmv", "avi", "vob", "mkv", "rmvb", "rm", "mkv", "mkv", "mkv"
    };

    public static final String[] EXT_AUDIO = {
            "mp3", "wav", "m4a", "ogg", "caf", "aif", "aac", "wma",
            "ra", "flac", "mid"
    };

    public static final String[] EXT_ARCHIVE = {
            "zip", "rar", "gzip", "gz", "lzip", "tar", "lzw"
    };

    public static final String[] EXT_IMAGE = {
            "png", "gif", "jpg", "jpeg", "jp2", "svg", "bmp", "ico", "tiff", "tif", "bmpf", "cur", "xbm", "webp"
    };

    public static final String[] EXT_WORD = {
            "doc", "docx"
    };

    public static final String[] EXT_EXCEL = {
            "xls", "xlsx"
    };

    public static final String[] EXT_POWER_POINT = {
            "pptx", "ppt"
    };

    public static final String[] EXT_PDF = {
            "pdf"
    };

    static {
        // Each put overwrites an earlier one for the same key, so an extension listed in two
        // arrays would get its type from the later loop; the arrays shown share no entry.
        for (String e : EXT_TEXT)
            map.put(e, FileType.TEXT);

        for (String e : EXT_VIDEO)
            map.put(e, FileType.VIDEO);

        for (String e : EXT_AUDIO)
            map.put(e, FileType.AUDIO);

        for (String e : EXT_ARCHIVE)
            map.put(e, FileType.ZIP);

        for (String e : EXT_IMAGE)
            map.put(e, FileType.PHOTO);

        for (String e : EXT_WORD)
            map.put(e, FileType.WORD);

        for (String e : EXT_EXCEL)
            map.put(e, FileType.EXCEL);

        for (String e : EXT_POWER_POINT)
            map.put(e, FileType.POWER_POINT);

        for (String e : EXT_PDF)
            map.put(e, FileType.PDF);
    }

    /** 
    * Get File Type with the extension name
    */
    public static FileType fileTypeWithExtension(String extension){
        // Null gives OTHER, while a non-null extension with no entry, including an empty string,
        // gives UNSUPPORTED.
        if (extension == null) {
            return FileType.OTHER;
        }

        // For example, "JPG" becomes "jpg" and maps to PHOTO, and "Mp4" maps to VIDEO.
        String extLowerCase = extension.toLowerCase();
        if (map.containsKey(extLowerCase)) {
            return map.get(extLowerCase);
        }
        else {
            return FileType.UNSUPPORTED;
        }
    }
}
