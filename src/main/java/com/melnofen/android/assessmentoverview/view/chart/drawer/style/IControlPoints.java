/*
 * Contract for filling two caller-supplied control points for the curve segment that runs from
 * points[index] to points[index + 1].
 */
package com.melnofen.android.assessmentoverview.view.chart.drawer.style;

import androidx.annotation.NonNull;

import com.melnofen.android.assessmentoverview.view.chart.data.Point;

import java.util.List;

public interface IControlPoints {

    void mathControlPoint(List<Point> points, int index, @NonNull Point controlPoint1, @NonNull Point controlPoint2, boolean isFinal);

}
