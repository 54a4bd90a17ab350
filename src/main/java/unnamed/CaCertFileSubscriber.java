/*
 * Consumes the result of CaCertFileOnSubscribe. A successful copy hands the file to the presenter
 * for registration, and a failure is logged and reported to the viewer.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.File;

import rx.Subscriber;

/**
 * Registers the copied CA certificate file, which continues the routing; a failed copy ends the
 * launch.
 */
public class CaCertFileSubscriber extends Subscriber<File> {
    public final TosAgreementStore presenter;
    public final File caFile;

    public CaCertFileSubscriber(TosAgreementStore presenter, File caFile) {
        this.presenter = presenter;
        this.caFile = caFile;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logr.error(TosAgreementStore.getTag(), "failed to copy the CA certificate file", e);
        // A failed copy never reaches registerCertFile. The viewer's onError is the only outcome.
        presenter.getViewer().onError();
    }

    @Override
    public void onNext(File file) {
        // Registers the constructor's caFile, not the emitted argument. The two match when both
        // objects are built with the same file.
        presenter.registerCertFile(caFile);
    }
}
