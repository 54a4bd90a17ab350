/*
 * Retry action for the offline message of the settings screen. It reloads the settings through the
 * presenter of the subscriber whose load failed.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

public class SettingsLoadRetryAction implements OfflineMsgViewer.RetryAction {
    /**
     * Held so that retry can reach whichever presenter the failed load belonged to.
     */
    public final SettingsSubscriber subscriber;

    public SettingsLoadRetryAction(SettingsSubscriber settingsSubscriber) {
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
