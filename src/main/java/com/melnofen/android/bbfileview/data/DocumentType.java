/*
 * Classifies a file into a broad document kind by looking up its lowercased extension in a shared
 * map that is filled once, when the enum is loaded. Callers pass either a raw extension or a
 * FileModel. A null extension yields OTHER, and an extension that is not in the map yields
 * UNSUPPORTED.
 */
package com.melnofen.android.bbfileview.data;

import com.melnofen.android.bbfileview.util.DocumentUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * An enum to identify a particular document type as well as provide the ability to identify a
 * type from an extension. Don't modify the values outside of adding new supported types
 */
public enum DocumentType {
    ZIP,
    VIDEO,
    WORD,
    EXCEL,
    POWER_POINT,
    PHOTO,
    PDF,
    AUDIO,
    TEXT,
    WEB,
    UNSUPPORTED, // Known to be unsupported: the extension is not in the map
    OTHER; // Everything else

    /**
     * Keys are lowercase extensions without a dot, and lookups lowercase their input before
     * reading the map.
     */
    public static Map<String, DocumentType> map = new HashMap<>();

    public static final String[] EXT_WEB = {"html"};
    public static final String[] EXT_TEXT = {"txt" , "tsv", "htm", "txt", "xml", "json", "css",
            "js", "cgi", "java", "jav", "j", "h", "c", "cpp", "m", "mm", "cs", "asp", "asp+",
            "aspx", "manifest", "php", "perl", "pl", "ph", "sh", "bat"};
    public static final String[] EXT_VIDEO = {"mp4", "mov", "m4v", "3gp", "mpeg", "mpg", "webm",
            "asf", "dvi", "wmv", "avi", "vob", "mkv", "rmvb", "rm", "mkv", "mkv", "mkv"};
    public static final String[] EXT_AUDIO = {"mp3", "wav", "m4a", "ogg", "caf", "aif", "aiff",
            "aac", "wma", "ra", "flac", "mid"};
    public static final String[] EXT_ARCHIVE = {"zip", "rar", "gzip", "gz", "lzip", "tar", "lzw"};
    public static final String[] EXT_IMAGE = {"png", "gif", "jpg", "jpeg", "jp2", "svg", "bmp",
            "ico", "tiff", "tif", "bmpf", "cur", "xbm", "webp"};
    /**
     * Not loaded into the map, so an extension such as epub resolves to UNSUPPORTED.
     */
    public static final String[] EXT_EBOOK = {"epub", "ibooks", "azw", "kf8", "pdb", "opf"};

    static {
        // Add all extensions to the map
        for (String extension : EXT_TEXT) map.put(extension, TEXT);
        // Duplicate entries in these arrays, such as mkv, just write the same type to the same key
        // again. html appears only in the web list, while htm maps to TEXT.
        for (String extension : EXT_VIDEO) map.put(extension, VIDEO);
        for (String extension : EXT_AUDIO) map.put(extension, AUDIO);
        for (String extension : EXT_ARCHIVE) map.put(extension, ZIP);
        for (String extension : EXT_IMAGE) map.put(extension, PHOTO);
        for (String extension : EXT_WEB) map.put(extension, WEB);
        map.put("doc", WORD);
        map.put("docx", WORD);
        map.put("odt", WORD);
        map.put("xls", EXCEL);
        map.put("xlsx", EXCEL);
        map.put("csv", EXCEL);
        map.put("pptx", POWER_POINT);
        map.put("ppt", POWER_POINT);
        map.put("pps", POWER_POINT);
        map.put("pdf", PDF);
    }

    public static DocumentType getDocumentType(FileModel fileModel) {
        if (fileModel == null) {
            return DocumentType.OTHER;
        }

        // DocumentUtil returns the metadata fileType, falling back to the text after the last dot
        // of the remote path. It returns null when the remote path is null, and that null then
        // becomes OTHER.
        String extension = DocumentUtil.getDocumentType(fileModel);
        return getFromExtension(extension);
    }


    public static DocumentType getFromExtension(String extension) {
        if (extension == null) {
            return OTHER;
        }

        // Example: "PDF" becomes "pdf" and returns PDF, while "xyz" is absent and returns
        // UNSUPPORTED.
        extension = extension.toLowerCase();
        if (map.containsKey(extension)) {
            return map.get(extension);
        }

        return UNSUPPORTED;
    }
}
