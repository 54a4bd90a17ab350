/*
 * An RxJava error action that reports a failed institution search for the captured query to the
 * presenter's viewer, then ends the search's performance timing.
 */
package unnamed;

import com.melnofen.android.bblogin.util.PerformanceLogger;

import rx.functions.Action1;

public class InstitutionSearchFailureAction implements Action1<Exception> {

    public final InstitutionSearchPresenter presenter;
    public final CharSequence query;

    public InstitutionSearchFailureAction(final InstitutionSearchPresenter presenter,
                                          final CharSequence query) {

        this.presenter = presenter;
        this.query = query;
    }

    @Override
    public void call(final Exception e) {
        //noinspection ConstantConditions
        presenter.getViewer().onInstitutionSearchFailed(query, e);

        // Logged after the viewer is notified, so the timed span includes the failure callback.
        PerformanceLogger.institutionSearchEnd();
    }
}
