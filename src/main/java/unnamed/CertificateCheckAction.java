/*
 * Checks the CA certificate file reported by the check and logs it when it is absent from disk.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.File;

import rx.functions.Action1;

/**
 * Logs a CA certificate file that is missing from its destination.
 */
public class CertificateCheckAction implements Action1<File> {
    public final TosAgreementStore presenter;

    public CertificateCheckAction(TosAgreementStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(File caFile) {
        // An existing file is passed over silently. Only a missing one leaves a trace in the log.
        if (!caFile.exists()) {
            Logr.error(TosAgreementStore.getTag(), "CA certificate file is missing: " + caFile);
        }
    }
}
