package com.melnofen.mobile.android.bbkit.drawable;

import android.graphics.drawable.AnimationDrawable;

/**
 * Animation drawable that notifies listeners when its animation starts and finishes.
 */
@Deprecated
public abstract class BbAnimationDrawable extends AnimationDrawable {

    /*
     * The short animation time (300 ms).
     */
    public static final int ANIMATION_DURATION_SHORT = 300;

    /*
     * The long animation time (500 ms).
     */
    public static final int ANIMATION_DURATION_LONG = 500;

    /*
     * Indicates whether the drawable is running.
     */
    public boolean running = false;

    /**
     * Either listener may be null; it is checked before each call.
     */
    public AnimationDrawableStartedListener startedListener;
    public AnimationDrawableFinishedListener finishedListener;

    /**
     * The listener interface for receiving signals from the animation drawable.
     */
    public interface AnimationDrawableStartedListener {

        /**
         * Handles the signal from the animation drawable.
         */
        public void onAnimationStarted();
    }

    /**
     * The listener interface for receiving signals from the animation drawable.
     */
    public interface AnimationDrawableFinishedListener {

        /**
         * Handles the signal from the animation drawable.
         */
        public void onAnimationFinished();
    }

    /**
     * The listener interface for receiving signals from the animation drawable.
     */
    public interface AnimationDrawableFailedListener {

        /**
         * Handles the signal from the animation drawable.
         */
        public void onAnimationFailed();
    }

    /**
     * Returns true if the drawable is being animated.
     *
     * @return true, if is animating
     */
    public boolean animating() {
        return running;
    }

    /**
     * AnimationDrawable has no end callback, so the end is detected when the last frame is
     * selected while running.
     */
    @Override
    public boolean selectDrawable(int idx) {
        boolean selected = super.selectDrawable(idx);
        // Clearing running before notifying lets the listener restart the animation without it
        // being marked stopped afterwards.
        if (running && idx == getNumberOfFrames() - 1) {
            running = false;
            if (finishedListener != null) {
                finishedListener.onAnimationFinished();
            }
        }

        return selected;
    }

    /**
     * Sets the animation finish listener.
     *
     * @param listener the new animation finish listener
     */
    public void setAnimationFinishListener(AnimationDrawableFinishedListener listener) {
        finishedListener = listener;
    }

    /**
     * Sets the animation started listener.
     *
     * @param startListener The listener that will be called at animation start
     */
    public void setAnimationStartedListener(AnimationDrawableStartedListener startListener) {
        startedListener = startListener;
    }

    /**
     * The started listener fires before super.start, and before running is set, so it sees the
     * previous state.
     */
    @Override
    public void start() {
        if (startedListener != null) {
            startedListener.onAnimationStarted();
        }
        running = true;
        super.start();
    }

    @Override
    public void stop() {
        // Stopping clears running without calling the finished listener, so a stopped animation
        // never reports finishing.
        running = false;
        super.stop();
    }
}
