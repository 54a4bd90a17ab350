/*
 * RxJava error callback that writes each received Throwable to the debug log under the tag
 * "LoginFragmentPresenter".
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

public class LoginErrorLogger implements Action1<Throwable> {
    public LoginErrorLogger(InstitutionSearchPresenter institutionSearchPresenter) {
    }

    @Override
    public void call(Throwable error) {
        // Errors are only logged here, so the stream they came from gets no further recovery.
        Logr.debug("LoginFragmentPresenter", error);
    }
}
