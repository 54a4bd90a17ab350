/*
 * Turns clicks on one view into an Observable that emits null per click; subscribing installs the
 * click listener and unsubscribing removes it again.
 */
package com.melnofen.android.appkit.navigation.controls;

import android.view.View;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class MenuClickOnSubscribe implements Observable.OnSubscribe<Void> {

    public final View clickableView;

    public MenuClickOnSubscribe(final View clickableView) {
        this.clickableView = clickableView;
    }

    @Override
    public void call(final Subscriber<? super Void> subscriber) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(null);
                }
            }
        };

        // Replaces any listener already on the view, so only the latest subscriber receives
        // clicks.
        clickableView.setOnClickListener(onClickListener);

        // MainThreadSubscription runs onUnsubscribe on the main thread, where view listeners are
        // changed.
        subscriber.add(new MainThreadSubscription() {
            @Override public void onUnsubscribe() {
                clickableView.setOnClickListener(null);
            }
        });
    }
}
