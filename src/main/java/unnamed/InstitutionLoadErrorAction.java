/*
 * Error action that only logs the throwable with a fixed tag and message; nothing is rethrown.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

public class InstitutionLoadErrorAction implements Action1<Throwable> {

    public InstitutionLoadErrorAction(InstitutionSearchPresenter presenter) {
    }

    @Override // rx.functions.Action1
    public void call(Throwable throwable) {
        Logr.error("LoginFragmentPresenter", "failed to notify institution loaded", throwable);
    }
}
