/*
 * Success branch of the cancel-clear subscription. It only writes a debug log line.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

/**
 * Logs that the offline settings page let go of its clear operation.
 */
public class CancelClearDownloadsSubscriber implements Action1<Boolean> {
    public final OfflineSettingPresenter presenter;

    public CancelClearDownloadsSubscriber(OfflineSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Boolean done) {
        // The value is ignored. CancelClearDownloadsOnSubscribe only ever emits true.
        Logr.debug("OfflineSettingPresenter", "clear of downloaded files released");
    }
}
