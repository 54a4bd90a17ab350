/*
 * A ListView that claims every touch gesture from its rows. While it can still scroll, it asks its
 * parent to stop intercepting, so a drag inside a scrolling container moves the list rather than
 * the container.
 */
package com.melnofen.android.bbmultiattachment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import androidx.core.view.ViewCompat;

public class MultiAttachBottomSheetListView extends ListView {

    public MultiAttachBottomSheetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every touch to onTouchEvent below instead of to the row views.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Direction 1 checks for more content below and -1 for more above. When the list fits
        // entirely and can scroll neither way, the parent keeps intercepting and the drag moves
        // the container instead.
        boolean canScrollDown = ViewCompat.canScrollVertically(this, 1);
        boolean canScrollUp = ViewCompat.canScrollVertically(this, -1);
        if (canScrollDown || canScrollUp) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
