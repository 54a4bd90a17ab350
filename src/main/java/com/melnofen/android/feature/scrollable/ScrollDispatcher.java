/*
 * Keeps the last two vertical offsets and the touch flags of one view, and passes each event to
 * every registered callback. A down event sets firstScroll and dragging. The next offset change
 * reports firstScroll as true once and then clears it. An up or cancel clears both flags and
 * derives the direction from the last two offsets.
 */
package com.melnofen.android.feature.scrollable;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The callbacks and scroll state of a {@link Scrollable} view, which passes its scroll and touch
 * events on to here.
 */
class ScrollDispatcher {

    final List<ObservableScrollViewCallbacks> callbacksList = new ArrayList<>();
    int prevScrollY;
    int scrollY;
    boolean firstScroll;
    boolean dragging;

    void onScrollChanged(int newScrollY) {
        // After a change from 100 to 140, prevScrollY is 100 and scrollY is 140.
        prevScrollY = scrollY;
        scrollY = newScrollY;
        // Iterating over a copy lets a callback add or remove callbacks during the call without a
        // ConcurrentModificationException.
        for (ObservableScrollViewCallbacks callbacks : new ArrayList<>(callbacksList)) {
            callbacks.onScrollChanged(scrollY, firstScroll, dragging);
        }
        // Cleared after notifying, so only the first change after a down carries true.
        firstScroll = false;
    }

    /**
     * Called from onInterceptTouchEvent, where the down event is seen, because a child may consume
     * it before onTouchEvent.
     */
    void onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            firstScroll = dragging = true;
            for (ObservableScrollViewCallbacks callbacks : new ArrayList<>(callbacksList)) {
                callbacks.onDownMotionEvent();
            }
        }
    }

    void onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            firstScroll = dragging = false;
            // Compares only the last two offsets: prev 100 and current 140 gives UP, 140 and 100
            // gives DOWN, and equal values give STOP.
            ScrollState state = prevScrollY < scrollY ? ScrollState.UP
                    : prevScrollY > scrollY ? ScrollState.DOWN : ScrollState.STOP;
            for (ObservableScrollViewCallbacks callbacks : new ArrayList<>(callbacksList)) {
                callbacks.onUpOrCancelMotionEvent(state);
            }
        }
    }
}
