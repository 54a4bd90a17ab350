/*
 * Subclasses the shimmer library's frame layout without adding behaviour. Each constructor passes
 * its arguments to the matching superclass constructor, so layout and shimmer settings come
 * entirely from the parent.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Name: BBKitShimmerLayout
 * Description: Adds shimmer animation functionality
 */

public class BBKitShimmerLayout extends ShimmerFrameLayout {

    public BBKitShimmerLayout(Context context) {
        super(context);
    }

    public BBKitShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBKitShimmerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument form also forwards a default style resource to the parent.
     */
    public BBKitShimmerLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
