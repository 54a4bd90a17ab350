/*
 * Observable source that, on each subscription, takes the presenter's data provider, verifies the
 * two stored cookies through it and pushes the resulting policy, or the thrown exception, to the
 * subscriber; the work runs synchronously on the subscribing thread.
 */
package unnamed;

import com.melnofen.android.bblogin.data.LoginDataProvider;
import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the institutional policy returned by verifying the given cookies, then completes.
 */
public class InstitutionalPolicyOnSubscribe implements Observable.OnSubscribe<InstitutionalPolicy> {
    public final InstitutionSearchPresenter dataProviderHolder;
    public final String cookieFirst;
    public final String cookieSecond;

    public InstitutionalPolicyOnSubscribe(InstitutionSearchPresenter dataProviderHolder, String cookieFirst, String cookieSecond) {
        this.dataProviderHolder = dataProviderHolder;
        this.cookieFirst = cookieFirst;
        this.cookieSecond = cookieSecond;
    }

    @Override
    public void call(Subscriber<? super InstitutionalPolicy> subscriber) {
        try {
            // The provider is cast to LoginDataProvider, so a provider of another type lands in
            // the catch below as a ClassCastException; the cookies are passed in constructor
            // order.
            InstitutionalPolicy result = ((LoginDataProvider) dataProviderHolder.getDataProvider()).verifyCookies(cookieFirst, cookieSecond);
            subscriber.onNext(result);
        } catch (Exception e) {
            subscriber.onError(e);
        }

        subscriber.onCompleted();
    }
}
