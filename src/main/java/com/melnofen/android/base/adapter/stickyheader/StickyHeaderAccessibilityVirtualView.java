/*
 * FrameLayout that lets an optional ExploreByTouchHelper handle hover and key events before normal
 * dispatch. If no helper is set or the helper does not consume an event, the frame's usual
 * handling runs. Focus changes are passed to the helper as well. Setting a helper also installs it
 * as the view's accessibility delegate. The drag, touch and accessibility-event overrides only
 * call through to super.
 */
package com.melnofen.android.base.adapter.stickyheader;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ExploreByTouchHelper;

public class StickyHeaderAccessibilityVirtualView extends FrameLayout {

    public ExploreByTouchHelper touchHelper;

    public StickyHeaderAccessibilityVirtualView(Context context) {
        super(context);
    }

    public StickyHeaderAccessibilityVirtualView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderAccessibilityVirtualView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchDragEvent(DragEvent event) {
        return super.dispatchDragEvent(event);
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        // Short-circuits: the frame handles the hover only when no helper is set or the helper
        // returns false.
        return (null != touchHelper && touchHelper.dispatchHoverEvent(event))
                || super.dispatchHoverEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Same order for key events, so the helper gets the first chance to act on a key.
        return (null != touchHelper && touchHelper.dispatchKeyEvent(event))
                || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return super.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // The frame updates its own focus state first, then the helper is told.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (null != touchHelper) {
            touchHelper.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        }
    }

    public void setExploreByTouchHelper(ExploreByTouchHelper helper) {
        touchHelper = helper;
        // Passing null clears the field so events fall back to normal dispatch, but any delegate
        // installed earlier stays on the view.
        if (null != helper) {
            ViewCompat.setAccessibilityDelegate(this, helper);
        }
    }
}
