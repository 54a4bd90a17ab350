/*
 * Custom View that draws an area chart: a ChartData series drawn by an IDrawer, with colour bands
 * held in a Shade. Every change to the data or bands calls invalidate. onDraw scales the
 * CoordinatesProxy to the larger of the data's max X and the last band's end, and to a Y top
 * rounded through LabelUtils. It then hands the data, paint and canvas to the drawer. The proxy
 * gets its pixel size from onSizeChanged, so it needs a layout pass before a meaningful draw.
 */
package com.melnofen.android.assessmentoverview.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.melnofen.android.assessmentoverview.view.chart.data.ChartData;
import com.melnofen.android.assessmentoverview.view.chart.drawer.BezierDrawer;
import com.melnofen.android.assessmentoverview.view.chart.drawer.CoordinatesProxy;
import com.melnofen.android.assessmentoverview.view.chart.drawer.IDrawer;
import com.melnofen.android.assessmentoverview.view.chart.drawer.Shade;
import com.melnofen.android.assessmentoverview.view.chart.utils.LabelUtils;

/**
 * Area chart: the chart data is drawn as a Bezier curve over the X axis, and the shade's colour
 * bands fill the area under the curve. X runs right to left under RTL layouts.
 */
public class BbAssessmentChartView extends View implements NotifyCallback {

    // Horizontal lines the Y axis is divided into when its top is rounded
    public static final int Y_LINE_COUNT = 4;
    // Pixels between neighbouring colour bands
    public static final float GAP_WIDTH_DP = 2f;

    public ChartData chartData;
    public Shade shade = new Shade();
    public CoordinatesProxy coordinatesProxy = new CoordinatesProxy();
    public IDrawer drawer;
    public Paint paint;

    public BbAssessmentChartView(Context context) {
        super(context);
        init();
    }

    public BbAssessmentChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BbAssessmentChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BbAssessmentChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The gap constant is in dp and is multiplied by the screen density here, so on a
        // density-2 screen the bands sit 4 pixels apart.
        drawer = new BezierDrawer(this, GAP_WIDTH_DP * getResources().getDisplayMetrics().density);
        chartData = new ChartData(this);
    }

    /**
     * Colours the X range [min, max] with the given colour.
     */
    public void addColorFilter(double min, double max, @ColorInt int color) {
        shade.add((float) min, (float) max, color);
        invalidate();
    }

    public void clearData() {
        shade.clear();
        chartData.clear();
        invalidate();
    }

    public ChartData getChartData() {
        return chartData;
    }

    public CoordinatesProxy getCoordinatesProxy() {
        return coordinatesProxy;
    }

    public Shade getShade() {
        return shade;
    }

    public boolean isRtl() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    /**
     * There is no null check; a null chartData makes onDraw return without drawing.
     */
    public void setChartData(ChartData chartData) {
        this.chartData = chartData;
        invalidate();
    }

    @Override
    public void notifyDataSetChange() {
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        coordinatesProxy.setSize(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returns before touching the proxy when there is no data or no band, so lastArea below is
        // only reached with at least one band present.
        if (chartData == null || chartData.size() == 0 || shade.areas.isEmpty()) {
            return;
        }
        // The direction is set on every draw rather than once, so a layout direction change after
        // construction still takes effect.
        coordinatesProxy.setDirection(isRtl() ? CoordinatesProxy.DIRECTION_RIGHT_TO_LEFT : CoordinatesProxy.DIRECTION_LEFT_TO_RIGHT);
        float maxX = Math.max(chartData.getMaxX(), shade.lastArea().end);
        // The top of the Y axis is rounded up to a whole number of lines, so the highest point
        // stays below the top edge.
        float maxY = chartData.getMaxY();
        float step = LabelUtils.getYLabel(maxY, Y_LINE_COUNT);
        // Worked example: if getYLabel returns 25 for maxY 90, the top becomes 25 × 4 = 100. When
        // the step is 0 or less, the top falls back to maxY itself, but never below 1.
        float topY = step > 0 ? step * Y_LINE_COUNT : Math.max(maxY, 1f);
        // An X extent of 0 or less is replaced by 1, so the proxy is never scaled against a zero
        // maximum.
        coordinatesProxy.setDensityByMaxValue(maxX > 0 ? maxX : 1f, topY);
        drawer.draw(chartData, paint, canvas);
    }
}
