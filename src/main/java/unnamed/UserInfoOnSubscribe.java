package unnamed;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits whether a user is logged in, then completes.
 */
public class UserInfoOnSubscribe implements Observable.OnSubscribe<Boolean> {
    public final TosAgreementStore presenter;

    public UserInfoOnSubscribe(TosAgreementStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        try {
            subscriber.onNext(TosAgreementStore.launchDataProviderOf(presenter).isUserLoggedIn());
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
