/*
 * Computes the two cubic control points for the segment from points[index] to points[index + 1].
 * Each call solves the whole curve with CubicCurveAlgorithm and then picks the pair for that
 * index. The first and last segments replace the solved control with a point at the segment's
 * horizontal midpoint, held at the height of the nearer endpoint. The first control's x is then
 * capped at the next point's x, and the second's x is raised to at least the start point's x. With
 * fewer than two points the output points are left unchanged.
 */
package com.melnofen.android.assessmentoverview.view.chart.drawer.style;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.melnofen.android.assessmentoverview.view.chart.data.Point;
import com.melnofen.android.assessmentoverview.view.chart.utils.CubicCurveAlgorithm;

import java.util.List;

public class Style implements IControlPoints {

    @Override
    public void mathControlPoint(List<Point> points, int index, @NonNull Point controlPoint1, @NonNull Point controlPoint2, boolean isFinal) {
        List<Point> controlPoint = CubicCurveAlgorithm.controlPointsFromPoints(points);
        if (controlPoint == null) {
            return;
        }
        int last = points.size() - 1;

        PointF firstControl;
        if (index == 0 && points.size() > 1) {
            PointF firstPoint = points.get(0);
            PointF endPoint = points.get(1);
            firstControl = new Point((firstPoint.x + endPoint.x) * 0.5F, firstPoint.y);
        } else {
            firstControl = controlPoint.get(index * 2);
        }

        PointF secondControl;
        if (index == points.size() - 2) {
            PointF lastPoint = points.get(points.size() - 2);
            PointF endPoint = points.get(points.size() - 1);
            secondControl = new Point((lastPoint.x + endPoint.x) * 0.5F, endPoint.y);
        } else {
            secondControl = controlPoint.get(index * 2 + 1);
        }

        PointF thirdControl = controlPoint.get(index * 2 + 2);


        Point zero = points.get(index);
        Point next = points.get(index + 1);
        Point next2 = points.get(Math.min(index + 2, last));


        float firstX = firstControl.x;
        float firstY = firstControl.y;

        // A null slot in the solved list makes the second control fall back to the first control's
        // coordinates.
        float x3 = (secondControl != null) ? secondControl.x : firstControl.x;
        float y3 = (secondControl != null) ? secondControl.y : firstControl.y;

        // Example for points (0,0),(10,5) at index 0: both special cases apply and give (5,0) and
        // (5,5); the clamps keep both x values at 5, since min(10,5)=5 and max(0,5)=5.
        if(index + 1 < points.size()) {
            Point pPoint = points.get(index + 1);
            controlPoint1.x = Math.min(pPoint.x, firstX);
        } else {
            controlPoint1.x = firstX;
        }
        controlPoint1.y = firstY;

        Point x = points.get(index);
        controlPoint2.x = Math.max(x.x, x3);
        controlPoint2.y = y3;
    }
}
