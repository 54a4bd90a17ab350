package com.melnofen.mobile.android.bbfoundation.util;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * UI related utils for views
 */
public class UiUtil
{

    /**
     * Converts a ViewGroup.MarginLayoutParams object into a Rect object to hold the margins
     *
     * @param mlp The object holding the margin
     * @return A rect that contains the margins
     */
    public static Rect marginsToRect(ViewGroup.MarginLayoutParams mlp)
    {
        return new Rect(mlp.leftMargin, mlp.topMargin, mlp.rightMargin,
                mlp.bottomMargin);
    }

    /**
     * convert point from the coordinate of target view to the coordinate of destination view
     *
     * @param point  point to convert
     * @param target target of the point
     * @param dest   destination view
     * @return convert point
     */
    public static Point convertPoint(Point point, View target, View dest)
    {
        // Screen positions are used for both views so they can sit in different parents.
        int[] targetViewPoint = {0, 0};
        int[] destViewPoint = {0, 0};

        target.getLocationOnScreen(targetViewPoint);
        dest.getLocationOnScreen(destViewPoint);

        // convert point to coordinate of the top window - the screen
        int convertedXonScreen = point.x + targetViewPoint[0];
        int convertedYonScreen = point.y + targetViewPoint[1];

        // Example: point (10,5) in a target at (100,200) with dest at (40,50) gives (70,155).
        return new Point(convertedXonScreen - destViewPoint[0], convertedYonScreen - destViewPoint[1]);
    }

    /**
     * Generate a value suitable for use in {@link View#setId(int)}. This value will not collide with
     * ID values generated at build time by aapt for R.id.
     *
     * @param existingIds ids to skip on older platforms, may be null
     * @return a generated ID value
     */
    public static int generateViewId(ArrayList<Integer> existingIds)
    {
        // Below API 17 View.generateViewId is missing, so ids come from a local counter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            // The counter is local, so every call starts at 1 and skips only the ids in
            // existingIds; ids are not unique across calls unless the caller collects them.
            AtomicInteger sNextGeneratedId = new AtomicInteger(1);
            for (; ; )
            {
                final int result = sNextGeneratedId.get();
                // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
                int newValue = result + 1;
                if (newValue > 0x00FFFFFF)
                {
                    newValue = 1; // Roll over to 1, not 0.
                }
                // When the id is already taken, the counter has still advanced, so the loop tries
                // the next value.
                if (sNextGeneratedId.compareAndSet(result, newValue)
                        && (existingIds == null || !existingIds.contains(result)))
                {
                    return result;
                }
            }
        }
        else
        {
            return View.generateViewId();
        }
    }

    public static Rect getMargins(View view)
    {
        Rect result = new Rect();
        ViewGroup.LayoutParams lp = view.getLayoutParams();

        // Views with no margin support, or with no layout params yet, give an empty Rect.
        if (lp instanceof ViewGroup.MarginLayoutParams)
        {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            result = marginsToRect(mlp);
        }
        return result;
    }

    public static String getMeasureText(Paint paint, String originalText, float maxWidth)
    {
        if (StringUtil.isEmpty(originalText))
        {
            return "";
        }
        // Strict comparison: text exactly as wide as maxWidth is still shortened.
        if (maxWidth > paint.measureText(originalText))
        {
            return originalText;
        }
        // One or two characters cannot be shortened usefully, so the font is shrunk to a half, a
        // third, then a quarter instead. This changes the Paint's text size for the caller, and
        // the size stays changed when this falls through.
        if (originalText.length() <= 2)
        {
            float sizeIfSmall = paint.getTextSize();
            for (int divider = 2; divider <= 4; ++divider)
            {
                paint.setTextSize(sizeIfSmall / divider);
                if (maxWidth > paint.measureText(originalText))
                {
                    return originalText;
                }
            }
        }
        float ellipsesLength = paint.measureText("...");
        // Keeps at least two characters; if even that does not fit, "" is returned.
        for (int i = originalText.length(); i > 1; --i)
        {
            if (maxWidth > ellipsesLength + paint.measureText(originalText, 0, i))
            {
                return originalText.substring(0, i) + "...";
            }
        }
        return "";
    }

    /**
     * Null and malformed strings both fall back.
     */
    public static int parseColor(String hexColor, int fallbackColor)
    {
        try
        {
            return Color.parseColor(hexColor);
        }
        catch (Exception e)
        {
            Logr.error("Invalid course color value!!!");
            return fallbackColor;
        }
    }

    /**
     * Sets the layout width and height of the view if they differ
     *
     * @param fabButton view to resize
     * @param width     new width of the view
     * @param height    new height of the view
     */
    public static void resetLayoutParams(View fabButton, int width, int height)
    {
        ViewGroup.LayoutParams params = fabButton.getLayoutParams();
        // Leaving the params alone when nothing changed avoids an extra layout request.
        if (params == null || (params.width == width && params.height == height)) return;

        params.width = width;
        params.height = height;
        fabButton.setLayoutParams(params);
    }

    public static void setBottomMargin(View view, int bottomMargin)
    {
        // Throws ClassCastException if the parent's params have no margins.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (null == layoutParams) return;

        layoutParams.bottomMargin = bottomMargin;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Sets only the descendants, not the group itself.
     */
    public static void setEnabledForAllViews(ViewGroup group, boolean enabled)
    {

        for (int i = 0; i < group.getChildCount(); i++)
        {
            View view = group.getChildAt(i);
            view.setEnabled(enabled);

            if (view instanceof ViewGroup)
            {
                setEnabledForAllViews((ViewGroup) view, enabled);
            }
        }
    }
}
