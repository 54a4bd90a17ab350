/*
 * Runs the cancel of a running clear of downloaded files when subscribed, and reports the result
 * as one true value or an error.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

/**
 * On leaving the offline settings page: a clear of the downloaded files that is still running is
 * no longer needed, so it is cancelled through the data provider; then emits true.
 */
public class CancelClearDownloadsOnSubscribe implements Observable.OnSubscribe<Boolean> {
    public final OfflineSettingPresenter presenter;

    public CancelClearDownloadsOnSubscribe(OfflineSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        try {
            // This runs on whatever scheduler the caller subscribes on. The data provider call may
            // block.
            presenter.getDataProvider().cancelClearDownloadedFiles();
            // True is emitted only when the cancel returned normally. An exception skips onNext
            // and goes to onError.
            subscriber.onNext(true);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
