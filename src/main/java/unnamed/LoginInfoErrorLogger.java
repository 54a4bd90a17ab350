/*
 * An RxJava error callback that logs a failed LoginInfo fetch, with its throwable, under a fixed
 * login presenter tag.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

public class LoginInfoErrorLogger implements Action1<Throwable> {
    public LoginInfoErrorLogger(final InstitutionSearchPresenter institutionSearchPresenter) {
    }

    @Override
    public void call(final Throwable t) {
        Logr.error("LoginFragmentPresenter", "Get LoginInfo failed.", t);
    }
}
