/*
 * Lets callers observe and drive a vertical scroller without knowing its view type;
 * ObservableScrollView implements it by delegating to a ScrollDispatcher.
 */
package com.melnofen.android.feature.scrollable;

/**
 * A vertically scrolling view that reports its offset to {@link ObservableScrollViewCallbacks}.
 */
public interface Scrollable {

    void addScrollViewCallbacks(ObservableScrollViewCallbacks callbacks);

    void removeScrollViewCallbacks(ObservableScrollViewCallbacks callbacks);

    /**
     * Vertical offset in pixels before the last change.
     */
    int getPrevScrollY();

    /**
     * Vertical offset in pixels from the top of the content.
     */
    int getCurrentScrollY();

    /**
     * Scrolls by the given pixels; negative values scroll towards the top.
     */
    void scrollVerticallyBy(int y);
}
