/*
 * Runs the data provider's logged-in setup as a completion-only stream: it never emits a value, so
 * a subscriber sees onCompleted when onUserLoggedIn returns and onError with any exception it
 * throws.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

/**
 * Lets the data provider set up what a logged-in user needs, then completes.
 */
public class SetupDataOnSubscribe implements Observable.OnSubscribe<Void> {
    public final TosAgreementStore presenter;

    public SetupDataOnSubscribe(TosAgreementStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        try {
            TosAgreementStore.launchDataProviderOf(presenter).onUserLoggedIn();
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
