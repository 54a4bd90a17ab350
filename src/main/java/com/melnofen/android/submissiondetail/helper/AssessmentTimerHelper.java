/*
 * Keeps one process-wide seconds counter for an assessment and forwards each tick on the main
 * thread to at most one registered listener. All state is static, so every caller shares the same
 * timer, listener and flags. The usual order is start, then stopTimer to record the duration, then
 * reset to zero the count so that start can run again. Registering a listener at any point replays
 * the current count at once.
 */
package com.melnofen.android.submissiondetail.helper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssessmentTimerHelper {

    public static Subscription subscription;
    /**
     * Seconds since start, taken from the interval's tick index; the first tick is 0 and is
     * delivered immediately.
     */
    public static long elapsedTime;
    public static TimeChangeListener listener;
    public static long lastTimeDuration;
    /**
     * True from a registration until the next tick reaches a listener; it is passed as the second
     * argument of onTimeChanged.
     */
    public static boolean pendingNotify;

    public static long getElapsedTime() {
        return elapsedTime;
    }

    public static long setElapsedTime(long newElapsedTime) {
        elapsedTime = newElapsedTime;
        return elapsedTime;
    }

    public static TimeChangeListener getListener() {
        return listener;
    }

    public static boolean isPendingNotify() {
        return pendingNotify;
    }

    /**
     * Clears only when the same instance is passed, so an older listener deregistering cannot
     * remove one registered after it.
     */
    public static void deregisterTimeChangeListener(TimeChangeListener _listener) {
        if (_listener == listener) {
            listener = null;
        }
    }

    public static boolean setPendingNotify(boolean newPendingNotify) {
        pendingNotify = newPendingNotify;
        return pendingNotify;
    }

    public static long getLastTimeDuration() {
        return lastTimeDuration;
    }

    /**
     * Replaces any earlier listener. When the count is above zero, the new listener gets the
     * current value right away with true and false as its flags, without waiting up to a second
     * for the next tick.
     */
    public static void registerTimeChangeListener(TimeChangeListener _listener) {
        listener = _listener;
        pendingNotify = true;
        if (listener != null && elapsedTime > 0L) {
            listener.onTimeChanged(elapsedTime, true, false);
        }
    }

    public interface TimeChangeListener {
        void onTimeChanged(long currentTime, boolean fromStart, boolean fromReset);
    }

    public static void reset() {
        stopTimer();
        elapsedTime = 0L;
    }

    public static void start(final boolean fromStart) {
        // Starts only from zero and when no interval is running, so calling start again while
        // running does not add a second interval. After stopTimer without reset, start does nothing.
        if (elapsedTime == 0 && (subscription == null || subscription.isUnsubscribed())) {
            subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e != null) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onNext(Long ticks) {
                            // Ticks 0, 1, 2 arrive at about 0, 1 and 2 seconds after start, so the
                            // tick index is the elapsed count.
                            AssessmentTimerHelper.setElapsedTime(ticks);
                            if (AssessmentTimerHelper.getListener() != null) {
                                AssessmentTimerHelper.getListener().onTimeChanged(
                                        AssessmentTimerHelper.getElapsedTime(),
                                        AssessmentTimerHelper.isPendingNotify(),
                                        fromStart
                                );
                                AssessmentTimerHelper.setPendingNotify(false);
                            }
                        }
                    });
        }
    }

    /**
     * Copies elapsedTime into lastTimeDuration before unsubscribing; elapsedTime keeps its value
     * until reset.
     */
    public static void stopTimer() {
        lastTimeDuration = elapsedTime;
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
