/*
 * Reports whether a tap or drag anywhere on screen landed on a target view. When the target
 * attaches to a window, a hidden, clickable, full-size overlay is added as the last child of its
 * root; setFullScreenVisible shows it, and while shown it takes touches and feeds them to a
 * GestureDetector whose single-tap and scroll callbacks call handleTargetTap. Showing the overlay
 * also hides the root from accessibility, and hiding it or detaching restores the saved setting.
 */
package com.melnofen.mobile.android.bbkit.util;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

public class BbKitFullScreenHelper extends GestureDetector.SimpleOnGestureListener implements View.OnAttachStateChangeListener, View.OnTouchListener{

    public GestureDetector gestureDetector;
    public View targetView;
    public View fullScreenView;
    public OnFullScreenClickListener listener;
    public Integer savedImportantForAccessibility;

    public BbKitFullScreenHelper(@NonNull View targetView, OnFullScreenClickListener listener) {
        this.targetView = targetView;
        this.listener = listener;
        // With a null target the error is only logged, so gestureDetector stays null and no attach
        // listener is registered.
        if(targetView == null) {
            Logr.error("BbKitFullScreenHelper", new IllegalArgumentException("target view can not be null"));
            return;
        }
        gestureDetector = new GestureDetector(this.targetView.getContext(), this);
        this.targetView.addOnAttachStateChangeListener(this);
    }

    /**
     * Compares raw screen coordinates with the target's global visible rectangle, so both are in
     * screen space; e.g. rect (0,100)-(200,300) and a tap at raw (50,150) gives true. Returns
     * false so the gesture is never reported as consumed.
     */
    public final boolean handleTargetTap(MotionEvent e) {
        if(targetView != null && listener != null) {
            Rect rect = new Rect();
            targetView.getGlobalVisibleRect(rect);
            boolean isInside = false;
            if(rect.contains((int)e.getRawX(), (int)e.getRawY())) {
                isInside = true;
            }
            listener.onFullScreenClicked(isInside);
        }
        return false;
    }

    public final void setAccessibilityHidden(View view, boolean hidden) {
        if (view == null) {
            return;
        }

        // The previous mode is saved only on hide and restored then cleared on show; a show
        // without an earlier hide changes nothing.
        if (hidden) {
            savedImportantForAccessibility = view.getImportantForAccessibility();

            ViewCompat.setImportantForAccessibility(view, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        } else {
            if (savedImportantForAccessibility != null) {
                ViewCompat.setImportantForAccessibility(view, savedImportantForAccessibility);
                savedImportantForAccessibility = null;
            }
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // e1 is the down event, so a drag is judged by where it began.
        return handleTargetTap(e1);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return handleTargetTap(e);
    }

    public interface OnFullScreenClickListener {
        void onFullScreenClicked(boolean clickedOnTargetView);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        //set up the root layout the same size of its parent(by add match parent view at end of its root view)
        //and set a touch-eater listener on the view to make it work as a full screen view
        if(targetView.getRootView() != null && targetView.getRootView() instanceof ViewGroup) {
            ViewGroup rootViewGroup = (ViewGroup)targetView.getRootView();
            // Created once and reused across re-attaches; being clickable makes it take the
            // touches, and adding it last with MATCH_PARENT puts it on top of the whole root.
            if(fullScreenView == null) {
                fullScreenView = new View(targetView.getContext());
                fullScreenView.setVisibility(View.GONE);
                fullScreenView.setClickable(true);
                fullScreenView.setOnTouchListener(this);
            }
            // addView fails for a view that already has a parent, so only a detached overlay is
            // added.
            if(fullScreenView.getParent() == null) {
                rootViewGroup.addView(fullScreenView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // post the remove full screen view action to fullScreenView's message queue
        fullScreenView.post(new Runnable() {
            @Override
            public void run() {
                if(fullScreenView != null && fullScreenView.getParent() != null) {
                    ViewGroup parentView = (ViewGroup)fullScreenView.getParent();
                    parentView.removeView(fullScreenView);
                    setAccessibilityHidden(parentView, false);
                }
            }
        });
    }

    public void setFullScreenVisible(boolean isFullScreen) {
        // Does nothing until the overlay has been attached to a root.
        if(fullScreenView != null && fullScreenView.getParent() != null) {
            fullScreenView.setVisibility(isFullScreen?View.VISIBLE:View.GONE);
            setAccessibilityHidden((ViewGroup)fullScreenView.getParent(), isFullScreen);
        }
    }
}
