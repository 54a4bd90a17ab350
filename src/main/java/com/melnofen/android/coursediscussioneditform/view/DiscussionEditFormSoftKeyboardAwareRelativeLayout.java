/*
 * A RelativeLayout that infers whether the on-screen keyboard is open by measuring how much of the
 * screen lies below the window's visible frame after each global layout pass. While the view is
 * attached, a layout listener on the root view's tree observer compares that hidden height with a
 * density-scaled threshold. It then calls the registered listener with shown or hidden, and
 * detaching removes the observer.
 */
package com.melnofen.android.coursediscussioneditform.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

public class DiscussionEditFormSoftKeyboardAwareRelativeLayout extends RelativeLayout {
    public interface SoftKeyboardShowHideListener {
        /**
         * Keyboard is shown.
         * Note that this callback may be triggered even when keyboard is already shown,
         * e.g. switching between input fields when keyboard is already shown.
         */
        void onSoftKeyboardShown();

        void onSoftKeyboardHidden();
    }

    public SoftKeyboardShowHideListener softKeyboardListener;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public DiscussionEditFormSoftKeyboardAwareRelativeLayout(Context context) {
        super(context);
    }

    public DiscussionEditFormSoftKeyboardAwareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscussionEditFormSoftKeyboardAwareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DiscussionEditFormSoftKeyboardAwareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 200 dp in pixels. At density 2.0 the threshold is 400 px, so a covered strip shorter than
     * 400 px counts as hidden.
     */
    public final float computeKeyboardThreshold() {
        return 200 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A new listener is made on every attach. The field keeps it so detach can remove exactly
        // this instance from the root view's observer.
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Reused on every pass so no Rect is allocated per layout.
            private Rect visibleFrame = new Rect();

            @Override
            public void onGlobalLayout() {
                getWindowVisibleDisplayFrame(visibleFrame);

                int deviceScreenHeight = DeviceUtil.getScreenHeight(getContext());
                // Height covered below the visible frame. A 2000 px screen with a frame bottom of
                // 1200 px gives 800 px, which meets a 400 px threshold, so shown is reported.
                int hiddenAreaHeight = deviceScreenHeight - visibleFrame.bottom;

                // A callback fires on every global layout pass, not only on changes, so listeners
                // get repeated shown or hidden calls.
                if (softKeyboardListener != null) {
                    if (hiddenAreaHeight >= computeKeyboardThreshold()) {
                        softKeyboardListener.onSoftKeyboardShown();
                    } else {
                        softKeyboardListener.onSoftKeyboardHidden();
                    }
                }
            }
        };

        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (globalLayoutListener != null) {
            getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        // Dropping the listener means nothing is reported after a reattach until
        // setSoftKeyboardShowHideListener is called again.
        softKeyboardListener = null;
    }

    public void setSoftKeyboardShowHideListener(SoftKeyboardShowHideListener listener) {
        softKeyboardListener = listener;
    }
}
