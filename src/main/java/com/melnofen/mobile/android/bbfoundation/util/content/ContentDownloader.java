package com.melnofen.mobile.android.bbfoundation.util.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Contract for fetching content to a local file and reporting progress, completion and errors
 * through a listener.
 */
public interface ContentDownloader {

    /**
     * Where downloaded files are kept; the factory uses APP_CACHE unless told otherwise, and the
     * mode only matters for http and https downloads.
     */
    enum StorageMode {
        APP_CACHE,
        PUBLIC_DIR
    }

    /**
     * Call to start the download of content located at the given url, with the given filename and mimeType.
     *
     * @param url       to get the resource from
     * @param filename  the filename to store the resource as
     * @param mimeType  the mimeType of the resource; can be null
     * @param listener  for progress information
     */
    void getFile(@Nullable String url, @NonNull String filename, @Nullable String mimeType, @Nullable ContentDownloaderListener listener);

    /**
     * Call to check if a file downloaded with the same arguments would be found in the cache.
     * Returns the location as string if the file was found, otherwise null.
     *
     * @param url       to get the resource from
     * @param filename  the filename the resource is stored as
     * @param mimeType  the mimeType of the resource; can be null
     */
    String checkFileDownloaded(@Nullable String url, @NonNull String filename, @Nullable String mimeType);

    /**
     * Call to check if a task for the given url is currently running.
     *
     * @param url       checked for a running task
     * @return true, if a task for the given url is running; false otherwise
     */
    boolean isTaskRunningForUrl(String url);

    /**
     * Gets this downloader's storage mode.
     *
     * @return this downloader's storage mode
     */
    StorageMode getStorageMode();

    /**
     * Call to cancel an ongoing download.
     *
     * @param mayInterruptIfRunning whether a running download may be interrupted
     */
    void cancelDownload(boolean mayInterruptIfRunning);

    /**
     * Call to override file size limit for large files.
     *
     * @param allow whether large files are allowed
     */
    void allowLargeFiles(boolean allow);

    /**
     * Listener for observing the progress of getFile calls
     */
    interface ContentDownloaderListener {


        /**
         * Why a download ended without a file; CANCELED is one of the values, so a cancelled
         * download can be told apart from a failure here.
         */
        public enum ERROR_TYPE {
            OTHER,
            FILE_TOO_LARGE,
            NO_CONNECTION,
            CANCELED
        }

        /**
         * Called to tell the caller what the final filename is.
         *
         * @param downloader the downloader that is making progress
         * @param fileName  resolved file name
         */
        public void onFileNameResolved(ContentDownloader downloader, String fileName);

        /**
         * Progress callback for a download.
         *
         * @param downloader the downloader that is making progress
         * @param progress  the current progress
         */
        public void onProgressChanged(ContentDownloader downloader, float progress);

        /**
         * Called when downloading is done or when a cached file is found.
         *
         * @param downloader the downloader that has finished downloading
         * @param localFilePath the path to the locally available file that was downloaded or found in the cache.
         */
        public void onDownloadFinished(ContentDownloader downloader, String localFilePath);

        /**
         * Called when the download failed for some reason.
         *
         * @param downloader underlying downloader
         * @param errorType type of error
         */
        public void onDownloadError(ContentDownloader downloader, ERROR_TYPE errorType);
    }
}
