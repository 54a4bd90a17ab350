/*
 * Turns a finished file-download response into calls on the wrapped callback's progress listener.
 * A success reports the progress and then the local path. A failure becomes a DownloadException
 * that carries the path and cache update time, except a cancellation, which reports nothing. When
 * no listener is set, every response is dropped.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.DownloadException;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.FileDownloadUtil.Callback;
import com.melnofen.android.bbinstructor.util.ResponseUtil;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.utility.FileDownloadResponse;
import com.melnofen.mobile.shared.service.BBUtilityService;

    public class DownloadCompletedCallback extends BBUtilityService.IBBFileDownloadCompletedCallback
    {
        public final Callback callback;

        public DownloadCompletedCallback(Callback callback)
        {
            this.callback = callback;
        }

        @Override
        public void invoked(FileDownloadResponse response)
        {
            // With a null listener nothing is done for any response, success or failure, so no
            // error surfaces anywhere.
            if (callback.mProgressListener == null)
            {
                return;
            }

            if (ResponseUtil.isOk(response))
            {
                // Progress is reported before completion so the listener sees the final progress
                // value before onComplete.
                callback.mProgressListener.onProgress(response.GetProgress());
                callback.mProgressListener.onComplete(response.GetLocalFilePath());
            }
            else
            {
                long cacheUpdateTime = response.GetCacheUpdateTime();
                // Long.MAX_VALUE is mapped to 0 before it goes into the exception, so listeners
                // receive 0 instead of that maximum.
                if (cacheUpdateTime == Long.MAX_VALUE)
                {
                    cacheUpdateTime = 0;
                }

                if (response.GetErrorCode() == SharedConst.ResponseCode.ResponseCodeDownloadFileFailed.value())
                {
                    callback.mProgressListener.onError(new DownloadException(CommonError.GENERAL, DownloadException.FileDownloadErrorCode.FILE_DOWNLOAD_ERROR, response.GetLocalFilePath(), cacheUpdateTime));
                }
                else if (response.GetErrorCode() == SharedConst.ResponseCode.ResponseCodeDownloadFileCanceled.value())
                {
                    // A canceled download is silent: neither onError nor onComplete is called.
                    return;
                }
                else
                {
                    CommonException commonException;
                    String errMsg = response.GetErrorMessage();
                    // With no message, CommonExceptionUtil.convert builds the exception from the
                    // whole response; otherwise the message is wrapped with CommonError.GENERAL.
                    if (StringUtil.isEmpty(errMsg))
                    {
                        commonException = CommonExceptionUtil.convert(response);
                    }
                    else
                    {
                        commonException = new CommonException(errMsg, CommonError.GENERAL);
                    }

                    callback.mProgressListener.onError(new DownloadException(commonException, response.GetLocalFilePath(), cacheUpdateTime));
                }
            }
        }
    }
