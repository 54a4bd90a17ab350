/*
 * Subscriber for the second, network stage of loading the grades. It adds no handling of its own
 * and keeps the RefreshGradesSubscriber that created it, along with that subscriber's presenter.
 */
package unnamed;

import com.melnofen.android.bbgrades.student.GradesFragmentPresenter;
import com.melnofen.android.bbgrades.student.RefreshGradesSubscriber;

/**
 * Subscriber for the network load that follows the cached one; the shared handling of the
 * presenter's grades subscriber renders its result.
 */
public class GradesLoadSubscriber extends GradesFragmentPresenter.GradesSubscriber {
    public final RefreshGradesSubscriber owner;
    public final GradesFragmentPresenter presenter;

    public GradesLoadSubscriber(RefreshGradesSubscriber refreshGradesSubscriber) {
        // the superclass is an inner class of the presenter
        refreshGradesSubscriber.presenter.super();
        this.owner = refreshGradesSubscriber;
        // The presenter is copied from the owner once here, so GradesOfflineRetryAction can reach
        // it without going through the owner.
        this.presenter = refreshGradesSubscriber.presenter;
    }
}
