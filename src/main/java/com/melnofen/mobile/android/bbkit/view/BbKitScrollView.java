/*
 * A ScrollView whose scrolling can be switched off, and which reports scroll changes and detects
 * when scrolling has stopped. The scrollable flag gates touch interception and down/move handling.
 * Stop detection is a polling loop: startScrollTask records scrollY and posts the shared task, and
 * checkForStopped either fires the stop listener or records the new position and reposts. Nothing
 * in this class starts the loop, so callers must invoke startScrollTask themselves.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

public class BbKitScrollView extends ScrollView {
    public boolean scrollable = true;

    public BbKitScrollView(Context context) {
        this(context, null);
    }

    public BbKitScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        // When scrolling is off, this never intercepts, so children keep receiving the whole
        // gesture.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {

        // Only down and move are blocked; up, cancel and other actions still reach the ScrollView
        // so a gesture can finish normally.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                return scrollable && super.onTouchEvent(ev);
        }

        return super.onTouchEvent(ev);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public interface OnScrollStoppedListener {
        void onScrollStopped();
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    public OnScrollChangedListener onScrollChangedListener;
    public OnScrollStoppedListener onScrollStoppedListener;

    /**
     * Delay in milliseconds between polls; a stop is reported only once scrollY stays the same
     * across a full interval.
     */
    public int scrollStopDelay = 100;
    public int lastScrollY;
    public Runnable scrollTask;

    public void startScrollTask() {
        lastScrollY = getScrollY();
        postDelayed(getScrollTask(), scrollStopDelay);
    }

    public void checkForStopped() {
        int scrollY = getScrollY();
        // Example: lastScrollY 400 and scrollY 380 give 20, so it records 380 and polls again; if
        // the next poll also reads 380, the difference is 0 and the listener fires, ending the
        // loop.
        if (lastScrollY - scrollY == 0) {//has stopped
            if (onScrollStoppedListener != null) {
                onScrollStoppedListener.onScrollStopped();
            }
        } else {
            lastScrollY = getScrollY();
            postDelayed(getScrollTask(), scrollStopDelay);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    public void setOnScrollStoppedListener(OnScrollStoppedListener onScrollStoppedListener) {
        this.onScrollStoppedListener = onScrollStoppedListener;
    }

    /**
     * Created lazily and then reused, so every post schedules the same Runnable instance.
     */
    public Runnable getScrollTask() {
        if(scrollTask == null){
            scrollTask = new Runnable() {
                @Override
                public void run() {
                    checkForStopped();
                }
            };
        }
        return scrollTask;
    }


}
