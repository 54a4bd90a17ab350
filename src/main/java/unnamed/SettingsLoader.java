/*
 * Wraps a blocking read of the push notification settings as an RxJava OnSubscribe: each
 * subscription reads once through the presenter's data provider and reports one value then
 * completion, or a single error if the read throws.
 */
package unnamed;

import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the push notification settings read from the presenter's data provider, or its error.
 */
public class SettingsLoader implements Observable.OnSubscribe<PushNotificationSettings> {
    public final NotificationSettingsPresenter presenter;

    public SettingsLoader(NotificationSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super PushNotificationSettings> subscriber) {
        try {
            subscriber.onNext(presenter.getDataProvider().getNotificationSettings());
            // Reached only when the read returned, so a failing read never sends both a value and
            // completion.
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
