/*
 * Turns a ViewPropertyAnimator's listener callbacks into an rx Observable. Each subscription
 * installs a listener that filters the four callbacks down to the chosen event and passes the
 * animation to onNext. It never calls onCompleted, so the stream lasts until it is unsubscribed.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import com.melnofen.android.base.util.anim.AnimationEvent;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the animator each time the given AnimationEvent (START, END, REPEAT or CANCEL) happens on
 * a ViewPropertyAnimator; unsubscribing removes the listener.
 */
public class AnimatorEventOnSubscribe implements Observable.OnSubscribe<Animator> {
    public final ViewPropertyAnimator animator;
    public final int event;

    public AnimatorEventOnSubscribe(ViewPropertyAnimator animator, int event) {
        this.animator = animator;
        this.event = event;
    }

    @Override
    public void call(final Subscriber<? super Animator> subscriber) {
        // ViewPropertyAnimator holds one listener, so this replaces any earlier one, and a later
        // setListener replaces this one.
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                emit(AnimationEvent.START, animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                emit(AnimationEvent.END, animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                emit(AnimationEvent.REPEAT, animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                emit(AnimationEvent.CANCEL, animation);
            }

            private void emit(int happened, Animator animation) {
                // Events after unsubscribing are dropped, even while the listener is still
                // attached.
                if (happened == event && !subscriber.isUnsubscribed()) {
                    subscriber.onNext(animation);
                }
            }
        });
        subscriber.add(new UnsubscribeCallback(this, () -> animator.setListener(null)));
    }
}
