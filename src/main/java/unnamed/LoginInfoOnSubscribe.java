/*
 * On each subscription, fetches LoginInfo synchronously from the owner's data provider, emits it
 * once and completes; any exception goes to onError instead, and nothing is logged here.
 */
package unnamed;

import com.melnofen.android.bblogin.data.pojo.LoginInfo;

import rx.Observable;
import rx.Subscriber;

public class LoginInfoOnSubscribe implements Observable.OnSubscribe<LoginInfo> {
    public final InstitutionSearchPresenter owner;

    public LoginInfoOnSubscribe(InstitutionSearchPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void call(Subscriber<? super LoginInfo> subscriber) {
        try {
            subscriber.onNext(this.owner.getDataProvider().loginInfo());
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
