/*
 * Read-only view of the pull offsets, which the layout hands to its header on each move, release
 * and refresh start.
 */
package com.melnofen.mobile.android.bbkit.view.refreshview.indicator;

/**
 * The pull offsets of a SmoothRefreshLayout, in pixels from the rest position.
 */
public interface IIndicator {
    int getCurrentPos();

    int getLastPos();

    /**
     * How far the content has to be pulled for a release to refresh.
     */
    int getOffsetToRefresh();

    /**
     * True on the move that took the content off its rest position.
     */
    boolean hasJustLeftStartPosition();
}
