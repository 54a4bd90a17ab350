/*
 * A listener sees a down event that starts a touch, then offset changes carrying the first-scroll
 * and dragging flags, then an up or cancel event carrying the direction of the last change.
 */
package com.melnofen.android.feature.scrollable;

/**
 * Receives the scroll and touch events of a {@link Scrollable} view.
 */
public interface ObservableScrollViewCallbacks {

    /**
     * @param scrollY     current vertical offset in pixels
     * @param firstScroll true for the first change after a touch went down
     * @param dragging    true while a finger is on the view
     */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
