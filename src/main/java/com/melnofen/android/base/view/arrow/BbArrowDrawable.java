/*
 * Draws a line arrow as two stroked paths built from BbKitAnimatedPoint lists: a two-point
 * horizontal shaft and a three-point chevron whose arms fold flat onto the shaft as offset falls
 * from 1 to 0. The setters only store values; the point positions change only when updatePoints
 * runs, directly or through setOffset, reset or init. Callers must set width, height, stroke width
 * and direction first, then call setOffset or reset. draw then turns the current points into cubic
 * segments in canvas coordinates starting at the origin.
 */
package com.melnofen.android.base.view.arrow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.melnofen.mobile.android.bbkit.view.BbKitAnimatedPoint;

import java.util.ArrayList;

public class BbArrowDrawable extends Drawable
{
    /**
     * Extent of the arrow in pixels. It stays 0 until set, so points computed before then all sit
     * at the stroke-width margin.
     */
    public float width;

    public float height;

    /**
     * Opening of the chevron arms, clamped to 0..1 by setOffset; 1 is a full arrowhead and 0
     * collapses the arms onto the shaft line.
     */
    public float offset;

    public float strokeWidth = 5;

    public int paintColor = 0xff000000;

    public boolean direction = false;//true表示向左的箭头，false表示向右的箭头

    /**
     * Fixed sizes from init, three body points and two head points; updatePoints and draw index
     * into them by position.
     */
    public ArrayList<BbKitAnimatedPoint> bodyPoints, headPoints;

    public BbArrowDrawable()
    {
        init();
    }

    @Override
    public void draw(Canvas canvas)
    {
        // Paint and paths are rebuilt on every draw, so style changes take effect on the next
        // frame without extra state.
        Paint paint = new Paint();
        Path headPath = new Path();
        Path bodyPath = new Path();

        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(paintColor);
        boolean isInit = true;
        for (int i = 0; i < bodyPoints.size(); i++)
        {
            BbKitAnimatedPoint p = bodyPoints.get(i);
            if (isInit)
            {
                bodyPath.moveTo(p.x, p.y);
                isInit = false;
            }
            else
            {
                BbKitAnimatedPoint pre = bodyPoints.get(i - 1);
                // Consecutive identical points add no segment, so a collapsed point does not
                // produce a zero-length cubic.
                if (pre.x != p.x || pre.y != p.y)
                    bodyPath.cubicTo(pre.rCPx, pre.rCPy, p.lCPx, p.lCPy, p.x, p.y);
            }
        }
        isInit = true;
        for (int i = 0; i < headPoints.size(); i++)
        {
            BbKitAnimatedPoint p = headPoints.get(i);
            if (isInit)
            {
                headPath.moveTo(p.x, p.y);
                isInit = false;
            }
            else
            {
                BbKitAnimatedPoint pre = headPoints.get(i - 1);
                if (pre.x != p.x || pre.y != p.y)
                    headPath.cubicTo(pre.rCPx, pre.rCPy, p.lCPx, p.lCPy, p.x, p.y);
            }
        }
        // Both paths share one paint, so the shaft and chevron always have the same colour and
        // stroke.
        canvas.drawPath(headPath, paint);
        canvas.drawPath(bodyPath, paint);
    }

    public boolean getDirection()
    {
        return direction;
    }

    public float getHeight()
    {
        return height;
    }

    public float getOffset()
    {
        return offset;
    }

    public int getPaintColor()
    {
        return paintColor;
    }

    @Override
    public int getOpacity()
    {
        return 0;  

    }

    public float getStrokeWidth()
    {
        return strokeWidth;
    }

    public float getWidth()
    {
        return width;
    }

    public void init()
    {
        offset = 1.0f;

        bodyPoints = new ArrayList<BbKitAnimatedPoint>();
        headPoints = new ArrayList<BbKitAnimatedPoint>();

        // Three iterations give three body points but head points only for i 0 and 1, matching the
        // indices updatePoints writes.
        for (int i = 0; i < 3; i++)
        {
            BbKitAnimatedPoint bp = new BbKitAnimatedPoint();
            BbKitAnimatedPoint hp = new BbKitAnimatedPoint();

            bodyPoints.add(bp);
            if (i == 0 || i == 1) headPoints.add(hp);
        }

        // Runs with width and height still 0; real geometry needs another updatePoints after the
        // size is set.
        updatePoints();
    }

    public void reset()
    {
        offset = 1.0f;

        updatePoints();
    }

    @Override 
    public void setAlpha(int alpha)
    {
         
    }

    @Override 
    public void setColorFilter(ColorFilter cf)
    {
         
    }

    public void setDirection(boolean direction)
    {
        this.direction = direction;
    }

    public void setHeight(float v)
    {
        height = v;
    }

    public void setOffset(float per)
    {
        offset = per;
        // Values below 0.01 snap to 0, so a near-finished animation lands exactly flat; for
        // example 0.005 becomes 0 and 1.3 becomes 1.
        if (per > 1) offset = 1;
        else if (per < 0.01) offset = 0;
        updatePoints();
    }

    public void setPaintColor(int colorId)
    {
        paintColor = colorId;
    }

    public void setStrokeWidth(float width)
    {
        strokeWidth = width;
    }

    public void setWidth(float v)
    {
        width = v;
    }

    // Recomputes the positions and control points of the arrow for the current offset and direction
    public final void updatePoints()
    {
        // Head points form the shaft from x equal to strokeWidth to x equal to width at
        // mid-height; strokeWidth is added to y as a top margin for the stroke.
        BbKitAnimatedPoint head = headPoints.get(0);
        head.setXY(strokeWidth, height / 2 + strokeWidth);
        head.setCP(strokeWidth, height / 2 + strokeWidth, 0, height / 2 + strokeWidth);
        head = headPoints.get(1);
        head.setXY(width, height / 2 + strokeWidth);
        head.setCP(width, height / 2 + strokeWidth, width, height / 2 + strokeWidth);

        // Worked for width 70, height 40, strokeWidth 5: the left branch puts the arm ends at
        // (35,5) and (35,45) with the tip at (5,25), and the right branch puts them at (40,5) and
        // (40,45) with the tip at (70,25).
        if (direction)
        {
            BbKitAnimatedPoint body = bodyPoints.get(0);
            body.setXY(strokeWidth + width / 7.0f * 3, height / 2 * (1 - offset) + 0 + strokeWidth);
            float CPS_L = ((height / 2.0f) + strokeWidth - body.y) / 2;
            float CPX_L = (body.x + strokeWidth) / 2 + (body.x - strokeWidth) / 2 * (1 - offset);
            float CPY_L = body.y + CPS_L + CPS_L * (1 - offset);
            body.setCP(body.x, body.y, CPX_L, CPY_L);
            body = bodyPoints.get(1);
            body.setXY(strokeWidth, height / 2 + strokeWidth);
            body.setCP(body.x + (bodyPoints.get(0).x - strokeWidth) * (1 - offset), body.y, body.x + (bodyPoints.get(0).x - strokeWidth) * (1 - offset), body.y);
            body = bodyPoints.get(2);
            body.setXY(strokeWidth + width / 7.0f * 3, height - height / 2 * (1 - offset) + strokeWidth);
            float CPX_L2 = (body.x + strokeWidth) / 2 + (body.x - strokeWidth) / 2 * (1 - offset);
            CPY_L = (body.y - height / 2 - strokeWidth) / 2 + height / 2 + strokeWidth - (body.y - height / 2 - strokeWidth) / 2 * (1 - offset);
            body.setCP(CPX_L2, CPY_L, body.x, body.y);
        }
        else
        {
            // With offset 1 every control point lies on its straight arm, for example (55,15)
            // between (40,5) and (70,25), so the arms draw as lines; at offset 0 both arm ends
            // move to y = height / 2 + strokeWidth, on the shaft.
            BbKitAnimatedPoint body = bodyPoints.get(0);
            body.setXY(width - width / 7.0f * 3, height / 2 * (1 - offset) + 0 + strokeWidth);
            float CPS_R = ((height / 2.0f) + strokeWidth - body.y) / 2;
            float CPX_R = (width - body.x) / 2 + (width - body.x) / 2 * (1 - offset);
            float CPY_R = body.y + CPS_R + CPS_R * (1 - offset);
            body.setCP(body.x, body.y, width - CPX_R, CPY_R);
            body = bodyPoints.get(1);
            body.setXY(width, height / 2 + strokeWidth);
            body.setCP(body.x - bodyPoints.get(0).x / 2 * (1 - offset), body.y, body.x - bodyPoints.get(0).x / 2 * (1 - offset), body.y);
            body = bodyPoints.get(2);
            body.setXY(width - width / 7.0f * 3, height - height / 2 * (1 - offset) + strokeWidth);
            float CPX_R2 = width - (width - body.x) / 2 - (width - body.x) / 2 * (1 - offset);
            CPY_R = (body.y - height / 2 + strokeWidth) / 2 + height / 2 - (body.y - height / 2 - strokeWidth) / 2 * (1 - offset);
            body.setCP(CPX_R2, CPY_R, body.x, body.y);
        }
    }
}
