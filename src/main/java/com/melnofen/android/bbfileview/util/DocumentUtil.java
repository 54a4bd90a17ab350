package com.melnofen.android.bbfileview.util;

import android.util.Xml;
import android.webkit.MimeTypeMap;

import com.melnofen.android.bbfileview.data.DocumentType;
import com.melnofen.android.bbfileview.data.FileModel;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility class to do work on a document
 */
public class DocumentUtil {
    /**
     * Extensions viewed in-app; compared after lower-casing, so entries must be lower case.
     */
    public static List<String> supportedExtensions = new ArrayList<>();

    /**
     * Office-like formats; "pdf" is in this list and in supportedExtensions.
     */
    public static List<String> documentExtensions = new ArrayList<>();

    /**
     * Formats the web view can render; entries are lower case.
     */
    public static List<String> webExtensions = new ArrayList<>();

    static {
        supportedExtensions.add("mkv");
        supportedExtensions.add("mp4");
        supportedExtensions.add("3gp");
        supportedExtensions.add("webm");
        supportedExtensions.add("bmp");
        supportedExtensions.add("webp");
        supportedExtensions.add("jpg");
        supportedExtensions.add("jpeg");
        supportedExtensions.add("png");
        supportedExtensions.add("gif");
        supportedExtensions.add("pdf");
        supportedExtensions.add("mp3");
        supportedExtensions.add("wav");
        supportedExtensions.add("flac");
        supportedExtensions.add("ogg");
        supportedExtensions.add("mid");
        supportedExtensions.add("txt");
        supportedExtensions.add("html");
    }

    static {
        documentExtensions.add("doc");
        documentExtensions.add("docx");
        documentExtensions.add("xls");
        documentExtensions.add("xlsx");
        documentExtensions.add("ppt");
        documentExtensions.add("pptx");
        documentExtensions.add("numbers");
        documentExtensions.add("pages");
        documentExtensions.add("rtf");
        documentExtensions.add("key");
        documentExtensions.add("hwp");
        documentExtensions.add("webarchive");
        documentExtensions.add("pdf");
    }

    static {
        webExtensions.add("jpg");
        webExtensions.add("jpeg");
        webExtensions.add("png");
        webExtensions.add("gif");
        webExtensions.add("mp4");
        webExtensions.add("webm");
        webExtensions.add("mp3");
    }

    /**
     * Get the file name in a decoded UTF-8 string format
     *
     * @param originalString
     * @return the decoded file name, or the original string if it can't be decoded
     */
    public static String getDecodedFileName(final String originalString) {
        String decodedFileName;
        if (!StringUtil.isEmpty(originalString)) {
            try {
                // Also turns "+" into a space, so "my+file.pdf" becomes "my file.pdf".
                decodedFileName = URLDecoder.decode(originalString, Xml.Encoding.UTF_8.name());
            } catch (UnsupportedEncodingException e) {
                decodedFileName = originalString;
                Logr.debug(e.getMessage());
            } catch (IllegalArgumentException e) {
                // when the url contains the percent(%) char and it's not encoded we get this exception
                decodedFileName = originalString;
                Logr.debug(e.getMessage());
            }
        } else {
            // Null or empty input is returned unchanged.
            decodedFileName = originalString;
        }
        return decodedFileName;
    }

    /**
     * Returns the text after the last dot, for example "a/b.pdf" gives "pdf". With no dot,
     * lastIndexOf is -1 and the whole url is returned. A null url throws.
     */
    public static String getDocUrlExtension(String url) {
        int n = url.lastIndexOf('.');
        String ext = url.substring(n + 1, url.length());
        return ext;
    }

    /**
     * Get the document type of the FileModel. This method is recommended for immediate use only,
     * it requires the initial metadata to be maintained.
     *
     * @param model the fileModel to parse type from
     * @return the document type
     */
    public static String getDocumentType(FileModel model) {
        if (model.getRemotePath() == null) {
            return null;
        }

        // Throws if metadata is null; the remote path is read only after the null check above.
        String documentType = model.getMetadata().get(FileModel.MetaType.fileType);
        String fileName = getDocUrlExtension(model.getRemotePath());
        if (StringUtil.isEmpty(documentType)) {
            // Fall back to the extension of the remote path
            Logr.warn("document type is empty !!!");
            // With a query string, for example "f.pdf?x=1", the fallback is "pdf?x=1".
            documentType = fileName;
        }

        return documentType;
    }

    /**
     * Checks is the document extension is supported
     *
     * @param documentType document extension or media type
     * @return true if this is a supported document
     */
    public static boolean isFileTypeKnown(String documentType) {
        if (documentType == null) {
            return false;
        }

        documentType = documentType.toLowerCase();

        DocumentType type = DocumentType.getFromExtension(documentType);
        // TEXT is left out of the enum test, so text types count only when listed in
        // supportedExtensions, for example "txt".
        boolean canDoc = supportedExtensions.contains(documentType)
                || documentExtensions.contains(documentType)
                || type != DocumentType.UNSUPPORTED && type != DocumentType.OTHER && type != DocumentType.TEXT;
        return canDoc;
    }

    public static boolean isFileTypeSupported(String documentType) {
        if (documentType == null) {
            return false;
        }

        documentType = documentType.toLowerCase();

        return supportedExtensions.contains(documentType);
    }

    public static boolean isWebSupported(String documentType) {
        if (documentType == null) {
            return false;
        }

        documentType = documentType.toLowerCase();

        return webExtensions.contains(documentType);
    }

    public static boolean isDocumentSupported(final FileModel fileModel) {
        DocumentType documentType = DocumentType.getDocumentType(fileModel);
        // WORD, EXCEL, POWER_POINT, ZIP, UNSUPPORTED and OTHER always give false. The listed types
        // pass only when the raw type is also in supportedExtensions, so "tiff" is a PHOTO but
        // gives false.
        switch (documentType) {
            case PHOTO:
            case VIDEO:
            case AUDIO:
            case TEXT:
            case WEB:
            case PDF:
                return isFileTypeSupported(getDocumentType(fileModel));

        }
        return false;
    }

    public static String getMimeType(String mType) {
        if (!StringUtil.isEmpty(mType)) {
            // Returns null when the platform has no MIME type for the extension.
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(mType.toLowerCase());
        }
        return null;
    }
}
