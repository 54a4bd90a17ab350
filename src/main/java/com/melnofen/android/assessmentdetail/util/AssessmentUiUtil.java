/*
 * Small static helpers that change one layout dimension or the enabled state of a view. The layout
 * helpers write the params back with setLayoutParams so the view lays itself out again. Each
 * helper does nothing when the view is null.
 */
package com.melnofen.android.assessmentdetail.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Layout helpers of the assessment detail screens.
 */
public class AssessmentUiUtil {

    /**
     * Does nothing when the view has no margin layout params yet.
     */
    public static void setTopMargin(View view, int topMargin) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = topMargin;
            view.setLayoutParams(params);
        }
    }

    public static void setWidth(View view, int width) {
        // Unlike setTopMargin, any LayoutParams type works here, because width belongs to the base
        // class.
        if (view != null && view.getLayoutParams() != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            view.setLayoutParams(params);
        }
    }

    public static void setButtonEnabled(View button, boolean enabled) {
        if (button != null) {
            button.setEnabled(enabled);
            button.setClickable(enabled);
        }
    }
}
