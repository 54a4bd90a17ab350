/*
 * Retry action for the offline message of the grades screen. It finds the presenter behind
 * whichever grades subscriber it was given and starts the whole load over.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbgrades.student.GradesFragmentPresenter;
import com.melnofen.android.bbgrades.student.RefreshGradesSubscriber;

/**
 * Retry hook that loads the grades again, cache first, through the subscriber's presenter.
 */
public class GradesOfflineRetryAction implements OfflineMsgViewer.RetryAction {
    /**
     * Held as the base type because the subscriber of either load can be passed in.
     */
    public final GradesFragmentPresenter.GradesSubscriber retryTarget;

    public GradesOfflineRetryAction(GradesFragmentPresenter.GradesSubscriber retryTarget) {
        this.retryTarget = retryTarget;
    }

    @Override
    public void retry() {
        // The two loads' subscribers are the only kinds of grades subscriber.
        GradesFragmentPresenter presenter = retryTarget instanceof RefreshGradesSubscriber
                ? ((RefreshGradesSubscriber) retryTarget).presenter
                : ((GradesLoadSubscriber) retryTarget).presenter;
        // Whichever subscriber was given, the same presenter method runs. Any other
        // GradesSubscriber subclass would fail the cast to GradesLoadSubscriber with a
        // ClassCastException.
        presenter.loadGrades();
    }
}
