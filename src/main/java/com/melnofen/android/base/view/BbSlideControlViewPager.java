/*
 * Pager whose swiping can be switched off at run time. While slidingEnabled is false it neither
 * intercepts touches nor consumes them, so children still get events and unhandled ones pass up to
 * the parent; when true, normal ViewPager paging applies.
 */
package com.melnofen.android.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BbSlideControlViewPager extends ViewPager {

    /**
     * Read on every touch event, so a change applies from the next event.
     */
    public boolean slidingEnabled = true;

    public BbSlideControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbSlideControlViewPager(Context context) {
        super(context);
    }

    public boolean isSlidingEnabled() {
        return slidingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        /**
         return true：onInterceptTouchEvent时不向子控件传递消息，即事件被拦截。
         **/
        return slidingEnabled ? super.onInterceptTouchEvent(event) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        /**
         return true：onTouchEvent时马上执行这个函数。
         return false：控制down/move/up按顺序执行，即会把事件流传给该控件的父控件。
         **/
        return slidingEnabled ? super.onTouchEvent(event) : false;
    }

    public void setSlidingEnabled(boolean slidingEnabled) {
        this.slidingEnabled = slidingEnabled;
    }

}
