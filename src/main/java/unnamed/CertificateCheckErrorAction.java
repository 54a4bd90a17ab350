/*
 * Error branch of the certificate check. It only logs the failure, and the launch continues
 * unaffected.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

/**
 * Only logs a failed certificate check.
 */
public class CertificateCheckErrorAction implements Action1<Throwable> {
    public final TosAgreementStore presenter;

    public CertificateCheckErrorAction(TosAgreementStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        Logr.error(TosAgreementStore.getTag(), throwable);
    }
}
