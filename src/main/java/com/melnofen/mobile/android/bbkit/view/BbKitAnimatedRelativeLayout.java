/*
 * Abstract RelativeLayout that fills a subclass-defined outline shape behind its contents.
 * Construction calls the readAttrs hook and then init. Outside edit mode, init runs preInit,
 * clears the background, builds an anti-aliased fill-and-stroke paint in mColor or the
 * bbkit_dark_grey resource colour, and asks the subclass to fill the point lists. Each size change
 * stores the new width and height, empties both point lists and refills them. Each draw paints the
 * path that getOutlinePath builds from those lists.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melnofen.mobile.android.bbkit.R;

import java.util.ArrayList;

public abstract class BbKitAnimatedRelativeLayout extends RelativeLayout {
    public static final float EPSILON = 0.00001f; // a floating point value that is almost zero
    /**
     * Callback told whether drawing beyond the menu view's bounds should be allowed.
     */
    public interface OnOutsideMenuBoundsDrawingListener {
        void onAllowDrawingOutsideMenuViewBounds(boolean shouldAllowDrawingOutsideMenuViewBounds);
    }
    /**
     * Last size passed to onSizeChanged, in pixels. It is zero until the first size change, so the
     * initPoints call made from the constructor sees zero dimensions.
     */
    public int mViewHeight;
    public int mViewWidth;
    public Paint mPaint;

    /**
     * Null means init substitutes the bbkit_dark_grey colour. readAttrs and preInit both run
     * before that check, so either can set the colour.
     */
    public Integer mColor = null;

    /**
     * Rebuilt by initPoints after resetPoints empties them on each size change, and read on every
     * draw.
     */
    public ArrayList<Point> points = new ArrayList<>();
    public ArrayList<Point> controlPoints = new ArrayList<>();


    public BbKitAnimatedRelativeLayout(Context context) {
        this(context, null);
    }

    public BbKitAnimatedRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbKitAnimatedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttrs(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BbKitAnimatedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttrs(context, attrs, defStyleAttr);
        init();
    }

    public void readAttrs(Context context, AttributeSet attrs, int defStyleAttr) { /* Used optionally */}

    public void init() {
        // Layout previews skip all setup, so mPaint stays null; onDraw and onSizeChanged return
        // early in edit mode for the same reason.
        if(isInEditMode()) {return;}
        preInit();
        setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        if (mColor == null) {
            mColor = getContext().getResources().getColor(R.color.bbkit_dark_grey);
        }
        mPaint.setColor(mColor);
        initPoints();
    }

    public abstract void preInit();

    /**
     * initialize points for this shape
     */
    public abstract void initPoints();

    /**
     * Gets the path for the shape of this view
     *
     * @param points
     *            the start and end points
     * @param controlPoints
     *            the control points
     * @return the outline path
     */
    public abstract Path getOutlinePath(
            ArrayList<Point> points,
            ArrayList<Point> controlPoints);

    public void updateLayout(float percentOpen) {
        updateLayout(percentOpen, false);
    }

    public abstract void updateLayout(float percentOpen, boolean forceRequestLayout);

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(isInEditMode()) {return;}
        // The path is rebuilt from the current point lists on every draw.
        canvas.drawPath(getOutlinePath(points, controlPoints), mPaint);
    }

    @Override
    public void onSizeChanged(int xNew, int yNew, int xOld,
                                 int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
        if(isInEditMode()) {return;}
        mViewHeight = yNew;
        mViewWidth = xNew;
        // Clearing first means points computed for the old size are not kept alongside the new
        // ones.
        resetPoints();
        initPoints();
    }

    public void resetPoints() {
        points.clear();
        controlPoints.clear();
    }

    /**
     * The argument is truncated to int and used as the height in pixels, e.g. 240.9 gives 240.
     * With no layout params yet, new ones with match-parent width are created.
     */
    public void setHeight(float percentOpen) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if(layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)percentOpen);
        } else {
            layoutParams.height = (int) percentOpen;
        }
        setLayoutParams(layoutParams);
    }
}
