/*
 * FrameLayout that passes hover, key and focus events to an optional ExploreByTouchHelper, so
 * accessibility services can explore virtual children drawn inside it. Each dispatch tries the
 * helper first and falls back to normal FrameLayout handling when no helper is set or the helper
 * does not consume the event. setExploreByTouchHelper installs the helper as this view's
 * accessibility delegate.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ExploreByTouchHelper;

/**
 * supports multi-layer touch explore
 */
public class AssessmentVirtualView extends FrameLayout {
    public AssessmentVirtualView(Context context) {
        super(context);
    }

    public AssessmentVirtualView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AssessmentVirtualView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // virtual view helper
    public ExploreByTouchHelper touchHelper;

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        // Short-circuit order: when the helper consumes a hover event, the children never see it.
        return (touchHelper != null && touchHelper.dispatchHoverEvent(event)) || super.dispatchHoverEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return (touchHelper != null && touchHelper.dispatchKeyEvent(event)) || super.dispatchKeyEvent(event);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (null != touchHelper) {
            touchHelper.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        }
    }

    /**
     * Passing null clears the field but leaves any earlier accessibility delegate in place.
     */
    public void setExploreByTouchHelper(ExploreByTouchHelper helper) {
        this.touchHelper = helper;
        if (touchHelper != null) {
            ViewCompat.setAccessibilityDelegate(this, touchHelper);
        }
    }
}
