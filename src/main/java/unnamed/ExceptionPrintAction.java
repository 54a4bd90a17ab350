/*
 * An Rx error action that prints stack traces for Exception instances only; other Throwables are
 * ignored.
 */
package unnamed;

import rx.functions.Action1;

public class ExceptionPrintAction implements Action1<Throwable> {
    @Override
    public void call(final Throwable throwable) {
        if (throwable instanceof Exception) {
            ((Exception) throwable).printStackTrace();
        }
    }
}
