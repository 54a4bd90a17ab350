package com.melnofen.android.appkit.exception;

import com.melnofen.mobile.android.bbfoundation.exception.CommonError;

/**
 * Adds file context to a CommonException: where the file is cached locally and the cache time.
 */
public class DownloadException extends CommonException {

    public final String localPath;

    public final long cacheTime;

    public final FileDownloadErrorCode fileViewCode;

    public enum FileDownloadErrorCode {
        FILE_DOWNLOAD_ERROR,
    }

    /**
     * Constructor.
     * @param error - Error type.
     * @param fileViewCode - File view code.
     * @param localPath - Local path.
     * @param cacheTime - Cache time.
     */
    public DownloadException(CommonError error, FileDownloadErrorCode fileViewCode, String localPath, long cacheTime) {
        super(error);
        this.fileViewCode = fileViewCode;
        this.localPath = localPath;
        this.cacheTime = cacheTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public FileDownloadErrorCode getFileViewCode() {
        return fileViewCode;
    }

    public String getLocalPath() {
        return localPath;
    }

    /**
     * Wraps an existing CommonException, keeping its message and error; no file view code is set.
     */
    public DownloadException(CommonException commonException, String localPath, long cacheTime) {
        super(commonException.getMessage(), commonException.getError());
        this.fileViewCode = null;
        this.localPath = localPath;
        this.cacheTime = cacheTime;
    }
}
