/*
 * Error handler for cookie verification. An Exception is reported to the presenter's viewer, and
 * every throwable then reaches PerformanceLogger.verifyCookiesEnd.
 */
package unnamed;

import com.melnofen.android.bblogin.util.PerformanceLogger;

import rx.functions.Action1;

public class VerifyCookiesErrorAction implements Action1<Throwable> {
    public final InstitutionSearchPresenter presenter;

    public VerifyCookiesErrorAction(InstitutionSearchPresenter institutionSearchPresenter) {
        this.presenter = institutionSearchPresenter;
    }

    @Override // rx.functions.Action1
    public void call(Throwable throwable) {
        // Null and non-Exception throwables, such as Errors, skip the viewer callback but still
        // reach verifyCookiesEnd.
        if (throwable != null && (throwable instanceof Exception)) {
            this.presenter.getViewer().onVerifyCookiesFailed((Exception) throwable);
        }
        PerformanceLogger.verifyCookiesEnd();
    }
}
