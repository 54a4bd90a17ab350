/*
 * Feeds a ScrollDispatcher from two sources. The list's own scroll listener turns the first
 * visible position into a pixel offset. The intercept and touch overrides pass each MotionEvent to
 * the dispatcher before the ListView handles it. childHeights is filled as rows come into view and
 * keyed by adapter position. The Scrollable methods read the offsets from the dispatcher and
 * scroll through scrollListBy.
 */
package com.melnofen.android.feature.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that reports its vertical offset and touch events to its callbacks. A ListView has no
 * scroll offset of its own, so the offset is summed from the heights of the rows above the first
 * visible one, as far as they have been seen.
 */
public class ObservableListView extends ListView implements Scrollable {

    private final ScrollDispatcher dispatcher = new ScrollDispatcher();
    /**
     * Adapter position to the last measured row height in pixels; positions not yet seen are
     * absent.
     */
    public final SparseIntArray childHeights = new SparseIntArray();

    public ObservableListView(Context context) {
        super(context);
        init();
    }

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ObservableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // AbsListView holds a single scroll listener, so another setOnScrollListener call on this
        // view would replace this one and the offset would stop updating.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                onListScrolled(firstVisibleItem);
            }
        });
    }

    private void onListScrolled(int firstVisibleItem) {
        // With no rows laid out there is nothing to measure, and the offset is left as it was.
        if (getChildCount() == 0) {
            return;
        }
        // Records the current height of every visible row under its adapter position.
        for (int i = 0; i < getChildCount(); i++) {
            childHeights.put(firstVisibleItem + i, getChildAt(i).getHeight());
        }
        View firstChild = getChildAt(0);
        int offset = 0;
        for (int position = 0; position < firstVisibleItem; position++) {
            // A row not seen yet counts with the height of the first visible row.
            offset += childHeights.get(position, firstChild.getHeight());
        }
        // Example: first visible position 2, seen heights 100 and 120 above it, first row's top at
        // -30: offset 220, scroll 220 - (-30) = 250 pixels.
        int newScrollY = offset - firstChild.getTop();
        // Only a changed value is dispatched, so a pass that reports the same position and top
        // sends nothing.
        if (newScrollY != dispatcher.scrollY) {
            dispatcher.onScrollChanged(newScrollY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The dispatcher sees the event first; the ListView's own result is what is returned.
        dispatcher.onInterceptTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        dispatcher.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    @Override
    public void addScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        dispatcher.callbacksList.add(callbacks);
    }

    @Override
    public void removeScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        dispatcher.callbacksList.remove(callbacks);
    }

    @Override
    public int getPrevScrollY() {
        return dispatcher.prevScrollY;
    }

    @Override
    public int getCurrentScrollY() {
        return dispatcher.scrollY;
    }

    @Override
    public void scrollVerticallyBy(int y) {
        // y is in pixels and goes to scrollListBy unchanged.
        scrollListBy(y);
    }
}
