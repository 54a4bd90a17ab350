/*
 * Fills the region under a smooth curve through the chart points with coloured vertical bands.
 * drawBezier builds one closed path: from the baseline, through cubic segments whose control
 * points come from an IControlPoints style, and back to the baseline. drawShade then clips the
 * canvas to that path and paints each Shade area as a full-height rectangle, so colour shows only
 * under the curve. Every position goes through the chart view's CoordinatesProxy, and isRtl flips
 * the band insets. An optional debug mode marks control and end points.
 */
package com.melnofen.android.assessmentoverview.view.chart.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;

import com.melnofen.android.assessmentoverview.view.chart.BbAssessmentChartView;
import com.melnofen.android.assessmentoverview.view.chart.data.ChartData;
import com.melnofen.android.assessmentoverview.view.chart.data.Point;
import com.melnofen.android.assessmentoverview.view.chart.drawer.style.ControlPointsFactory;
import com.melnofen.android.assessmentoverview.view.chart.drawer.style.IControlPoints;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

public class BezierDrawer implements IDrawer {

    /**
     * Reused for every draw and reset at the start of drawBezier.
     */
    public Path path;

    public Paint controlPaint;

    public boolean showingPoint;

    @NonNull
    public BbAssessmentChartView chartView;

    /**
     * Pixel gap left between neighbouring bands; each band is inset by half of it on both sides.
     */
    public float gapWidth;

    public BezierDrawer(@NonNull BbAssessmentChartView chartView, float gapWidth) {
        this.path = new Path();
        this.showingPoint = false;
        this.chartView = chartView;
        this.gapWidth = gapWidth;
    }

    /**
     * Expects at least one point, which draw guarantees. With one point no segment is built, and
     * the path is a vertical line that encloses no area.
     */
    public final void drawBezier(Canvas canvas, Paint paint, LinkedList<Point> dataSource, IControlPoints drawOperation) {
        Path path = this.path;
        path.reset();

        final int lastIndex = dataSource.size() - 1;
        // Path starts on the baseline under the first point and rises straight to that point, so
        // the first curve segment begins at the first point.
        Point firstPoint = dataSource.get(0);
        path.moveTo(convertX(firstPoint.x), getOriginY2());
        path.lineTo(convertX(firstPoint.x), convertY(firstPoint.y));

        Point controlPoint0 = new Point();
        Point controlPoint1 = new Point();
        // Segment i runs from point i to point i + 1. mathControlPoint writes both control points
        // in data units into the two reused Point objects, and they are converted to pixels here.
        for (int i = 0; i < dataSource.size() - 1; i++) {
            drawOperation.mathControlPoint(dataSource, i, controlPoint0, controlPoint1, isRtl());
            float controlX0 = controlPoint0.x;
            float controlY0 = controlPoint0.y;
            float controlX1 = controlPoint1.x;
            float controlY1 = controlPoint1.y;
            Point toPoint = dataSource.get(i + 1);

            path.cubicTo(
                    convertX(controlX0), convertY(controlY0),
                    convertX(controlX1), convertY(controlY1),
                    convertX(toPoint.x), convertY(toPoint.y));
        }
        // Dropping to the baseline under the last point and closing back to the start makes the
        // shape fillable and usable as a clip.
        path.lineTo(convertX(dataSource.get(lastIndex).x), getOriginY2());
        path.close();
        drawShade(canvas, path, paint);
        // Debug overlay: recomputes each segment's control points and marks C0 in blue, C1 in
        // black and the segment end in red. Labels are printed in data units, rounded to whole
        // numbers.
        if (isShowingPoint()) {
            for (int i = 0; i < dataSource.size() - 1; i++) {
                drawOperation.mathControlPoint(dataSource, i, controlPoint0, controlPoint1, isRtl());
                float controlX0 = controlPoint0.x;
                float controlY0 = controlPoint0.y;
                float controlX1 = controlPoint1.x;
                float controlY1 = controlPoint1.y;
                Point toPoint = dataSource.get(i + 1);
                Paint controlPaint = getControlPaint();
                controlPaint.setColor(Color.BLUE);
                canvas.drawCircle(
                        convertX(controlX0), convertY(controlY0),
                        6, controlPaint);
                canvas.drawText(String.format(Locale.getDefault(),
                        "C0 " + "%.0f,%.0f", controlX0, controlY0),
                        convertX(controlX0) - 30, convertY(controlY0) - 12, controlPaint);
                controlPaint.setColor(Color.BLACK);
                canvas.drawCircle(
                        convertX(controlX1), convertY(controlY1),
                        6, controlPaint);
                canvas.drawText(String.format(Locale.getDefault(),
                        "C1 " + "%.0f,%.0f", controlX1, controlY1),
                        convertX(controlX1) - 30, convertY(controlY1) + 24, controlPaint);
                controlPaint.setColor(Color.RED);
                canvas.drawCircle(
                        convertX(toPoint.x), convertY(toPoint.y),
                        6, controlPaint);
                canvas.drawText(String.format(Locale.getDefault(),
                        "P " + "%.0f,%.0f", toPoint.x, toPoint.y),
                        convertX(toPoint.x) + 8, convertY(toPoint.y) + 6, controlPaint);
            }
        }
    }

    /**
     * Overwrites the caller's paint colour with each painted area's colour.
     */
    public final void drawShade(Canvas canvas, Path clipPath, Paint paint) {
        Iterator<Shade.Area> iterator = chartView.getShade().iterator();
        Shade.Area area;
        Path areaPath = new Path();
        // save and restore wrap the clip so later drawing on this canvas is not limited to the
        // curve.
        canvas.save();
        canvas.clipPath(clipPath);
        // Throws NoSuchElementException when the shade has no areas, since lastArea reads the last
        // list element.
        Shade.Area lastArea = chartView.getShade().lastArea();
        while (iterator.hasNext()) {
            area = iterator.next();
            boolean contains = false;
            // Start is inclusive and end exclusive except in the last area. So a point on a shared
            // boundary counts for the later area, and a point at the final end still counts.
            boolean includeEnd = area == lastArea;
            boolean includeStart = true;
            for (Point point : chartView.getChartData().getDataSource()) {
                // An area is painted only when at least one data point with y above 0 lies inside
                // it; otherwise it is skipped.
                if (area.contains(point.getX(), includeStart, includeEnd) && point.getY() > 0) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                continue;
            }
            // Insets the band by half the gap on each side. With gapWidth 10 in left-to-right, an
            // area mapping to 200..300 px gives 205..295; in right-to-left, an area mapping to
            // 800..700 gives 795..705.
            double areaStartX = isRtl() ? convertX(area.start) - gapWidth * 0.5f : convertX(area.start) + gapWidth * 0.5f;
            double areaEndX = isRtl() ? convertX(area.end) + gapWidth * 0.5f : chartView.getCoordinatesProxy().getX(area.end) - gapWidth * 0.5f;
            areaPath.reset();
            // The rectangle spans the full plot height from origin Y to end Y, and the clip trims
            // it to the curve.
            areaPath.moveTo((float) (areaStartX), chartView.getCoordinatesProxy().getOriginY());
            areaPath.lineTo((float) (areaStartX), chartView.getCoordinatesProxy().getEndY());

            areaPath.lineTo((float) (areaEndX), chartView.getCoordinatesProxy().getEndY());
            areaPath.lineTo((float) (areaEndX), chartView.getCoordinatesProxy().getOriginY());
            areaPath.close();
            paint.setColor(area.color);
            canvas.drawPath(areaPath, paint);
        }
        canvas.restore();
    }

    /**
     * Created lazily on first use and kept for later debug draws.
     */
    public final Paint getControlPaint() {
        if (controlPaint == null) {
            controlPaint = new Paint();
            controlPaint.setAntiAlias(true);
            controlPaint.setStrokeWidth(0);
            controlPaint.setColor(Color.BLACK);
            controlPaint.setTextSize(0);
            controlPaint.setStrokeJoin(Paint.Join.ROUND);
        }
        return controlPaint;
    }

    public final int getOriginX2() {
        return chartView.getCoordinatesProxy().getOriginX();
    }

    @Override
    public void draw(ChartData dataSource, Paint paint, Canvas canvas) {
        LinkedList<Point> points = dataSource.getDataSource();
        if (points == null || points.size() < 1) {
            return;
        }
        drawBezier(canvas, paint, points, ControlPointsFactory.createStyle());
    }

    public final int getOriginY2() {
        return chartView.getCoordinatesProxy().getOriginY();
    }

    public final float convertX(float x) {
        return chartView.getCoordinatesProxy().getX(x);
    }

    public final float convertY(float y) {
        return chartView.getCoordinatesProxy().getY(y);
    }

    public boolean isShowingPoint() {
        return showingPoint;
    }

    public void showHidePoint(boolean showingPoint) {
        this.showingPoint = showingPoint;
    }

    public final boolean isRtl() {
        return chartView.isRtl();
    }

    public void setGapWidth(int gapWidth) {
        this.gapWidth = gapWidth;
    }
}
