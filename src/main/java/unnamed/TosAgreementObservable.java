/*
 * An RxJava OnSubscribe that emits a single Boolean, taken from the store's launch data provider,
 * saying whether any version of the terms of service was agreed, then completes.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

public class TosAgreementObservable implements Observable.OnSubscribe<Boolean> {
    public final TosAgreementStore agreementStore;

    public TosAgreementObservable(final TosAgreementStore agreementStore) {
        this.agreementStore = agreementStore;
    }

    @Override
    public void call(final Subscriber<? super Boolean> subscriber) {
        try {
            subscriber.onNext(TosAgreementStore.launchDataProviderOf(this.agreementStore).isAnyVersionTosAgreed());
            subscriber.onCompleted();
            return;
        }
        catch (Exception ex) {
            // Exceptions from the lookup reach the subscriber through onError instead of
            // propagating to the code that subscribed.
            subscriber.onError(ex);
        }
    }
}
