/*
 * Error branch of the cancel-clear subscription. It only writes the failure to the log.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

/**
 * Logs a failure to let go of the clear operation.
 */
public class CancelClearDownloadsErrorHandler implements Action1<Throwable> {
    public final OfflineSettingPresenter presenter;

    public CancelClearDownloadsErrorHandler(OfflineSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        // Nothing reaches the view, so a failed cancel has no visible effect.
        Logr.error("OfflineSettingPresenter", "failed to cancel the clear of downloaded files", throwable);
    }
}
