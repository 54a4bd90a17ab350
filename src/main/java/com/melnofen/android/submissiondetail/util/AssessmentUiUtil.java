/*
 * Static helpers that change a view's layout params in place, plus one fixed style string for
 * submission html. Each setter reads the view's current params, changes one field and sets them
 * back, so the view must already have params from a layout or an earlier call.
 */
package com.melnofen.android.submissiondetail.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Layout helpers shared by the submission views: margins, widths and the style of web content.
 */
public class AssessmentUiUtil
{
    // Style put ahead of the html of a submission's text blocks and grading comments
    private static final String CSS = "<style>body{margin:0;padding:0;word-wrap:break-word;"
            + "font-family:sans-serif;font-size:15px;line-height:1.4;color:#262626;}"
            + "a{color:#2774c9;}</style>";

    /**
     * Always returns the same shared constant.
     */
    public static String getCss()
    {
        return CSS;
    }

    /**
     * Does nothing when the view has no margin layout params yet.
     */
    public static void setTopMargin(View view, int topMargin)
    {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
        {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = topMargin;
            // Setting the params again, rather than only changing the field, makes the view
            // request a new layout so the margin takes effect.
            view.setLayoutParams(params);
        }
    }

    public static void setBottomMargin(View view, int bottomMargin)
    {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
        {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.bottomMargin = bottomMargin;
            view.setLayoutParams(params);
        }
    }

    public static void setWidth(View view, int width)
    {
        // Unlike the margin setters, any params type works here, because width is on the base
        // ViewGroup.LayoutParams. A null view or null params makes the call a no-op.
        if (view != null && view.getLayoutParams() != null)
        {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            view.setLayoutParams(params);
        }
    }
}
