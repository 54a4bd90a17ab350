/*
 * Plays drawable frames on an ImageView by posting one Runnable to the main-thread Handler.
 * start() resets the index and runs it at once. Each run shows frames[index] and posts itself
 * again after frameDuration. The run after the last frame clears running and calls the listener.
 * stop() clears running and removes pending posts, so a run already queued returns without effect.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a list of drawable frames once on an ImageView, one frame every given number of
 * milliseconds, and tells its listener when the last frame has been shown. Stopping it is silent.
 */
public class BbKitFasterAnimationsContainer {

    public interface OnAnimationStoppedListener {
        void onAnimationStopped();
    }

    public final ImageView imageView;
    public final List<Integer> frames = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int frameDuration;
    public int index;
    public boolean running;
    public OnAnimationStoppedListener listener;

    public final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // With no frames, the first run from start() comes straight here, and the listener
            // fires at once with nothing shown.
            if (index < frames.size()) {
                imageView.setImageResource(frames.get(index++));
                handler.postDelayed(this, frameDuration);
            } else {
                running = false;
                if (listener != null) {
                    listener.onAnimationStopped();
                }
            }
        }
    };

    public BbKitFasterAnimationsContainer(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setOnAnimationStoppedListener(OnAnimationStoppedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the frames; each one is shown for duration milliseconds.
     */
    public void setFrames(@DrawableRes int[] resIds, int duration) {
        // The Runnable reads this list on every run, so new frames set during play take effect
        // from the next run.
        frames.clear();
        if (resIds != null) {
            for (int resId : resIds) {
                frames.add(resId);
            }
        }
        frameDuration = duration;
    }

    public void removeAllFrames() {
        frames.clear();
    }

    public void start() {
        // Dropping any pending post first means a restart never leaves two chains of frames
        // running.
        stop();
        index = 0;
        running = true;
        nextFrame.run();
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(nextFrame);
    }
}
