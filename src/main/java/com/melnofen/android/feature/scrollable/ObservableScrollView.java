package com.melnofen.android.feature.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView that reports its vertical offset and touch events to its callbacks.
 */
public class ObservableScrollView extends ScrollView implements Scrollable {

    public final List<ObservableScrollViewCallbacks> callbacksList = new ArrayList<>();
    public int prevScrollY;
    public int scrollY;
    public boolean firstScroll;
    public boolean dragging;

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
        prevScrollY = scrollY;
        scrollY = t;
        for (ObservableScrollViewCallbacks callbacks : new ArrayList<>(callbacksList)) {
            callbacks.onScrollChanged(scrollY, firstScroll, dragging);
        }
        firstScroll = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down event is seen here, because a child may consume it before onTouchEvent.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            firstScroll = dragging = true;
            for (ObservableScrollViewCallbacks callbacks : new ArrayList<>(callbacksList)) {
                callbacks.onDownMotionEvent();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            firstScroll = dragging = false;
            ScrollState state = prevScrollY < scrollY ? ScrollState.UP
                    : prevScrollY > scrollY ? ScrollState.DOWN : ScrollState.STOP;
            for (ObservableScrollViewCallbacks callbacks : new ArrayList<>(callbacksList)) {
                callbacks.onUpOrCancelMotionEvent(state);
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void addScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        callbacksList.add(callbacks);
    }

    @Override
    public void removeScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        callbacksList.remove(callbacks);
    }

    @Override
    public int getPrevScrollY() {
        return prevScrollY;
    }

    @Override
    public int getCurrentScrollY() {
        return scrollY;
    }

    @Override
    public void scrollVerticallyBy(int y) {
        scrollBy(0, y);
    }
}
