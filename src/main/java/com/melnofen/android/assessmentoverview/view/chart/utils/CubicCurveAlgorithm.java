/*
 * Computes cubic Bezier control points for a smooth curve through the data points. Each segment's
 * first control comes from a tridiagonal linear system, solved with a forward sweep and back
 * substitution. Its second control is derived from the next segment's first control, or from the
 * end point for the last segment. The one-segment case skips the system and places the controls at
 * thirds of the straight line. Style reads the pairs from the returned flat list by segment index.
 */
package com.melnofen.android.assessmentoverview.view.chart.utils;

import android.graphics.PointF;

import com.melnofen.android.assessmentoverview.view.chart.data.Point;

import java.util.ArrayList;
import java.util.List;

public class CubicCurveAlgorithm {

    /**
     * This is the function to calculate the control points based on points.
     */
    public static List<Point> controlPointsFromPoints(List<Point> dataPoints) {

        if (dataPoints == null) {
            return null;
        }

        // Fewer than two points give no segment, and the method returns null rather than an empty
        // list; Style treats that as nothing to compute.
        if (dataPoints.size() < 2) {
            return null;
        }

        List<Point> result = new ArrayList<>();

        // the point[] size is equal to the points size -- includes the start and end points;
        Point[] firstControlPoints = new Point[dataPoints.size()];
        Point[] secondControlPoints = new Point[dataPoints.size()];

        // end is the number of segments.
        int end = dataPoints.size() - 1;
        // Special cases
        if (end == 1) {
            // Line to the last point
            PointF p0 = dataPoints.get(0);
            PointF p1 = dataPoints.get(1);

            float x = (2 * p0.x + p1.x) / 3f;
            float y = (2 * p0.y + p1.y) / 3f;
            firstControlPoints[0] = new Point(x, y);

            // This moves the point from one third to two thirds of the way along the line; e.g.
            // p0=(0,0), p1=(3,6) gives a first control of (1,2) and a second of (2,4).
            x = 2 * x - p0.x;
            y = 2 * y - p0.y;
            secondControlPoints[0] = new Point(x, y);
        } else {

            // Row i has these coefficients: the first row is 2*C0 + C1 = P0 + 2*P1, inner rows are
            // C(i-1) + 4*Ci + C(i+1) = 4*Pi + 2*P(i+1), and the last row is 2*C(end-2) +
            // 7*C(end-1) = 8*P(end-1) + P(end). The three lists hold the sub-, main and
            // super-diagonals.
            List<Double> lowerDiagonal = new ArrayList<>();
            List<Double> leadingDiagonal = new ArrayList<>();
            List<Double> upperDiagonal = new ArrayList<>();
            List<Point> rhs = new ArrayList<>();

            for (int i = 0; i < end; i++) {
                PointF p0 = dataPoints.get(i);
                PointF p1 = dataPoints.get(i + 1);

                float x,y;
                if (i == 0) {
                    lowerDiagonal.add(0.d);
                    leadingDiagonal.add(2.d);
                    upperDiagonal.add(1.d);
                    x = p0.x + 2 * p1.x;
                    y = p0.y + 2 * p1.y;
                } else if (i == end - 1) {
                    lowerDiagonal.add(2.d);
                    leadingDiagonal.add(7.d);
                    upperDiagonal.add(0.d);
                    x = 8 * p0.x + p1.x;
                    y = 8 * p0.y + p1.y;
                } else {
                    lowerDiagonal.add(1.d);
                    leadingDiagonal.add(4.d);
                    upperDiagonal.add(1.d);
                    x = 4 * p0.x + 2 * p1.x;
                    y = 4 * p0.y + 2 * p1.y;
                }
                rhs.add(new Point(x, y));
            }

            // Solve Ax=B. Use Tridiagonal matrix algorithm a.k.a Thomas Algorithm
            for (int i = 1; i < end; i++) {
                double rhsValueX = rhs.get(i).x;
                double rhsValueY = rhs.get(i).y;

                float prevRhsValueX = rhs.get(i - 1).x;
                float prevRhsValueY = rhs.get(i - 1).y;


                // m scales the previous row so that subtracting it zeroes this row's lower entry;
                // the main diagonal and rhs are then updated in place, and the rhs is stored back
                // as float.
                double m = lowerDiagonal.get(i) / leadingDiagonal.get(i - 1);

                double b1 = leadingDiagonal.get(i) - (m * upperDiagonal.get(i - 1));
                leadingDiagonal.set(i, b1);
                double rhsPointX = rhsValueX - (m * prevRhsValueX);
                double rhsPointY = rhsValueY - (m * prevRhsValueY);

                rhs.set(i, new Point((float) rhsPointX, (float) rhsPointY));
            }

            // Worked example for x values 0, 1, 2: the rhs starts as 2 and 10, and the sweep makes
            // the last diagonal 6 and its rhs 8. That gives C1 = 8/6 ≈ 1.333 and C0 = (2 -
            // 1.333)/2 ≈ 0.333. The second controls are then 2 - 1.333 ≈ 0.667 and (2 + 1.333)/2 ≈
            // 1.667, evenly spaced thirds.
            firstControlPoints[end - 1] = new Point(
                    (float) (rhs.get(end - 1).x / leadingDiagonal.get(end - 1)),
                    (float) (rhs.get(end - 1).y / leadingDiagonal.get(end - 1)));

            for (int i = end - 2; i >= 0; --i) {
                PointF nextPoint = firstControlPoints[i + 1];
                if (nextPoint != null) {
                    float prevX = (float) ((rhs.get(i).x - (upperDiagonal.get(i) * nextPoint.x)) / leadingDiagonal.get(i));
                    float prevY = (float) ((rhs.get(i).y - (upperDiagonal.get(i) * nextPoint.y)) / leadingDiagonal.get(i));
                    firstControlPoints[i] = new Point(prevX, prevY);
                }
            }

            // calculate the second control point.
            for (int i = 0; i < end; i++) {
                // For inner segments the second control point mirrors the next segment's first
                // control point about the shared data point, so the curve is smooth there; the
                // last segment uses the midpoint of its first control point and the end point.
                if (i == end - 1) {
                    PointF p0 = dataPoints.get(i+1);
                    PointF p1 = firstControlPoints[i];
                    if (p1 != null) {
                        float x = (p0.x + p1.x) / 2f;
                        float y = (p0.y + p1.y) / 2f;
                        secondControlPoints[i] = new Point(x, y);
                    }
                } else {
                    PointF p0 = dataPoints.get(i+1);
                    PointF p1 = firstControlPoints[i + 1];
                    if (p1 != null) {
                        float x = 2 * p0.x - p1.x;
                        float y = 2 * p0.y - p1.y;
                        secondControlPoints[i] = new Point(x, y);
                    }
                }
            }
        }

        // combine the returned data
        for (int i = 0; i < firstControlPoints.length; i++) {
            result.add(firstControlPoints[i]);
            result.add(secondControlPoints[i]);
        }
        return result;

    }
}
