/*
 * Routes touch events between a WebView and its ancestor ViewPager and RecyclerView, so horizontal
 * drags stay inside the web content while vertical drags can scroll the list. It finds the nearest
 * ancestor of each type by walking getParent() and caches it in a public field on the first touch
 * or over-scroll. On each down event both ancestors are told not to intercept. A gesture detector
 * then releases the RecyclerView once a scroll is mostly vertical, and a horizontal over-scroll at
 * the content edge releases the ViewPager so paging can resume. If either ancestor is missing,
 * events go straight to the plain WebView handling.
 */
package com.melnofen.android.bbassessmentgrading.library.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * A customized web view that can handle gesture and touch event properly
 * When the web view is nested into a Recycler view which is inside a view pager
 *
 * This web view should be only used in this scenario
 */
public class AssessmentGradingResponseWebViewInViewPager extends WebView {

    public static final String LOG_TAG = AssessmentGradingResponseWebViewInViewPager.class.getSimpleName();

    public AssessmentGradingResponseWebViewInViewPager(Context context) {
        super(context);
    }

    public AssessmentGradingResponseWebViewInViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AssessmentGradingResponseWebViewInViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AssessmentGradingResponseWebViewInViewPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns true from onScroll for mostly vertical movement, which is how onTouchEvent tells
     * vertical drags from horizontal ones.
     */
    public VerticalScrollGestureDetector verticalScrollDetector = new VerticalScrollGestureDetector();
    /**
     * Built in a field initializer, which runs after the WebView super constructor returns, so
     * getContext() is already set here.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext(), verticalScrollDetector);
    /**
     * Both ancestors stay null until first looked up, and a lookup that found nothing is retried
     * on later events.
     */
    public ViewPager viewPager = null;
    public RecyclerView recyclerView = null;

    /**
     * Recurses upward from this view's parent and returns the first RecyclerView it meets; at the
     * root the parent is null, which ends the walk with null.
     */
    public final RecyclerView findParentRecyclerView(ViewParent vp) {
        if (vp == null)
            return null;
        try {
            if(vp.getParent() instanceof RecyclerView)
                return (RecyclerView) vp.getParent();
            return findParentRecyclerView(vp.getParent());
        } catch (StackOverflowError soe) {
            // A StackOverflowError from a very deep hierarchy is logged and treated as not found.
            Logr.error(LOG_TAG, "Never find parent view pager, this web view " + this.getClass().getSimpleName()
                    + "is only used nest recycler and view pager "
                    );
            soe.printStackTrace();
            return null;
        }
    }

    /**
     * Does the same upward walk as findParentRecyclerView, matching ViewPager instead.
     */
    public final ViewPager findParentViewPager(ViewParent vp) {
        if (vp == null)
            return null;
        try {
            if(vp.getParent() instanceof ViewPager)
                return (ViewPager) vp.getParent();
            return findParentViewPager(vp.getParent());
        } catch (StackOverflowError soe) {
            Logr.error(LOG_TAG, "Never find parent view pager, this web view " + this.getClass().getSimpleName()
                    + "is only used nest recycler and view pager "
            );
            soe.printStackTrace();
            return null;
        }
    }

    @Override
    public void onOverScrolled (int scrollX, int scrollY, boolean clampedX, boolean clampedY){
        // when clamped horizontally, let the parent view pager intercept the touch events again
        if (clampedX) {
            if(viewPager == null)
                viewPager = findParentViewPager(this);
            ViewGroup parentPager = viewPager;
            // When no ViewPager ancestor exists, the pager is left alone and only an error is
            // logged; the WebView still handles the over-scroll below.
            if(parentPager != null)
                parentPager.requestDisallowInterceptTouchEvent(false);
            else
                Logr.error(LOG_TAG, "Never find parent view pager, this web view " + this.getClass().getSimpleName()
                        + "is only used nest recycler and view pager ");

        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(viewPager == null)
            viewPager = findParentViewPager(this);
        if(recyclerView == null)
            recyclerView = findParentRecyclerView(this);
        if(viewPager == null || recyclerView == null) {
            return super.onTouchEvent(event);
        } else {
            // A new gesture starts with both ancestors blocked from intercepting, so the web
            // content gets first claim on every touch.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                viewPager.requestDisallowInterceptTouchEvent(true);
                recyclerView.requestDisallowInterceptTouchEvent(true);
            }

            // The detector reports true only from onScroll when the scroll is mostly vertical,
            // e.g. distanceX 3 and distanceY 10 give true; the event is then consumed here and
            // never reaches the WebView.
            if (gestureDetector.onTouchEvent(event)) {
                // vertical scroll: allow the parent recycler view to intercept the event
                recyclerView.requestDisallowInterceptTouchEvent(false);
                return true;
            } else {
                // forward a copy of the event using its earliest historical Y position
                float historicalYLocation = (event.getHistorySize() > 0)
                        ? event.getHistoricalY(0) : event.getY();
                // The copy keeps the down time, event time, action, X and meta state but swaps Y
                // for the first historical sample of this batch, e.g. history Y 100 and 110 with a
                // current Y of 130 forwards Y 100; with no history the current Y is kept.
                MotionEvent tmpMotionEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                        event.getAction(), event.getX(), historicalYLocation, event.getMetaState());

                return super.onTouchEvent(tmpMotionEvent);
            }
        }
    }

    public class VerticalScrollGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Compares movement since the last scroll callback; equal distances do not count as
            // vertical, and the SimpleOnGestureListener fallback then returns false.
            return (Math.abs(distanceX) < Math.abs(distanceY)) || super.onScroll(e1, e2, distanceX, distanceY);
        }

    }
}
