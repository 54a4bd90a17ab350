/*
 * Turns the start, end, repeat and cancel events of a view's property animator into RxJava
 * Observables. Each factory takes either the given ViewPropertyAnimator or the one returned by
 * view.animate(). It wraps that animator in an AnimatorEventOnSubscribe tagged with an
 * AnimationEvent code and hands it to Observable.create. Nothing is attached until someone
 * subscribes, which is why results carry @CheckResult, and each subscription runs that OnSubscribe
 * again.
 */
package com.melnofen.android.base.util.anim;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import rx.Observable;

import unnamed.AnimatorEventOnSubscribe;

/**
 * Rx-ified ViewPropertyAnimator Events
 */
public final class RxViewPropertyAnimator {

    /**
     * Emits the animator for cancel events of the animator belonging to this view.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @SuppressWarnings("NewApi")
    @CheckResult
    @NonNull
    public static Observable<Animator> cancels(@NonNull final View view) {
        // view.animate() runs when the Observable is built, not at subscribe time, so the animator
        // observed is fixed here even if subscription happens much later.
        return Observable.create(new AnimatorEventOnSubscribe(view.animate(), AnimationEvent.CANCEL));
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @SuppressWarnings("NewApi")
    @CheckResult
    @NonNull
    public static Observable<Animator> ends(@NonNull final View view) {
        return Observable.create(new AnimatorEventOnSubscribe(view.animate(), AnimationEvent.END));
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @CheckResult
    @NonNull
    public static Observable<Animator> repeats(@NonNull final View view) {
        return Observable.create(new AnimatorEventOnSubscribe(view.animate(), AnimationEvent.REPEAT));
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @SuppressWarnings("NewApi")
    @CheckResult
    @NonNull
    public static Observable<Animator> starts(@NonNull final View view) {
        return Observable.create(new AnimatorEventOnSubscribe(view.animate(), AnimationEvent.START));
    }

    /**
     * Same as the View overload, but for an animator the caller already holds, for example one
     * obtained earlier from view.animate().
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @SuppressWarnings("NewApi")
    @CheckResult
    @NonNull
    public static Observable<Animator> cancels(@NonNull final ViewPropertyAnimator animator) {
        return Observable.create(new AnimatorEventOnSubscribe(animator, AnimationEvent.CANCEL));
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @SuppressWarnings("NewApi")
    @CheckResult
    @NonNull
    public static Observable<Animator> ends(@NonNull final ViewPropertyAnimator animator) {
        return Observable.create(new AnimatorEventOnSubscribe(animator, AnimationEvent.END));
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @CheckResult
    @NonNull
    public static Observable<Animator> repeats(@NonNull final ViewPropertyAnimator animator) {
        return Observable.create(new AnimatorEventOnSubscribe(animator, AnimationEvent.REPEAT));
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @SuppressWarnings("NewApi")
    @CheckResult
    @NonNull
    public static Observable<Animator> starts(@NonNull final ViewPropertyAnimator animator) {
        return Observable.create(new AnimatorEventOnSubscribe(animator, AnimationEvent.START));
    }
}
