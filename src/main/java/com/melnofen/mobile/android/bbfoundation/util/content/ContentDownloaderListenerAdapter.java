package com.melnofen.mobile.android.bbfoundation.util.content;

/**
 * No-op implementation of every listener callback, so subclasses override only the events they
 * need.
 */
public class ContentDownloaderListenerAdapter implements ContentDownloader.ContentDownloaderListener {

    /**
     * Called to tell the caller what the final filename is.
     *
     * @param downloader the downloader that is making progress
     * @param fileName  resolved file name
     */
    @Override
    public void onFileNameResolved(ContentDownloader downloader, String fileName) {}

    /**
     * Progress callback for a download.
     *
     * @param downloader the downloader that is making progress
     * @param progress  the current progress
     */
    @Override
    public void onProgressChanged(ContentDownloader downloader, float progress) {}

    /**
     * Called when downloading is done or when a cached file is found.
     *
     * @param downloader the downloader that has finished downloading
     * @param localFilePath the path to the locally available file that was downloaded or found in the cache.
     */
    @Override
    public void onDownloadFinished(ContentDownloader downloader, String localFilePath) {}

    /**
     * Called when the download failed for some reason.
     *
     * @param downloader underlying downloader
     * @param errorType type of error
     */
    @Override
    public void onDownloadError(ContentDownloader downloader, ERROR_TYPE errorType){}
}
