/*
 * A RelativeLayout with one public flag that switches it between normal touch handling and
 * swallowing input. When the flag is set, every event is intercepted before the children see it
 * and is then reported as not handled, so it goes back up to the parent.
 */
package com.melnofen.android.feature.vertical.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Root of a vertical content fragment. While set to intercept and not handle, it takes every touch
 * away from its children without consuming it, so an inactive page gets no input.
 */
public class VerticalContentViewGroup extends RelativeLayout {

    /**
     * Public, and also settable through setInterceptAndNotHandle; it is false by default, so the
     * layout behaves as a plain RelativeLayout until it is set.
     */
    public boolean interceptAndNotHandle;

    public VerticalContentViewGroup(Context context) {
        super(context);
    }

    public VerticalContentViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalContentViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInterceptAndNotHandle(boolean interceptAndNotHandle) {
        this.interceptAndNotHandle = interceptAndNotHandle;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptAndNotHandle || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !interceptAndNotHandle && super.onTouchEvent(event);
    }
}
