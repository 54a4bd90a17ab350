package com.melnofen.android.base;

import com.melnofen.android.appkit.exception.DownloadException;

public interface FileDownloadCallback {
    /**
     * Called when the download fails.
     */
    void onError(DownloadException cause);

    /**
     * Notify file download progress.
     */
    void onProgress(double progress);

    /**
     * On File download successfully finished.
     */
    void onComplete(String fileAbsolutePath);
}
