/*
 * Success half of the subscription that saves the offline setting.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

/**
 * Logs that the offline toggles were saved.
 */
public class SaveSettingsSubscriber implements Action1<Boolean> {
    public final OfflineSettingPresenter presenter;

    public SaveSettingsSubscriber(OfflineSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Boolean saved) {
        // Logs the presenter's setting field, not the emitted flag.
        Logr.debug("OfflineSettingPresenter", "offline setting saved: " + presenter.setting);
    }
}
