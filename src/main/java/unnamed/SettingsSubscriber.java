/*
 * Receives the result of the settings load. A value goes to the presenter to apply. An error first
 * ends the viewer's loading state, then goes to the presenter's error handling with a retry hook
 * bound to this subscriber.
 */
package unnamed;

import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;

/**
 * Shows the loaded push notification settings; a failed load is shown as an offline message that
 * retries, or as an error.
 */
public class SettingsSubscriber extends NotificationSettingsPresenter.LoadingSubscriber<PushNotificationSettings> {
    public final NotificationSettingsPresenter presenter;

    public SettingsSubscriber(NotificationSettingsPresenter presenter) {
        // LoadingSubscriber is an inner class of the presenter, so it needs an enclosing instance;
        // the qualified super call binds it to the same presenter kept in the field.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(PushNotificationSettings settings) {
        presenter.applySettings(settings);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mViewer.loadingFinished();
        presenter.handleLoadingError(e, new SettingsLoadRetryAction(this));
    }
}
