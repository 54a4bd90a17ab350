/*
 * A ScrollView that passes its vertical offset changes and touch events to a private
 * ScrollDispatcher, which tracks the offset and drag state and notifies every registered callback.
 * The Scrollable methods add or remove callbacks and read the offsets back from that same
 * dispatcher. The framework calls onInterceptTouchEvent before onTouchEvent, so the dispatcher
 * sees a down event even when a child consumes it.
 */
package com.melnofen.android.feature.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical offset and touch events to its callbacks.
 */
public class ObservableScrollView extends ScrollView implements Scrollable {

    /**
     * One dispatcher per view holds both the callbacks and the last two offsets, so the getters
     * return what the scroll handler last wrote.
     */
    private final ScrollDispatcher dispatcher = new ScrollDispatcher();

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        dispatcher.onScrollChanged(t);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The dispatcher sees the event first, but its result is not used: interception stays with
        // ScrollView.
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
        scrollBy(0, y);
    }
}
