package com.melnofen.android.bbfileview.data;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;

public abstract class FileViewDataProvider extends BaseDataProviderImpl {

    /**
     * Progress and completion reports for one download; onError carries the local path and cache
     * time in the exception.
     */
    public interface FileDownloadCallback {
        void onComplete(String localPath);
        void onError(FileViewException error);
        /**
         * The range of percentage, 0 to 1 or 0 to 100, is decided by the implementation.
         */
        void onProgress(double percentage);
    }

    /**
     * Get a Crocdoc style input object with an opened file path.
     *
     * @param courseId
     * @param  contentId
     * @return file model
     * @throws CommonException
     */
    public abstract FileModel getFileModel(String courseId, String contentId, ContentType contentType) throws CommonException;

    /**
     * Get file model from the organizations endpoint
     * @param courseId
     * @param contentId
     * @param  contentType
     * @return file model
     * @throws CommonException
     */
    public abstract FileModel getFileModelOfOrganization(String courseId, String contentId, ContentType contentType) throws CommonException;

    /**
     * Update the state of the crocdoc url in a model object.
     * The same model object can be passed back to view
     * a file
     *
     * @param courseId, string CourseId
     * @param contentId, string contentId
     * @param fileId, string fileId
     * @param forceRefresh whether to force the refresh
     */
    public abstract FileModel refreshCrocdocUrl(String courseId, String contentId, String fileId, boolean forceRefresh) throws CommonException;

    /**
     * Download the file.  When the download is complete, return the local path on the
     * callback.

     * @param courseId String containing the course id where this content is housed
     * @param downloadId String that uniquely identifies the file to download
     * @param callback FileDownloadCallback object to pass progress to the calling entity
     * @param allyLocalUrl String defining a local file path to write to
     */
    public abstract void downloadFile(String courseId, String contentId, String allyLocalUrl, String allyId, String downloadId, FileDownloadCallback callback);


    /**
     * Remove the local downloaded file used by ally.
     *
     * @param allyLocalUrl
     */
    public abstract void removeDownloadedFileFromAlly(String allyLocalUrl);

    /**
     * Get the ally data for a file.
     *
     * @param courseId String containing the id of the course where this content is housed
     * @param localPath String containing the file path to the local file
     * @param allyId String containing the id of the file within ally
     * @return the ally data
     * @throws CommonException if the ally data could not be retrieved
     */
    public abstract AllyData getAllyData(String allyId, String localPath, String lastUpdated, String courseId, String contentId) throws CommonException;

    /**
     * Get the content type for the file id specified
     *
     * @param fileId associated with the content requesting the type
     * @return the content type
     */
    public abstract String getContentType(String fileId);

    /**
     * Determine if the ally server is available
     * @param courseId
     * @param fileId
     * @return ally data indicating if ally is available
     */
    public abstract AllyData isAllyAvailable(String courseId, String fileId) throws CommonException;

    /**
     * Get screen configuration to show settings page
     * @param courseId
     * @param contentId
     * @return setting modal to see if contentSettings is supported
     * @throws CommonException
     */
    public abstract SettingsModal getScreenConfiguration(final String courseId, final String contentId) throws CommonException;

    /**
     * Allow caller to cancel a download
     * @param fileId
     */
    public abstract void cancelDownload(String fileId);
}
