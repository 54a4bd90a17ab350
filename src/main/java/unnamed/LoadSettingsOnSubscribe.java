/*
 * On subscription, clears downloaded files through the presenter's data provider, then reloads the
 * presenter's settings, then emits the clearing result once and completes.
 */
package unnamed;

import com.melnofen.android.bbofflinesetting.OfflineSettingDataProvider;

import rx.Observable;
import rx.Subscriber;

public class LoadSettingsOnSubscribe implements Observable.OnSubscribe<Boolean> {
    public final OfflineSettingPresenter presenter;

    public LoadSettingsOnSubscribe(OfflineSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        // Clearing runs before loadSettings, so the settings are loaded after the files are gone.
        Boolean clearResult = presenter.getDataProvider().clearDownloadedFiles();
        presenter.loadSettings();
        subscriber.onNext(clearResult);
        subscriber.onCompleted();
    }
}
