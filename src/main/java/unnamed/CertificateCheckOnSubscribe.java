/*
 * Looks up where the CA certificate is expected on disk and emits that path once. It does not
 * check whether the file exists.
 */
package unnamed;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.util.BbCertificateUtil;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the destination CA certificate file, then completes.
 */
public class CertificateCheckOnSubscribe implements Observable.OnSubscribe<File> {
    public final TosAgreementStore presenter;

    public CertificateCheckOnSubscribe(TosAgreementStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super File> subscriber) {
        try {
            // The path is computed from the application instance and the CA asset id. A lookup
            // that throws is passed to onError, and nothing is emitted.
            subscriber.onNext(BbCertificateUtil.getDestCaFile(BbBaseApplication.getInstance(), BbCertificateUtil.getCaAssetId()));
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
