/*
 * Wraps a ViewPropertyAnimator as an Observable that emits the target view when the animation ends
 * and then completes. Subscribing installs the listener and starts the animator.
 */
package com.melnofen.android.appkit.navigation.controls;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import rx.Observable;
import rx.Subscriber;

public class ViewAnimatorAfterCompleteOnSubscribe<V extends View> implements Observable.OnSubscribe<V> {

    public final ViewPropertyAnimator animator;
    public final V targetView;

    public ViewAnimatorAfterCompleteOnSubscribe(ViewPropertyAnimator animator, V targetView) {
        this.animator = animator;
        this.targetView = targetView;
    }

    @Override public void call(final Subscriber<? super V> subscriber) {

        AnimatorListenerAdapter animatorListenerAdapter = new AnimatorListenerAdapter() {
            // onAnimationEnd also fires after a cancel, so a cancelled animation still emits the
            // view.
            @Override public void onAnimationEnd(Animator animation) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(targetView);
                }
                // Completion is sent even after unsubscribing; only the onNext is skipped.
                subscriber.onCompleted();
            }
        };

        // setListener replaces any listener already on this animator, so only the latest
        // subscriber is notified.
        animator.setListener(animatorListenerAdapter);
        animator.start();
    }
}
