/*
 * Subscriber that ignores values and completion and logs any error under the given text.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

/**
 * Subscriber for work whose outcome nobody waits for: it only logs a failure, with the given
 * message.
 */
public class ErrorLoggingSubscriber extends Subscriber<Object> {
    public final String errorMessage;

    public ErrorLoggingSubscriber(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Logs at debug level, not error level, so failures only appear in debug logs.
        Logr.debug(errorMessage, e);
    }

    @Override
    public void onNext(Object o) {
    }
}
