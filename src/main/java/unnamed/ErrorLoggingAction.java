/*
 * Logs each Throwable it receives at error level under TosAgreementStore's tag; the store passed
 * to the constructor is not kept.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

public class ErrorLoggingAction implements Action1<Throwable> {
    public ErrorLoggingAction(TosAgreementStore tosAgreementStore) {
    }

    @Override
    public void call(Throwable throwable) {
        Logr.error(TosAgreementStore.getTag(), throwable);
    }
}
