/*
 * Rx callback at the end of the offline setting load; it forwards each emitted setting to the
 * presenter.
 */
package unnamed;

import com.melnofen.android.bbofflinesetting.data.OfflineSetting;

import rx.functions.Action1;

/**
 * Passes the loaded offline setting to the presenter.
 */
public class GetSettingSubscriber implements Action1<OfflineSetting> {
    public final OfflineSettingPresenter presenter;

    public GetSettingSubscriber(OfflineSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(OfflineSetting setting) {
        // Called once for each emitted setting, on whatever scheduler the subscribing chain
        // observes on.
        presenter.onSettingLoaded(setting);
    }
}
