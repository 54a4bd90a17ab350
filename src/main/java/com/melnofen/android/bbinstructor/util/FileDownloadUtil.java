/*
 * Starts a file download through the SDK utility service and reports the outcome to a
 * FileDownloadCallback. A URL that is already local completes at once on the caller's thread. A
 * missing or blank document id fails right away with a general error. Otherwise the service call
 * runs on an RxJava IO thread inside a Callback, which holds the caller's listener for the SDK's
 * progress and completion callbacks.
 */
package com.melnofen.android.bbinstructor.util;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.DownloadException;
import com.melnofen.android.base.FileDownloadCallback;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.filepicker.BbFilePickerUtil;
import com.melnofen.mobile.shared.service.BBUtilityService;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import unnamed.DownloadCompletedCallback;
import unnamed.DownloadProgressCallback;

public class FileDownloadUtil {
    public static void downloadFile(final String documentId, final String courseId, final String fileUrl, final String fileName, final FileDownloadCallback downloadCallback) {
        // A local URL needs no download, so completion is reported at once with that same URL.
        if (BbFilePickerUtil.isLocal(fileUrl)) {
            // file is already downloaded
            downloadCallback.onComplete(fileUrl);
        } else {
            final BBUtilityService utilityService = ServiceManager.getInstance().get(BBUtilityService.class);
            // Whitespace-only ids are rejected too, through the trim check.
            if (StringUtil.isEmpty(documentId) || documentId.trim().length() == 0) {
                // The download exception wraps a general error, with null and 0L for its other two
                // values.
                downloadCallback.onError(new DownloadException(new CommonException(CommonError.GENERAL), null, 0L));
            } else {
                // The emitted 0 is only a trigger: subscribing on Schedulers.io() moves the
                // service call off the caller's thread, and the value itself is ignored.
                Observable.just(Integer.valueOf(0))
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Callback(downloadCallback) {
                            @Override
                            public void call(Integer integer) {
                                // The callbacks are built around this Callback, which carries the
                                // caller's downloadCallback.
                                utilityService.downloadFile(documentId, courseId, fileUrl, fileName, new DownloadProgressCallback(this), new DownloadCompletedCallback(this));
                            }
                        });
            }
        }
    }

    /**
     * The download step; the SDK's progress and completion callbacks report to its listener.
     */
    public abstract static class Callback implements Action1<Integer> {
        /**
         * Final and set once in the constructor; this is the listener that the progress and
         * completion wrappers report to.
         */
        public final FileDownloadCallback mProgressListener;

        public Callback(FileDownloadCallback progressListener) {
            this.mProgressListener = progressListener;
        }
    }
}
