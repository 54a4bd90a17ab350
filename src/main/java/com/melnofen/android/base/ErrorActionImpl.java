/*
 * Rx error action that prints every throwable's stack trace, then passes it to the subclass's
 * handleError.
 */
package com.melnofen.android.base;

import rx.functions.Action1;

public abstract class ErrorActionImpl implements Action1<Throwable> {

    @Override
    public final void call(Throwable throwable) {
        throwable.printStackTrace();
        handleError(throwable);
    }

    public abstract void handleError(Throwable throwable);
}
