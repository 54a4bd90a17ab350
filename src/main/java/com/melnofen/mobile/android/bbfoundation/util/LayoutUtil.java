/*
 * Sets a view's bottom margin, width or height by editing its layout params, creating new params
 * when the view has none.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.view.View;
import android.view.ViewGroup;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

public class LayoutUtil {
    public static void setContentMarginBottom(View content, int px) {
        // Only margin-capable params have bottomMargin; any other kind is left unchanged and an
        // error is logged.
        if (content.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
            params.bottomMargin = px;
            // The params are edited in place and never passed back through setLayoutParams, so a
            // new layout pass has to be requested here.
            content.requestLayout();
        } else {
            Logr.error("Layout Parameter is invalid to set margin !!!");
        }
    }

    /**
     * Set a view's height
     * @param view
     * @param height
     */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            // A view with no params, such as one not yet added to a parent, gets parent width and
            // the requested height.
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lp.height = height;
        }

        view.setLayoutParams(lp);
    }

    /**
     * Set a view's height and width
     * @param view the view whose dimensions are updating
     * @param width desired width
     * @param height desired height
     */
    public static void setViewDimensions(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Records whether anything changed, so setLayoutParams, which triggers a new layout, runs
        // only when the width or height actually differs.
        boolean update = false;
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
            update = true;
        } else {
            if (lp.height != height) {
                lp.height = height;
                update = true;
            }
            if (lp.width != width) {
                lp.width = width;
                update = true;
            }
        }

        if (update) {
            view.setLayoutParams(lp);
        }
    }

    /**
     * Set a view's width
     * @param view
     * @param width
     */
    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            // With no existing params, the height defaults to MATCH_PARENT.
            lp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            lp.width = width;
        }

        view.setLayoutParams(lp);
    }
}
