/*
 * Rx callback that stores the received InstitutionalPolicy on the presenter, calls
 * refreshTos(true), then marks the end of the verifyCookies measurement in PerformanceLogger.
 */
package unnamed;

import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.android.bblogin.util.PerformanceLogger;

import rx.functions.Action1;

public class CookieVerifyAction implements Action1<InstitutionalPolicy> {
    public final InstitutionSearchPresenter presenter;

    public CookieVerifyAction(InstitutionSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(InstitutionalPolicy institutionalPolicy) {
        presenter.institutionalPolicy = institutionalPolicy;
        presenter.refreshTos(true);
        PerformanceLogger.verifyCookiesEnd();
    }
}
