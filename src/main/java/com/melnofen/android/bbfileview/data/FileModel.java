/*
 * Holds final references to a file's local and remote paths, its course and content ids, a
 * last-updated stamp and a metadata map keyed by MetaType; the metadata getters each read one
 * entry from that map.
 */
package com.melnofen.android.bbfileview.data;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Class to hold details about file params required to
 * download and load the file. It may contain optional info
 * as well which may be useful for displaying the document
 */
public class FileModel {
    /**
     * Keys for the optional metadata map; fileType is the entry DocumentUtil reads first when it
     * classifies the file.
     */
    public enum MetaType {
        fileType,
        fileName,
        fileTitle,
        fileId
    }

    public final String courseId;
    public final String contentId;
    public final String localPath;
    public final String remotePath;
    public final long lastUpdated;
    /**
     * May be null. The field is final, but it holds the caller's own map instance, and getMetadata
     * returns that same object.
     */
    public final HashMap<MetaType, String> metadata;

    public FileModel(final String localPath,
                     final String remotePath,
                     final long lastUpdated,
                     final HashMap<MetaType, String> metadata) {
        // Leaves courseId and contentId null.
        this(null, null, localPath, remotePath, lastUpdated, metadata);
    }

    public FileModel(@Nullable final String courseId,
                     @Nullable final String contentId,
                     final String localPath,
                     final String remotePath,
                     final long lastUpdated,
                     final HashMap<MetaType, String> metadata) {
        this.courseId = courseId;
        this.contentId = contentId;
        this.localPath = localPath;
        this.remotePath = remotePath;
        this.lastUpdated = lastUpdated;
        this.metadata = metadata;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getFileId() {
        // Returns an empty string only when the whole map is null; a map that lacks the key gives
        // null. The other metadata getters behave the same way, so callers must handle both
        // results.
        return metadata != null ? metadata.get(MetaType.fileId) : "";
    }

    public String getFileName() {
        return metadata != null ? metadata.get(MetaType.fileName) : "";
    }

    public String getFileTitle() {
        return metadata != null ? metadata.get(MetaType.fileTitle) : "";
    }

    public String getFileType() {
        return metadata != null ? metadata.get(MetaType.fileType) : "";
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public String getLocalPath() {
        return localPath;
    }

    public Map<MetaType, String> getMetadata() {
        return metadata;
    }

    public String getRemotePath() {
        return remotePath;
    }

}
