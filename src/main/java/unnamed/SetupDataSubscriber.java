/*
 * Ends the setup stream from SetupDataOnSubscribe: completion and values are ignored, and an error
 * is only written to the log under the store's tag.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

/**
 * Only logs a failed setup.
 */
public class SetupDataSubscriber extends Subscriber<Void> {
    public final TosAgreementStore presenter;

    public SetupDataSubscriber(TosAgreementStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logr.error(TosAgreementStore.getTag(), "failed to set up the user's data", e);
    }

    @Override
    public void onNext(Void unused) {
    }
}
