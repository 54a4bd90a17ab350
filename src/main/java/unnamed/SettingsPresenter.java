/*
 * Presenter that loads settings entries and routes them to the settings viewer. loadSettings
 * builds an Observable from SettingsEntriesOnSubscribe, runs it on the RxJava I/O scheduler, and
 * hands results and errors to separate handlers, each constructed with this presenter.
 */
package unnamed;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bbsettings.SettingsViewer;
import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SettingsPresenter extends BbPresenter<SettingsViewer, SettingDataProvider> {
    public SettingsPresenter(SettingsViewer settingsViewer, SettingDataProvider settingDataProvider) {
        super(settingsViewer, settingDataProvider);
    }

    /**
     * Static accessors expose a given presenter's viewer field and data provider to code holding
     * only a presenter reference.
     */
    public static Viewer getViewer(SettingsPresenter presenter) {
        return presenter.mViewer;
    }

    public static DataProvider getProvider(SettingsPresenter presenter) {
        return presenter.getDataProvider();
    }

    public void loadSettings() {
        // The returned subscription is passed to subscribe, which is inherited from BbPresenter.
        subscribe(Observable.create(new SettingsEntriesOnSubscribe(this)).subscribeOn(Schedulers.io()).subscribe(new SettingsEntriesSubscriber(this), new SettingsErrorHandler(this)));
    }
}
