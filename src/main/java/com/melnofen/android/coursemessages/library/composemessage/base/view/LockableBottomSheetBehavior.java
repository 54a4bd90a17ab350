/*
 * Bottom sheet behavior that can be frozen: while locked is true, every touch and nested-scroll
 * callback it overrides skips the standard BottomSheetBehavior logic. The sheet then neither
 * intercepts nor handles drags and ignores flings and scrolls from its content; setting locked
 * back to false restores the inherited behavior on the next event.
 */
package com.melnofen.android.coursemessages.library.composemessage.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A Class which extends BottomSheetBehavior and allows you to control modals that require
 * this custom behavior
 *
 * @param <V> - View
 */
public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Read on every gesture callback, so a change takes effect from the next event; it is public
     * and can be set directly or through setLocked.
     */
    public boolean locked = false;

    public LockableBottomSheetBehavior() {

    }

    public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {

        // Returning false while locked lets touches reach the child views instead of the sheet.
        return locked ? false : super.onInterceptTouchEvent(parent, child, event);

    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {

        // False while locked reports the fling as unconsumed, so the sheet does not settle from
        // it.
        return locked ? false : super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {

        // When locked, consumed is left untouched, so the scrolling content keeps the whole dy and
        // the sheet does not move.
        if (!locked)
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {

        // Refusing the nested scroll while locked also means the pre-scroll and stop callbacks for
        // that gesture are not routed to this behavior.
        return locked ? false : super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {

        if (!locked)
            super.onStopNestedScroll(coordinatorLayout, child, target);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {

        return locked ? false : super.onTouchEvent(parent, child, event);
    }

    /**
     * @param locked - boolean - is locked
     */
    public void setLocked(boolean locked) {

        this.locked = locked;

    }
}
