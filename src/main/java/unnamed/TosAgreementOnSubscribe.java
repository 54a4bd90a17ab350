package unnamed;

import rx.Observable;
import rx.Subscriber;

/**
 * {@link Observable.OnSubscribe} that runs the TOS check request and passes its result to the
 * calling code. The {@code onNext()} call will contain a {@code boolean}.
 */
public class TosAgreementOnSubscribe implements Observable.OnSubscribe<Boolean> {
    public final InstitutionSearchPresenter institutionSearchPresenter;

    public TosAgreementOnSubscribe(InstitutionSearchPresenter presenter) {
        this.institutionSearchPresenter = presenter;
    }

    @Override
    public void call(final Subscriber<? super Boolean> subscriber) {
        // Any exception from the data provider, including the cast, is sent through onError
        // instead of being thrown.
        try {
            subscriber.onNext(institutionSearchPresenter.getDataProvider().checkTosAgreement());
            // Completes only after a successful onNext; an error skips it.
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
