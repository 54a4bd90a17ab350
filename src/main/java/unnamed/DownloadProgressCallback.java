/*
 * Adapts the SDK download progress callback to the download's own progress listener.
 */
package unnamed;

import com.melnofen.android.bbinstructor.util.FileDownloadUtil.Callback;
import com.melnofen.mobile.shared.model.utility.FileDownloadResponse;
import com.melnofen.mobile.shared.service.BBUtilityService;

/**
 * Passes the SDK's download progress to the download's listener.
 */
public class DownloadProgressCallback extends BBUtilityService.IBBFileDownloadProgressCallback {
    public final Callback callback;

    public DownloadProgressCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void invoked(FileDownloadResponse response) {
        // Progress is dropped while no listener is set. The listener is read each time, so one set
        // later still gets later updates.
        if (callback.mProgressListener != null) {
            callback.mProgressListener.onProgress(response.GetProgress());
        }
    }
}
