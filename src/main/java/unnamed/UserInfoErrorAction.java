/*
 * Error end of the login check: the failure is logged under the store's tag, and routing then goes
 * on the same way as for a false result.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

/**
 * A failure to read the logged-in user counts as not logged in.
 */
public class UserInfoErrorAction implements Action1<Throwable> {
    public final TosAgreementStore presenter;

    public UserInfoErrorAction(TosAgreementStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        Logr.error(TosAgreementStore.getTag(), throwable);
        // Same call the success path makes, with false.
        presenter.routeAfterLogin(false);
    }
}
