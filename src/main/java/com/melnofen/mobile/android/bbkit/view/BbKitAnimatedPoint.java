/*
 * Holds a point, two control coordinates and a flag as mutable public fields, and linearly
 * interpolates between two such points for animation frames. equals and hashCode cover all seven
 * fields, so points compare and hash by value. Changing a field after storing a point in a
 * hash-based collection changes its hash.
 */
package com.melnofen.mobile.android.bbkit.view;

/**
 * Name: BbKitAnimatedPoint
 * Description: Entity to be animated
 */
public class BbKitAnimatedPoint {
    public float x;
    public float y;
    /**
     * The lCPx/lCPy and rCPx/rCPy pairs are control coordinates carried with the point and
     * interpolated alongside x and y.
     */
    public float lCPx;
    public float lCPy;
    public float rCPx;
    public float rCPy;
    public boolean isTopBottom;

    /**
     * Leaves every coordinate at 0 and isTopBottom false.
     */
    public BbKitAnimatedPoint() {
    }

    public BbKitAnimatedPoint(float x, float y) {
        this.x = x;
        this.y = y;
        lCPx = 0;
        lCPy = 0;
        rCPx = 0;
        rCPy = 0;
    }

    public BbKitAnimatedPoint(float x, float y, boolean isTopBottom) {
        this.x = x;
        this.y = y;
        lCPx = 0;
        lCPy = 0;
        rCPx = 0;
        rCPy = 0;
        this.isTopBottom = isTopBottom;
    }

    /**
     * Copies all seven fields, so the new instance shares no state with the source.
     */
    public BbKitAnimatedPoint(BbKitAnimatedPoint point) {
        this(point.x, point.y, point.lCPx, point.lCPy, point.rCPx, point.rCPy, point.isTopBottom);
    }

    public BbKitAnimatedPoint(float x, float y, float lCPx, float lCPy, float rCPx, float rCPy, boolean isTopBottom) {
        this.x = x;
        this.y = y;
        this.lCPx = lCPx;
        this.lCPy = lCPy;
        this.rCPx = rCPx;
        this.rCPy = rCPy;
        this.isTopBottom = isTopBottom;

    }

    /**
     * Clamps fraction: at 1 or above it returns a copy of to, and at 0 or below a copy of from, so
     * the result is always a new object. In between, each coordinate is from + (to - from) *
     * fraction; for example, x from 10 to 30 at 0.25 gives 10 + 20 * 0.25 = 15. In that middle
     * range isTopBottom stays false from the default constructor, whereas the clamped copies keep
     * the endpoint's flag.
     */
    public static BbKitAnimatedPoint calculatePoint(BbKitAnimatedPoint from, BbKitAnimatedPoint to, float fraction) {
        if (fraction >= 1) {
            return new BbKitAnimatedPoint(to);
        }

        if (fraction <= 0) {
            return new BbKitAnimatedPoint(from);
        }
        BbKitAnimatedPoint result = new BbKitAnimatedPoint();

        float dx = to.x - from.x;
        float dy = to.y - from.y;

        float dlx = to.lCPx - from.lCPx;
        float dly = to.lCPy - from.lCPy;

        float drx = to.rCPx - from.rCPx;
        float dry = to.rCPy - from.rCPy;

        result.setXY(from.x + dx * fraction, from.y + dy * fraction);
        result.setCP(from.lCPx + dlx * fraction, from.lCPy + dly * fraction, from.rCPx + drx * fraction, from.rCPy + dry * fraction);
        return result;
    }

    public void setXY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setIsTopBottom(boolean isTopBottom){
        this.isTopBottom = isTopBottom;
    }

    public void setCP(float lCPx, float lCPy, float rCPx, float rCPy) {
        this.lCPx = lCPx;
        this.lCPy = lCPy;
        this.rCPx = rCPx;
        this.rCPy = rCPy;
    }

    /**
     * Float.compare makes NaN equal to NaN and tells 0.0f and -0.0f apart.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BbKitAnimatedPoint that = (BbKitAnimatedPoint) o;
        if (Float.compare(that.x, x) != 0) return false;
        if (Float.compare(that.y, y) != 0) return false;
        if (Float.compare(that.lCPx, lCPx) != 0) return false;
        if (Float.compare(that.rCPx, rCPx) != 0) return false;
        if (Float.compare(that.lCPy, lCPy) != 0) return false;
        if (Float.compare(that.rCPy, rCPy) != 0) return false;
        return isTopBottom == that.isTopBottom;

    }

    /**
     * The != +0.0f test is false for both zeros, so 0.0f and -0.0f each add 0. Unequal points may
     * share a hash, but equal points always match, and the field order mirrors equals.
     */
    @Override
    public int hashCode() {
        int result = (x != +0.0f ? Float.floatToIntBits(x) : 0);
        result = 31 * result + (y != +0.0f ? Float.floatToIntBits(y) : 0);
        result = 31 * result + (lCPx != +0.0f ? Float.floatToIntBits(lCPx) : 0);
        result = 31 * result + (rCPx != +0.0f ? Float.floatToIntBits(rCPx) : 0);
        result = 31 * result + (lCPy != +0.0f ? Float.floatToIntBits(lCPy) : 0);
        result = 31 * result + (rCPy != +0.0f ? Float.floatToIntBits(rCPy) : 0);
        result = 31 * result + (isTopBottom ? 1 : 0);
        return result;
    }
}
