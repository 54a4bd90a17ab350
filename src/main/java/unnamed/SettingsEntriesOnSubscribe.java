/*
 * When subscribed, emits the settings entries as one list and completes, routing any exception to
 * onError instead of throwing it. The provider comes from the presenter through
 * SettingsPresenter.getProvider and is cast to SettingDataProvider. A provider of another type
 * therefore fails with ClassCastException, which also goes to onError.
 */
package unnamed;

import com.melnofen.android.bbsettings.adapter.SettingsEntry;
import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * RxJava OnSubscribe that emits the list of setting entries
 * from  {@link com.melnofen.android.bbsettings.dataprovider.SettingDataProvider}
 */

public class SettingsEntriesOnSubscribe implements Observable.OnSubscribe<List<SettingsEntry>> {

    public final SettingsPresenter presenter;

    public SettingsEntriesOnSubscribe(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super List<SettingsEntry>> subscriber) {
        try {
            SettingDataProvider dataProvider = (SettingDataProvider) SettingsPresenter.getProvider(presenter);
            subscriber.onNext(dataProvider.getSettingsEntries());
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
