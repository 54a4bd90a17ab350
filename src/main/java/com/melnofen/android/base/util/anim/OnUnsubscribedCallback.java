/*
 * An Rx Subscription whose unsubscribe sets a public flag and then runs the subclass hook
 * onUnsubscribe; isUnsubscribed just reads that flag.
 */
package com.melnofen.android.base.util.anim;

import rx.Subscription;

public abstract class OnUnsubscribedCallback implements Subscription {
    public boolean unsubscribed;

    @Override
    public final boolean isUnsubscribed() {
        return unsubscribed;
    }

    @Override
    public final void unsubscribe() {
        unsubscribed = true;
        onUnsubscribe();
    }

    public abstract void onUnsubscribe();
}
