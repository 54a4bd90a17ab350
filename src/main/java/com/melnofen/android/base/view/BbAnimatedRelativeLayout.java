/*
 * Base RelativeLayout that paints a filled shape, built by subclasses from two point lists.
 * Construction runs readAttrs, then init. init calls preInit, sets a transparent background,
 * builds an anti-aliased fill-and-stroke Paint in mColor and calls initPoints. If preInit left
 * mColor null, the paint falls back to a toolbar grey. Each size change stores the new size,
 * clears both lists and calls initPoints again, and onDraw fills the path from getOutlinePath. In
 * the layout editor, init, onSizeChanged and onDraw all return early.
 */
package com.melnofen.android.base.view;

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

import com.melnofen.android.appkit.R;

import java.util.ArrayList;

public abstract class BbAnimatedRelativeLayout extends RelativeLayout {

    public interface OnOutsideMenuBoundsDrawingListener {
        public void onAllowDrawingOutsideMenuViewBounds(boolean allowDrawing);
    }

    public static final float EPSILON = 0.00001f;

    public Integer mColor = null;
    public Paint mPaint;
    public int mViewHeight;
    public int mViewWidth;
    public ArrayList<Point> points = new ArrayList<>();
    public ArrayList<Point> controlPoints = new ArrayList<>();

    public BbAnimatedRelativeLayout(Context context) {
        this(context, null);
    }


    public BbAnimatedRelativeLayout(Context context, AttributeSet attrs) {
        // The shorter constructors chain down with a null AttributeSet and a style of 0.
        this(context, attrs, 0);
    }


    public BbAnimatedRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // These hooks run inside the superclass constructor call, before a subclass's own field
        // initializers. A subclass field initializer would therefore overwrite any value set in
        // readAttrs, preInit or initPoints.
        readAttrs(context, attrs, defStyle);
        init();
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BbAnimatedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr,
                                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Only defStyleAttr reaches readAttrs; defStyleRes goes to the superclass alone.
        readAttrs(context, attrs, defStyleAttr);
        init();
    }


    public void readAttrs(Context context, AttributeSet attrs, int defStyleAttr) {

    }
    /**
     * Init all paints and various objects
     */
    public void init() {
        if (isInEditMode()) {
            return;
        }
        preInit();
        setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        if (mColor == null) {
            mColor = getContext().getResources().getColor(R.color.appkit_toolbar_dark_grey_bg);
        }
        mPaint.setColor(mColor);
        // At this first call mViewWidth and mViewHeight are still 0, because no size change has
        // happened yet.
        initPoints();
    }

    /**
     * You can customize some parameters in this method, like mColor
     */
    public abstract void preInit();

    /**
     * You should define special points here
     */
    public abstract void initPoints();

    /**
     * Updates the shape drawn on the screen for the given progress.
     *
     * @param progress the current progress value
     * @param isReOpen whether the view is being opened again
     */
    public abstract void updateLayout(float progress, boolean isReOpen);

    /**
     * Shorthand for a first opening, passing isReOpen as false.
     */
    public void updateLayout(float progress) {
        updateLayout(progress, false);
    }

    public abstract Path getOutlinePath(ArrayList<Point> points,
                                           ArrayList<Point> controlPoints);

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            return;
        }
        // A new path is requested on every draw, built from the current points and controlPoints.
        canvas.drawPath(getOutlinePath(points, controlPoints), mPaint);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (isInEditMode()) {
            return;
        }
        mViewHeight = h;
        mViewWidth = w;
        // Clearing first keeps initPoints from adding to the points left from the previous size.
        resetPoints();
        initPoints();
    }
    public void resetPoints() {
        points.clear();
        controlPoints.clear();
    }

    public void setHeight(float height) {
        // The cast truncates, so a height of 120.7 becomes 120 pixels. If the view has no params
        // yet, the width defaults to MATCH_PARENT.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, (int) height);
        } else {
            lp.height = (int) height;
        }

        setLayoutParams(lp);
    }
}
