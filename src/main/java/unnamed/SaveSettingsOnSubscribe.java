/*
 * Runs the offline setting save when subscribed, turning the outcome into one true value or an
 * error.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

/**
 * Writes the presenter's two offline toggles through its data provider, then emits true.
 */
public class SaveSettingsOnSubscribe implements Observable.OnSubscribe<Boolean> {
    public final OfflineSettingPresenter presenter;

    public SaveSettingsOnSubscribe(OfflineSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        try {
            // The setting data is built at subscription time, so toggles changed before
            // subscribing are included.
            presenter.getDataProvider().setOfflineSetting(presenter.buildSettingData());
            // true is emitted only after the write returns without throwing.
            subscriber.onNext(true);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
