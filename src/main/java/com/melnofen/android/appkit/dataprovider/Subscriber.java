/*
 * Adapts an RxJava subscriber to Event delivery: onNext unpacks topic and message into recv,
 * errors are only logged, and completion is ignored.
 */
package com.melnofen.android.appkit.dataprovider;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

public abstract class Subscriber extends rx.Subscriber<Event> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(final Throwable e) {
        Logr.warn("rn.Subscriber", e);
    }

    @Override
    public void onNext(final Event event) {
        recv(event.getTopic(), event.getMessage());
    }

    public abstract void recv(final String topic, final Message message);
}
