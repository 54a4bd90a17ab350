/*
 * An Rx error action that only passes each throwable to Logr.debug under TosAgreementStore.TAG.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

public class LogErrorAction implements Action1<Throwable> {
    @Override
    public void call(final Throwable throwable) {
        Logr.debug(TosAgreementStore.TAG, throwable);
    }
}
