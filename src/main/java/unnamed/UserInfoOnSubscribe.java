/*
 * Produces the login check's single Boolean. With no logged-in user it emits false and completes
 * here. Otherwise the terms agreement check takes over the same subscriber and answers it.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits whether a user is logged in with some version of the terms of use agreed, then completes;
 * a session whose terms were not agreed counts as none.
 */
public class UserInfoOnSubscribe implements Observable.OnSubscribe<Boolean> {
    public final TosAgreementStore presenter;

    public UserInfoOnSubscribe(TosAgreementStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        try {
            if (TosAgreementStore.launchDataProviderOf(presenter).isUserLoggedIn()) {
                new TosAgreementObservable(presenter).call(subscriber);
                // Returning here keeps this method from also sending false and completion after
                // the delegate has answered.
                return;
            }
            subscriber.onNext(false);
            subscriber.onCompleted();
        } catch (Exception e) {
            // An exception from the login check or from the delegate reaches the subscriber as
            // onError.
            subscriber.onError(e);
        }
    }
}
