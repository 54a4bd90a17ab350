/*
 * Contract for rendering a ChartData onto a Canvas with a Paint; BezierDrawer implements it.
 */
package com.melnofen.android.assessmentoverview.view.chart.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.melnofen.android.assessmentoverview.view.chart.data.ChartData;

public interface IDrawer {

    void draw(ChartData dataSource, Paint paint, Canvas canvas);
}
