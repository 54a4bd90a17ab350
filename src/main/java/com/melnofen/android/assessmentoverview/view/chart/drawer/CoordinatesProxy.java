/*
 * Converts chart values to pixel positions inside a view of a given size, for axes running
 * left-to-right or right-to-left. setDirection derives the origin and end pixels from width,
 * height and padding. updateUnits derives pixels per value from that span and the densities, and
 * getX and getY combine origin, units and origin offsets. Size, density and axis-offset setters
 * call refresh to rederive everything, so values from setEndX and setEndY are replaced on the next
 * refresh. Densities start at 0, so one must be set before converting.
 */
package com.melnofen.android.assessmentoverview.view.chart.drawer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("unused")
public class CoordinatesProxy {

    /**
     * From left to right.
     */
    public static final int DIRECTION_LEFT_TO_RIGHT = 1;
    /**
     * From right to left.
     */
    public static final int DIRECTION_RIGHT_TO_LEFT = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Direction {
    }

    /**
     * The direction that horizontal axis X towards.
     */
    public int direction;
    /**
     * pixel unit
     */
    public int width;
    /**
     * pixel unit
     */
    public int height;

    public int paddingLeft;

    public int paddingBottom;
    /**
     * The origin(pixel) whose coordinate is [0, 0].
     */
    public int originX;
    /**
     * The origin(pixel) whose coordinate is [0, 0].
     */
    public int originY;

    /**
     * A positive value moves points toward the origin edge by that many pixels in both directions,
     * since getX subtracts it in left-to-right and adds it in right-to-left.
     */
    public int originOffsetX;

    /**
     * Subtracted in getY, so a positive value moves points up.
     */
    public int originOffsetY;
    /**
     * border is the rect border of draw area.
     */
    public int endX;
    /**
     * border is the rect border of draw area;
     */
    public int endY;

    /**
     * Number of value units the horizontal span represents; getX(densityX) lands on endX when the
     * offset is 0.
     */
    public float densityX;

    public float densityY;

    public float unitX;

    public float unitY;

    public CoordinatesProxy() {
        this(DIRECTION_LEFT_TO_RIGHT);
    }

    public CoordinatesProxy(int direction) {
        this(0, 0, 0, 0, direction);
    }

    public CoordinatesProxy(int paddingLeft, int paddingBottom, int originOffsetX, int originOffsetY, int direction) {
        this(0, 0, paddingLeft, paddingBottom, originOffsetX, originOffsetY, direction);
    }

    /**
     * Calls refresh, so a direction other than the two constants throws IllegalArgumentException
     * here.
     */
    public CoordinatesProxy(int width, int height, int paddingLeft, int paddingBottom, int originOffsetX, int originOffsetY, int direction) {
        this.direction = direction;
        this.width = width;
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingBottom = paddingBottom;
        this.originOffsetX = originOffsetX;
        this.originOffsetY = originOffsetY;
        refresh();
    }

    public final void refresh() {
        applyDirection();
        updateUnits();
    }

    public final void updateUnits() {
        // The absolute difference keeps units positive in both directions. With width 1000 and
        // paddingLeft 100 in left-to-right, origin 100 and end 900 give a span of 800, and
        // densityX 10 gives 80 px per unit. A density of 0 yields an infinite or NaN unit.
        unitX = Math.abs(originX - endX) / densityX;
        unitY = Math.abs(originY - endY) / densityY;
    }

    public final void applyDirection() {
        setDirection(direction);
    }


    public int getDirection() {
        return direction;
    }
    public int getEndX() {
        return endX;
    }

    public int getEndY() {
        return endY;
    }

    public int getOriginOffsetX() {
        return originOffsetX;
    }

    public int getOriginOffsetY() {
        return originOffsetY;
    }

    public int getOriginX() {
        return originX;
    }

    public int getOriginY() {
        return originY;
    }

    /**
     * Continuing that example, getX(2.5) is 100 + 200 = 300 in left-to-right. In right-to-left the
     * origin is 900, so getX(2.5) is 900 - 200 = 700.
     */
    public float getX(float value) {
        switch (direction) {
            case DIRECTION_LEFT_TO_RIGHT:
                return originX + value * unitX - originOffsetX;
            case DIRECTION_RIGHT_TO_LEFT:
                return originX - value * unitX + originOffsetX;
            default:
                throw new IllegalArgumentException("Unknown mode, mode = " + direction);
        }
    }

    /**
     * Both directions compute Y the same way, counting up from the bottom padding. With height
     * 600, paddingBottom 50 and densityY 5, unitY is 110, so getY(5) is 0 and getY(0) is 550.
     */
    public float getY(float value) {
        switch (direction) {
            case DIRECTION_LEFT_TO_RIGHT:
                return originY - value * unitY - originOffsetY;
            case DIRECTION_RIGHT_TO_LEFT:
                return originY - value * unitY - originOffsetY;
            default:
                throw new IllegalArgumentException("Unknown mode, mode = " + direction);
        }
    }

    /**
     * Moved the origin x-axis and y-axis.
     */
    public void setAxisOffset(int offsetX, int offsetY) {
        this.originOffsetX = offsetX;
        this.originOffsetY = offsetY;
        applyDirection();
    }

    public void setAxisOffsetX(int offsetX) {
        this.originOffsetX = offsetX;
        refresh();
    }

    public void setAxisOffsetY(int offsetY) {
        this.originOffsetY = offsetY;
        refresh();
    }

    /**
     * Skips the recompute when both values are unchanged; otherwise refreshes origin, end and
     * units.
     */
    public void setDensityByMaxValue(float densityX, float densityY) {
        if (this.densityX == densityX && this.densityY == densityY) {
            return;
        }
        this.densityX = densityX;
        this.densityY = densityY;
        refresh();
    }

    public void setDensityXByMaxValue(float densityX) {
        if (this.densityX == densityX) {
            return;
        }
        this.densityX = densityX;
        refresh();
    }

    public void setDensityYByMaxValue(float densityY) {
        if (this.densityY == densityY) {
            return;
        }
        this.densityY = densityY;
        refresh();
    }

    /**
     * @param direction @see @Direction
     */
    public void setDirection(@Direction int direction) {
        switch (direction) {
            case DIRECTION_LEFT_TO_RIGHT:
                originX = paddingLeft;
                originY = height - paddingBottom;
                endX = width - originX;
                endY = 0;
                break;
            case DIRECTION_RIGHT_TO_LEFT:
                // The origin sits on the right, inset by paddingLeft, and values grow leftward to
                // endX = paddingLeft.
                originX = width - paddingLeft;
                originY = height - paddingBottom;
                endX = paddingLeft;
                endY = 0;
                break;
            default:
                throw new IllegalArgumentException("Unknown direction, direction = " + this.direction);
        }
        this.direction = direction;
    }

    public void setEndX(int endX) {
        this.endX = endX;
    }

    public void setEndY(int endY) {
        this.endY = endY;
    }

    public void setHeight(int height) {
        this.height = height;
        refresh();
    }

    public void setLeftToRight() {
        setDirection(DIRECTION_LEFT_TO_RIGHT);
    }

    public void setOriginOffset(int originOffsetX, int originOffsetY) {
        this.originOffsetX = originOffsetX;
        this.originOffsetY = originOffsetY;
    }

    public void setOriginOffsetX(int originOffsetX) {
        this.originOffsetX = originOffsetX;
    }

    /**
     * Shrinks densityX by value and shifts the origin by value's pixel width, so value lands on
     * the origin and the old maximum stays at the end. With span 800, densityX 10 and value 2,
     * density becomes 8, unitX 100 and the offset 200, giving getX(2) = 100 and getX(10) = 900.
     * Repeated calls subtract again.
     */
    public void setOriginOffsetXByValue(float value) {
        densityX -= value;
        updateUnits();
        this.originOffsetX = (int) (value * unitX);
    }

    public void setOriginOffsetY(int originOffsetY) {
        this.originOffsetY = originOffsetY;
    }

    /**
     * Same adjustment on the Y axis.
     */
    public void setOriginOffsetYByValue(float value) {
        densityY -= value;
        updateUnits();
        this.originOffsetY = (int) (value * unitY);
    }

    public void setRightToLeft() {
        setDirection(DIRECTION_RIGHT_TO_LEFT);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        refresh();
    }

    public void setWidth(int width) {
        this.width = width;
        refresh();
    }
}
