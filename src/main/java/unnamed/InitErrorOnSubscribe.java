/*
 * Wraps a logout in an Rx chain: the work runs only on subscription, and any exception reaches
 * onError instead of escaping.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

/**
 * Clears what is left of an earlier session before the login is shown.
 */
public class InitErrorOnSubscribe implements Observable.OnSubscribe<Void> {
    public final TosAgreementStore presenter;

    public InitErrorOnSubscribe(TosAgreementStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        try {
            // The logout goes through the store's launch data provider; nothing is emitted, only
            // completion.
            TosAgreementStore.launchDataProviderOf(presenter).logout();
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
