/*
 * Error half of the subscription that saves the offline setting.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

/**
 * Logs a failed save of the offline toggles.
 */
public class SaveSettingsErrorHandler implements Action1<Throwable> {
    public final OfflineSettingPresenter presenter;

    public SaveSettingsErrorHandler(OfflineSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        // Only logs: the toggles on screen are not reverted, and nothing is shown to the user.
        Logr.error("OfflineSettingPresenter", "failed to save the offline setting", throwable);
    }
}
