package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

public class OfflineRetryAction4 implements OfflineMsgViewer.RetryAction {
    public final SettingsSubscriber subscriber;

    public OfflineRetryAction4(SettingsSubscriber settingsSubscriber) {
        this.subscriber = settingsSubscriber;
    }

    /**
     * Reloads through the subscriber's presenter, which is read at call time.
     */
    @Override // com.melnofen.android.base.mvp.OfflineMsgViewer.RetryAction
    public void retry() {
        this.subscriber.presenter.loadSettings();
    }
}
