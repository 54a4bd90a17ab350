/*
 * Android PointF with a copy constructor, Euclidean distance, and midpoint helpers.
 */
package com.melnofen.android.assessmentoverview.view.chart.data;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

public class Point extends PointF {

    public Point() {
    }

    public Point(float x, float y) {
        super(x, y);
    }

    public Point(@NotNull Point original) {
        this(original.x, original.y);
    }

    /**
     * Straight-line distance: (0,0) to (3,4) gives sqrt(9 + 16) = 5.
     */
    public float distance(Point target) {
        return (float) Math.sqrt(
                (this.x - target.x) * (this.x - target.x) +
                        (this.y - target.y) * (this.y - target.y));
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }


    /**
     * Averages each coordinate: (2,4) and (6,8) give (4,6).
     */
    public Point midPoint(@NonNull Point point) {
        return new Point(midX(point), midY(point));
    }

    public float midX(@NonNull Point point) {
        return (this.x + point.x) / 2;
    }

    public float midY(@NonNull Point point) {
        return (this.y + point.y) / 2;
    }
}
