/*
 * Offers the same Scrollable contract as ObservableListView, but takes the offset from
 * RecyclerView's onScrolled deltas instead of row heights. Touch and intercept events go to the
 * ScrollDispatcher before RecyclerView handles them. scrollVerticallyBy scrolls with no horizontal
 * movement.
 */
package com.melnofen.android.feature.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that reports its vertical offset and touch events to its callbacks.
 */
public class ObservableRecyclerView extends RecyclerView implements Scrollable {

    private final ScrollDispatcher dispatcher = new ScrollDispatcher();

    public ObservableRecyclerView(Context context) {
        super(context);
    }

    public ObservableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // The offset is the sum of the deltas; at the top it is 0 again, whatever data changes did
        // to the sum.
        dispatcher.onScrollChanged(canScrollVertically(-1) ? dispatcher.scrollY + dy : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The dispatcher sees the event first; the RecyclerView's own result is returned.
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
        // RecyclerView's scrollBy goes through its layout manager and ends in onScrolled, which
        // updates the dispatched offset.
        scrollBy(0, y);
    }
}
