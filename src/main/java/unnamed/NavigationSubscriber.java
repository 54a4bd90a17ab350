/*
 * Subscriber that passes an Integer result to the landing view's toNavigation. On error it turns
 * on the presenter's offline mode when the viewer classifies the error as offline; otherwise it
 * navigates with null. Either way the error is logged at debug level, and completion does nothing.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

public class NavigationSubscriber extends Subscriber<Integer> {
    public final TosAgreementStore presenter;

    public NavigationSubscriber(TosAgreementStore presenter) {
        this.presenter = presenter;
    }

    @Override // rx.Observer
    public void onCompleted() {
    }

    @Override // rx.Observer
    public void onNext(Integer integer) {
        ((LandingView) TosAgreementStore.viewerOf(this.presenter)).toNavigation(integer);
    }

    @Override // rx.Observer
    public void onError(Throwable e) {
        if (this.presenter.getViewer().isOfflineModeError(e)) {
            this.presenter.setOfflineMode(true);
        } else {
            ((LandingView) TosAgreementStore.getViewerOf(this.presenter)).toNavigation(null);
        }
        Logr.debug(TosAgreementStore.getTag(), e);
    }
}
