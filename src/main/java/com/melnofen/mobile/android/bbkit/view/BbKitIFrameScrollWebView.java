package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.annotation.Nullable;

/**
 * Custom web view class in order to make iframes scroll better inside scrollable parents.
 *
 *    1. A parent view can be passed to the web view via setViewParent; otherwise the direct parent is used.
 *    2. On touch down the web view asks the parent not to intercept touch events; on touch up or when
 *    scrolled to a vertical border it lets the parent intercept again.
 */
public class BbKitIFrameScrollWebView extends WebView {
    public ViewParent viewParent;

    public BbKitIFrameScrollWebView(Context context) {
        super(context);
    }

    public BbKitIFrameScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbKitIFrameScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * When vertical scrolling hits the top or bottom edge, the parent may intercept again so the
     * outer container can take over the scroll.
     */
    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (clampedY) {
            if (viewParent == null) {
                getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                viewParent.requestDisallowInterceptTouchEvent(false);
            }
        }

        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On down the parent is told to leave touches to this view; on up it may intercept again.
        // A cancel leaves the parent blocked until a later up or an edge overscroll.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (viewParent == null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    viewParent.requestDisallowInterceptTouchEvent(true);
                }


                break;
            case MotionEvent.ACTION_UP:
                if (viewParent == null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    viewParent.requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * A null value falls back to the direct parent; a set value lets an ancestor further up, such
     * as the real scrolling container, be addressed.
     */
    public void setViewParent(@Nullable ViewParent viewParent) {
        this.viewParent = viewParent;
    }
}
