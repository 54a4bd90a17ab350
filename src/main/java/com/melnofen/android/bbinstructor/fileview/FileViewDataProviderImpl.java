/*
 * Supplies the file viewer with data: it downloads remote course files in the background, builds
 * FileModel objects from course outline items and submission attachments, and reads screen
 * settings from course work. Download events go through one static FileDownloadCallback shared by
 * all instances, so only one listener is active at a time. downloadFile stores that callback
 * before it starts the transfer on an RxJava io thread. The service's progress and completion
 * callbacks read the field on every call, and completion or cancelDownload clears it. File models
 * come from a refresh call first, with a cached lookup as the fallback when the refresh returns
 * nothing.
 */
package com.melnofen.android.bbinstructor.fileview;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbfileview.data.AllyData;
import com.melnofen.android.bbfileview.data.FileModel;
import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.android.bbfileview.data.FileViewException;
import com.melnofen.android.bbfileview.data.SettingsModal;
import com.melnofen.android.bbinstructor.coursecontent.util.CourseContentDataUtil;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.CourseOutlineObjectWebURLUtil;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.android.bbinstructor.util.ResponseUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.inst.model.outline.InstSubmissionAttachmentResponse;
import com.melnofen.mobile.inst.service.BBInstSubmissionService;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.outline.CourseWorkResponse;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.DocumentBean;
import com.melnofen.mobile.shared.model.utility.FileDownloadResponse;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;
import com.melnofen.mobile.shared.service.BBSharedCourseWorkService;
import com.melnofen.mobile.shared.service.BBUtilityService;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FileViewDataProviderImpl extends FileViewDataProvider {
    public static final String TAG = "FileViewDataProviderImpl";

    public BBSharedCourseOutlineService courseOutlineService;

    public BBUtilityService utilityService;

    public BBInstSubmissionService instSubmissionService;

    public BBSharedCourseWorkService courseWorkService;

    /**
     * This field is static, so every instance shares it. downloadFile replaces it, and the
     * completion handler or cancelDownload sets it to null, which silences later service
     * callbacks.
     */
    public static FileDownloadCallback downloadCallback;

    /**
     * Each instance creates its own service objects rather than obtaining them from a registry.
     */
    public FileViewDataProviderImpl() {
        courseOutlineService = new BBSharedCourseOutlineService();
        utilityService = new BBUtilityService();
        instSubmissionService = new BBInstSubmissionService();
        courseWorkService = new BBSharedCourseWorkService();
    }

    public static boolean isLocalFile(String url) {
        return !StringUtil.isEmpty(url) &&
                !url.startsWith("http://") &&
                !url.startsWith("https://");
    }

    /**
     * Returns the document type when it is set. Otherwise it returns the text after the first dot
     * of the file name, so "notes.v2.pdf" gives "v2.pdf" and a name without a dot gives null. A
     * null bean gives an empty string.
     */
    public static String getAttachmentExtension(AttachmentBean attachmentBean) {

        if (attachmentBean == null) {
            return "";
        }

        String fileName = attachmentBean.getFileName();
        String fileType = null;
        if ( !StringUtil.isEmpty(fileName) && fileName.indexOf(".") > -1)
        {
            fileType = fileName.substring(fileName.indexOf(".") + 1, fileName.length());
        }

        return StringUtil.isEmpty(attachmentBean.getDocumentType()) ? fileType : attachmentBean.getDocumentType();
    }

    @Override
    public void cancelDownload(String token) {
        // The static callback is nulled after the service is asked to cancel. Any progress or
        // completion still arriving then finds no listener and returns silently.
        this.utilityService.cancelDownload(token, null, null);
        downloadCallback = null;
    }

    /**
     * Starts the service download with two anonymous callbacks. Neither holds the caller's
     * listener directly; both fetch the static field on each call, so a cancel or a newer download
     * takes effect at once.
     */
    public final void downloadFileWithCallbacks(String courseId, String contentId, String fileId, String token) {
        this.utilityService.downloadFile(courseId, contentId, fileId, token,
                //Callback for download progress
                new BBUtilityService.IBBFileDownloadProgressCallback() {
                    @Override
                    public void invoked(FileDownloadResponse fileDownloadResponse) {

                        FileDownloadCallback downloadCallback = FileViewDataProviderImpl.getDownloadCallback();
                        if (downloadCallback != null) {
                            downloadCallback.onProgress(fileDownloadResponse.GetProgress());
                        }
                    }
                },
                //Callback for download completed or error
                new BBUtilityService.IBBFileDownloadCompletedCallback() {
                    @Override
                    public void invoked(FileDownloadResponse fileDownloadResponse) {


                        FileDownloadCallback downloadCallback = FileViewDataProviderImpl.getDownloadCallback();
                        if (downloadCallback == null) {
                            return;
                        }

                        // On success a final progress value is sent before onComplete with the
                        // local path, so listeners see the last progress first.
                        if (ResponseUtil.isOk(fileDownloadResponse)) {
                            Logr.info(FileViewDataProviderImpl.getTag(), "filedownload complete");
                            downloadCallback.onProgress(fileDownloadResponse.GetProgress());
                            downloadCallback.onComplete(fileDownloadResponse.GetLocalFilePath());
                        } else {

                            Logr.error(FileViewDataProviderImpl.getTag(), "filedownload failed code == "
                                    + fileDownloadResponse.GetErrorCode()
                                    + " msg =" + fileDownloadResponse.GetErrorMessage());
                            // A cache update time of Long.MAX_VALUE is reported as checksum 0; any
                            // other value passes through unchanged.
                            long checksum = fileDownloadResponse.GetCacheUpdateTime() == Long.MAX_VALUE ? 0 : fileDownloadResponse.GetCacheUpdateTime();
                            // A download-failed code becomes a FILE_DOWNLOAD_ERROR that carries
                            // the local path and checksum.
                            if (fileDownloadResponse.GetErrorCode() == SharedConst.ResponseCode.ResponseCodeDownloadFileFailed.value()) {

                                FileViewException fileViewException = new FileViewException(
                                        CommonErrorCode.GENERAL_ERROR,
                                        FileViewException.FileViewErrorCode.FILE_DOWNLOAD_ERROR,
                                        fileDownloadResponse.GetLocalFilePath(),
                                        checksum);
                                downloadCallback.onError(fileViewException);
                            } else if (fileDownloadResponse.GetErrorCode() ==
                                    SharedConst.ResponseCode.ResponseCodeDownloadFileCanceled.value()) {
                                // A cancelled download notifies nobody and returns before the
                                // static callback is cleared below.
                                return;

                            } else {

                                CommonException downloadFileException = null;

                                // With no error message, the response is converted by
                                // CommonExceptionUtil. With a message, the message is wrapped in a
                                // general error.
                                if (StringUtil.isEmpty(fileDownloadResponse.GetErrorMessage())) {
                                    downloadFileException = CommonExceptionUtil.convert(fileDownloadResponse);
                                } else {
                                    downloadFileException = new CommonException(CommonErrorCode.GENERAL_ERROR, fileDownloadResponse.GetErrorMessage());
                                }

                                FileViewException fileViewException = new FileViewException(downloadFileException, fileDownloadResponse.GetLocalFilePath(), checksum);
                                downloadCallback.onError(fileViewException);
                            }
                        }
                        // Reached after success or any non-cancel failure. Clearing the field
                        // keeps a stale listener from receiving a later download's events.
                        FileViewDataProviderImpl.setDownloadCallback(null);
                    }
                });
    }

    @Override
    public void downloadFile(final String courseId, final String contentId, final String fileId, final String localPath, final String token, FileDownloadCallback callback) {
        // a non-http path is already local, hand it back directly
        if (isLocalFile(fileId)) {
            // On this path the static callback is left as it was and no service call is made.
            callback.onComplete(fileId);
            return;
        }

        // Stored before the background work starts, so the service's first progress event already
        // finds this listener. It also replaces any listener left from an earlier download.
        FileViewDataProviderImpl.setDownloadCallback(callback);

        // Otherwise, let's download the file.
        if (!StringUtil.isEmpty(courseId) && courseId.trim().length() != 0) {

            // Only the start of the download runs on an io thread. Its result value is ignored,
            // and an exception thrown while starting is logged rather than passed to the callback.
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {

                    try {
                        FileViewDataProviderImpl.invokeDownload(FileViewDataProviderImpl.this,
                                courseId, contentId, fileId, token);
                        subscriber.onNext(true);
                        subscriber.onCompleted();

                    } catch (Exception ex) {
                        subscriber.onError(ex);
                    }
                }
            }).subscribeOn(Schedulers.io()).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean result) {
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    Logr.error(FileViewDataProviderImpl.getTag(), throwable);
                }
            });
        } else {
            callback.onError(new FileViewException(new CommonException(CommonError.GENERAL),
                    null, 0));
        }
    }

    /**
     * Static entry point that just forwards to the instance method on the given provider.
     */
    public static void invokeDownload(final FileViewDataProviderImpl instance,
                                      final String courseId, final String contentId,
                                      final String fileId, final String token) {
        instance.downloadFileWithCallbacks(courseId, contentId, fileId, token);

    }

    @Override
    public String getContentType(String filePath) {

        return this.utilityService.getContentType(filePath);
    }

    /**
     * Shared by getFileModel and getFileModelOfOrganization, which differ only in refreshOnly.
     * That flag is passed straight to the outline refresh.
     */
    public final FileModel fetchFileModel(String courseId,
                                          final String contentId,
                                          ContentType contentType,
                                          boolean refreshOnly
                                          ) throws CommonException {

        if (StringUtil.isEmpty(courseId) ||
                StringUtil.isEmpty(contentId) ||
                contentType == null) {
            Logr.error(TAG, "Invalid course argument !!!");
            throw new CommonException(CommonErrorCode.GENERAL_ERROR);
        }

        // A negative SDK type value means the content type has no outline mapping, and it is
        // rejected like a missing argument.
        int outlineType = CourseSDKUtil.getSDKContentTypeValue(contentType);

        if (outlineType < 0) {
            Logr.error(TAG, "Invalid course outline type !!!");
            throw new CommonException(CommonErrorCode.GENERAL_ERROR);
        }

        // The refresh result is preferred. Only a null result falls back to the cached outline
        // object for the same id and type.
        CourseOutlineObjectResponse response =
                this.courseOutlineService.refreshOutlineObjectById(courseId, refreshOnly, contentId, outlineType, true);

        if (response == null) {
            response = this.courseOutlineService.getOutlineObjectById(courseId, contentId, outlineType);
        }

        CourseContentDataUtil.checkException(response);

        // A document yields a model for its first attachment only. An empty attachment list is
        // passed to throwExceptionAlways with the response.
        if (response.getCourseOutlineObjectBean() instanceof DocumentBean) {
            DocumentBean courseOutlineObject = (DocumentBean)response.getCourseOutlineObjectBean();
            AttachmentBean attachmentBean = null;

            ArrayList<AttachmentBean> attachments =  courseOutlineObject.getAttachments();

            if (!CollectionUtil.isEmpty(attachments))
            {

                attachmentBean = attachments.get(0);
            } else {
                Logr.error(TAG, "Attachment is empty");
                CommonExceptionUtil.throwExceptionAlways(response);
            }

            HashMap<FileModel.MetaType, String> meta = new HashMap<FileModel.MetaType, String>();

            // getAttachmentExtension already prefers the document type, so either branch gives the
            // document type first, then the file-name extension.
            String type = StringUtil.isEmpty(attachmentBean.getDocumentType()) ?
                    getAttachmentExtension(attachmentBean) : attachmentBean.getDocumentType();

            meta.put(FileModel.MetaType.fileType, type);
            meta.put(FileModel.MetaType.fileName, attachmentBean.getFileName());
            meta.put(FileModel.MetaType.fileTitle, attachmentBean.getTitle());

            // Document models carry the attachment's local path, the remote doc URL and the
            // response's cache update time, plus type, name and title metadata.
            return new FileModel(courseId, contentId, attachmentBean.getLocalPath(), attachmentBean.getDocUrl(),
                    response.GetCacheUpdateTime(), meta);
        } else if (response.getCourseOutlineObjectBean() != null) {

            // Any other outline object is shown by its web URL, with time 0 and no metadata. An
            // empty URL is passed to throwExceptionAlways.
            String webURL = CourseOutlineObjectWebURLUtil.targetWebURL(response.getCourseOutlineObjectBean());
            if(StringUtil.isEmpty(webURL)){
                CommonExceptionUtil.throwExceptionAlways(response);
            }

            return new FileModel(null, webURL, 0, null);
        }

        // A response with no outline object yields a model with no URL, time 0 and no metadata.
        return new FileModel(null,null,0, null);
    }

    @Override
    public FileModel getFileModel(String courseId, final String contentId, ContentType contentType) throws CommonException {
        return fetchFileModel(courseId, contentId, contentType, false);
    }

    @Override
    public FileModel getFileModelOfOrganization(String courseId, String contentId, ContentType contentType) throws CommonException {
        return fetchFileModel(courseId, contentId, contentType, true);
    }

    /**
     * Asks the submission service to refresh one attachment and returns a model holding only its
     * Crocdoc view URL and title. All three ids must be non-empty.
     */
    @Override
    public FileModel refreshCrocdocUrl(String courseId, String contentId, String attachmentId, boolean refreshOnly) throws CommonException {
        if (StringUtil.isEmpty(courseId) ||
                StringUtil.isEmpty(contentId) ||
                StringUtil.isEmpty(attachmentId)) {
            Logr.error(TAG, "Invalid course argument !!!");
            throw new CommonException(CommonError.GENERAL);
        }

        InstSubmissionAttachmentResponse instResponse = this.instSubmissionService.
                refreshSubmissionAttachment(courseId, refreshOnly, contentId, attachmentId);

        CourseContentDataUtil.checkException(instResponse);

        AttachmentBean attachmentBean = instResponse.getAttachmentBean();
        if (attachmentBean == null) {
            throw new CommonException(CommonError.GENERAL);
        }

        HashMap<FileModel.MetaType, String> metaList = new HashMap<FileModel.MetaType, String>();
        metaList.put(FileModel.MetaType.fileTitle, attachmentBean.getTitle());

        return new FileModel(null, attachmentBean.getCrocdocViewUrl(), 0, metaList);
    }

    /**
     * Ally lookups are not provided here: both Ally methods return null, and
     * removeDownloadedFileFromAlly does nothing.
     */
    @Override
    public AllyData isAllyAvailable(String courseId, String fileId) {
        return null;
    }

    @Override
    public AllyData getAllyData(String allyId, String localPath, String lastUpdated, String courseId, String contentId) {
        return null;
    }

    @Override
    public void removeDownloadedFileFromAlly(String allyLocalUrl) {

    }

    /**
     * Refreshes the course work detail and falls back to the cached record when the refresh has no
     * bean. The settings modal takes the title and the settings-supported flag from that bean.
     */
    @Override
    public SettingsModal getScreenConfiguration(String courseId, String contentId)
            throws CommonException {
        CourseWorkResponse response =
                this.courseWorkService.refreshCourseWorkById(courseId, false, contentId, SharedConst.CourseWorkLoadField.COURSE_WORK_DETAIL.value(), true);

        if (response.getCourseWorkBean() == null) {
            response = this.courseWorkService.getCourseWorkById(courseId, contentId, SharedConst.CourseWorkLoadField.COURSE_WORK_DETAIL.value());
        }

        CommonExceptionUtil.checkException(response);

        SettingsModal settingsModal = new SettingsModal();
        settingsModal.setTitle(response.getCourseWorkBean().getTitle());
        settingsModal.setIsSettingsSupported(response.getCourseWorkBean().getIsSettingsSupportedForContent());

        return settingsModal;
    }

    public static String getTag() {
        return TAG;
    }

    public static FileDownloadCallback getDownloadCallback() {
        return downloadCallback;
    }

    /**
     * Returns the value it stored, so callers can set and use the callback in one expression.
     */
    public static FileDownloadCallback setDownloadCallback(FileDownloadCallback downloadCallback) {
        FileViewDataProviderImpl.downloadCallback = downloadCallback;
        return downloadCallback;
    }
}
