/*
 * Rx error callback that ignores the Throwable and reports the presenter's clear operation as
 * unsuccessful by calling onClearFinished(false).
 */
package unnamed;

import rx.functions.Action1;

public class LoadSettingsErrorHandler implements Action1<Throwable> {
    public final OfflineSettingPresenter presenter;

    public LoadSettingsErrorHandler(OfflineSettingPresenter offlineSettingPresenter) {
        this.presenter = offlineSettingPresenter;
    }

    @Override
    public void call(Throwable throwable) {
        this.presenter.onClearFinished(false);
    }
}
