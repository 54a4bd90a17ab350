/*
 * Success end of the login check: the Boolean emitted by UserInfoOnSubscribe goes unchanged to the
 * store's routeAfterLogin, which picks the next screen.
 */
package unnamed;

import rx.functions.Action1;

/**
 * Routes by whether a user is logged in with agreed terms: to the navigation when one is, otherwise
 * to the login.
 */
public class UserInfoAction implements Action1<Boolean> {
    public final TosAgreementStore presenter;

    public UserInfoAction(TosAgreementStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Boolean loggedIn) {
        presenter.routeAfterLogin(loggedIn);
    }
}
