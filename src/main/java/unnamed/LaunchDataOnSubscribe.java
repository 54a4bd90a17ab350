/*
 * Runs the landing page check when subscribed, on whatever scheduler the chain subscribes on, and
 * turns its result or exception into Rx events.
 */
package unnamed;

import com.melnofen.android.bblaunch.LaunchDataProvider;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the launch code of the landing page configuration, then completes.
 */
public class LaunchDataOnSubscribe implements Observable.OnSubscribe<Integer> {
    public final TosAgreementStore presenter;
    /**
     * Passed unchanged to checkLandingPageConfiguration, which decides its effect.
     */
    public final boolean launchCodeIfExists;

    public LaunchDataOnSubscribe(TosAgreementStore presenter, boolean launchCodeIfExists) {
        this.presenter = presenter;
        this.launchCodeIfExists = launchCodeIfExists;
    }

    @Override
    public void call(Subscriber<? super Integer> subscriber) {
        try {
            LaunchDataProvider dataProvider = TosAgreementStore.launchDataProviderOf(presenter);
            // Emits exactly one value and then completes. If the check throws, onError is sent and
            // no value.
            subscriber.onNext(dataProvider.checkLandingPageConfiguration(launchCodeIfExists));
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
