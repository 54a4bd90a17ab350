/*
 * A CommonException that also carries a file-view error code, the local path involved and a cache
 * time, used to report file failures such as a failed download.
 */
package com.melnofen.android.bbfileview.data;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;

public class FileViewException extends CommonException {

    public enum FileViewErrorCode {
        FILE_DOWNLOAD_ERROR

    }

    public final FileViewErrorCode fileViewCode;
    public final String localPath;
    public final long cacheTime;

    public FileViewException(CommonErrorCode code, FileViewErrorCode fileViewCode, String localPath, long cacheTime) {
        super(code);
        this.fileViewCode = fileViewCode;
        this.localPath = localPath;
        this.cacheTime = cacheTime;
    }

    /**
     * Wraps an existing CommonException by copying its code and message; fileViewCode stays null
     * here, so callers must check for null before switching on it.
     */
    public FileViewException(CommonException commonException, String localPath, long cacheTime) {
        super(commonException.getCode(), commonException.getMessage());
        this.fileViewCode = null;
        this.localPath = localPath;
        this.cacheTime = cacheTime;
    }

    public FileViewErrorCode getFileViewCode() {
        return fileViewCode;
    }

    public String getLocalPath() {
        return localPath;
    }

    public long getCacheTime() {
        return cacheTime;
    }

}
