/*
 * Error handler for a native login attempt. An Exception is reported to the presenter's viewer
 * along with the showError flag. Every throwable then reaches PerformanceLogger.loginEnd and is
 * logged as an error.
 */
package unnamed;

import com.melnofen.android.bblogin.util.PerformanceLogger;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

public class NativeLoginErrorAction implements Action1<Throwable> {
    public final InstitutionSearchPresenter presenter;
    /**
     * Passed unchanged to onNativeLoginFailed.
     */
    public final boolean showError;

    public NativeLoginErrorAction(InstitutionSearchPresenter institutionSearchPresenter, boolean showError) {
        this.presenter = institutionSearchPresenter;
        this.showError = showError;
    }

    @Override // rx.functions.Action1
    public void call(Throwable throwable) {
        // Null and non-Exception throwables, such as Errors, skip the viewer callback but still
        // reach loginEnd and the log call below.
        if (throwable != null && (throwable instanceof Exception)) {
            this.presenter.getViewer().onNativeLoginFailed((Exception) throwable, this.showError);
        }
        PerformanceLogger.loginEnd();
        Logr.error("LoginFragmentPresenter", "native login failed", throwable);
    }
}
