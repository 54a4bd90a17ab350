/*
 * Copies the CA certificate through the presenter's attached view and emits the copied file once.
 * Any failure goes to the subscriber instead.
 */
package unnamed;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

/**
 * Copies the bundled CA certificate file to its destination, then completes.
 */
public class CaCertFileOnSubscribe implements Observable.OnSubscribe<File> {
    public final TosAgreementStore presenter;
    public final File caFile;

    public CaCertFileOnSubscribe(TosAgreementStore presenter, File caFile) {
        this.presenter = presenter;
        this.caFile = caFile;
    }

    @Override
    public void call(Subscriber<? super File> subscriber) {
        try {
            ((LandingView) TosAgreementStore.attachedViewerOf(presenter)).copyCaCertFile(caFile);
            // Emits the same File the constructor received, and only after the copy returned
            // without throwing.
            subscriber.onNext(caFile);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
