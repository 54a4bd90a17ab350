/*
 * Presenter for an offline settings screen that keeps one OfflineSetting in memory, fills it from
 * the data provider, mirrors it into the content viewer and saves it when a toggle changes.
 * Clearing runs as a dialog flow: onSummaryContentClicked asks for confirmation, confirmClear
 * swaps to a progress dialog and starts clearOfflineData, and onClearFinished closes it. Each Rx
 * chain runs its work on the io scheduler and is handed to BbPresenter's subscribe.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.bbofflinesetting.OfflineSettingDataProvider;
import com.melnofen.android.bbofflinesetting.data.OfflineSetting;
import com.melnofen.android.bbofflinesetting.data.SettingData;
import com.melnofen.android.bbofflinesetting.view.ContentViewer;
import com.melnofen.android.bbofflinesetting.view.OfflineSettingLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OfflineSettingPresenter extends BbPresenter<OfflineSettingView, OfflineSettingDataProvider> implements OfflineSettingLayout.OnContentViewInteractionListener {
    @VisibleForTesting
    public OfflineSetting setting;

    public OfflineSettingPresenter(OfflineSettingView view, OfflineSettingDataProvider dataProvider) {
        super(view, dataProvider);
        // Starts from a fresh OfflineSetting so toggles work before any load; applySetting
        // overwrites its fields in place instead of replacing it.
        this.setting = new OfflineSetting();
    }

    @VisibleForTesting
    public void applySetting(OfflineSetting setting) {
        long available;
        long downloaded;
        boolean autoSync;
        boolean wifiOnly;
        // Read up front on every call, because both a null setting and a negative available count
        // fall back to it.
        long freeSpace = getDataProvider().getFreeSpace();
        if (setting != null) {
            downloaded = setting.getDownloadedBytes();
            // Negative counts are replaced: downloaded -5 becomes 0, and available -1 with free
            // space 2048 becomes 2048.
            if (downloaded < 0) {
                downloaded = 0;
            }
            long availableBytes = setting.getAvailableBytes();
            if (availableBytes >= 0) {
                available = availableBytes;
            } else {
                available = freeSpace;
            }
            boolean isWifiOnly = setting.isWifiOnly();
            autoSync = setting.isAutoSync();
            wifiOnly = isWifiOnly;
        } else {
            // A null setting yields defaults: nothing downloaded, all free space available, Wi-Fi
            // only and auto sync both on.
            available = freeSpace;
            wifiOnly = true;
            autoSync = true;
            downloaded = 0;
        }
        this.setting.setDownloadedBytes(downloaded);
        this.setting.setAvailableBytes(available);
        this.setting.setWifiOnly(wifiOnly);
        this.setting.setAutoSync(autoSync);
    }

    @VisibleForTesting
    public void clearOfflineData() {
        // Results are observed on the main thread, so both callbacks run there.
        subscribe(Observable.create(new LoadSettingsOnSubscribe(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BooleanActionCaller(this), new LoadSettingsErrorHandler(this)));
    }

    @VisibleForTesting
    public void saveSettings() {
        // No observeOn here, so both callbacks run on an io thread.
        subscribe(Observable.create(new SaveSettingsOnSubscribe(this)).subscribeOn(Schedulers.io()).subscribe(new SaveSettingsSubscriber(this), new SaveSettingsErrorHandler(this)));
    }

    @NonNull
    @VisibleForTesting
    public SettingData buildSettingData() {
        // Only the two toggles go into SettingData; the byte counts are left out.
        return new SettingData(this.setting.isWifiOnly(), this.setting.isAutoSync());
    }

    @VisibleForTesting
    public void onClearFinished(boolean isClear) {
        // With the view gone, the progress dialog is left untouched and the result is dropped.
        if (!this.mViewer.isViewAvailable()) {
            return;
        }
        this.mViewer.finishClearProgressDialog(isClear);
    }

    public void loadSettings() {
        // Observable.just evaluates getOfflineSetting on the calling thread; subscribeOn(io) moves
        // only the subscription, not this read.
        subscribe(Observable.just(getDataProvider().getOfflineSetting()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GetSettingSubscriber(this), new GetSettingErrorHandler(this)));
    }

    @VisibleForTesting
    public void onSettingLoaded(OfflineSetting setting) {
        // The setting is normalised first so the viewer reads the adjusted values.
        applySetting(setting);
        updateViewer();
    }

    public void confirmClear() {
        if (!this.mViewer.isViewAvailable()) {
            return;
        }
        // The confirm dialog is replaced by a progress dialog before clearing starts.
        this.mViewer.dismissClearConfirmDialog();
        this.mViewer.showClearProgressDialog();
        clearOfflineData();
    }

    public void cancelClearConfirm() {
        if (!this.mViewer.isViewAvailable()) {
            return;
        }
        this.mViewer.dismissClearConfirmDialog();
    }

    @VisibleForTesting
    public void updateViewer() {
        // Without a content viewer nothing is shown, but the in-memory setting keeps its values.
        if (!this.mViewer.isContentViewerAvailable()) {
            return;
        }
        ContentViewer viewer = this.mViewer.getContentViewer();
        viewer.setSummaryContent(this.setting.getDownloadedBytes(), this.setting.getAvailableBytes());
        viewer.setWifiOnly(this.setting.isWifiOnly());
        viewer.setAutoSync(this.setting.isAutoSync());
    }

    @Override // com.melnofen.android.bbofflinesetting.view.OfflineSettingLayout.OnContentViewInteractionListener
    public void onSummaryContentClicked(ContentViewer viewer) {
        if (!this.mViewer.isViewAvailable()) {
            return;
        }
        this.mViewer.showClearConfirmDialog();
    }

    @Override // com.melnofen.android.bbofflinesetting.view.OfflineSettingLayout.OnContentViewInteractionListener
    public void onWifiOnlyCheckedChanged(ContentViewer viewer, boolean isChecked) {
        // Skips the save when the toggle already matches, so applying the same state again writes
        // nothing.
        if (this.setting.isWifiOnly() == isChecked) {
            return;
        }
        this.setting.setWifiOnly(isChecked);
        saveSettings();
    }

    @Override // com.melnofen.android.bbofflinesetting.view.OfflineSettingLayout.OnContentViewInteractionListener
    public void onAutoSyncCheckedChanged(ContentViewer viewer, boolean isChecked) {
        if (this.setting.isAutoSync() == isChecked) {
            return;
        }
        this.setting.setAutoSync(isChecked);
        saveSettings();
    }

    public void queryStorageState() {
        // Like saveSettings, runs on io with no observeOn, so callbacks are delivered off the main
        // thread.
        subscribe(Observable.create(new CancelClearDownloadsOnSubscribe(this)).subscribeOn(Schedulers.io()).subscribe(new CancelClearDownloadsSubscriber(this), new CancelClearDownloadsErrorHandler(this)));
    }
}
