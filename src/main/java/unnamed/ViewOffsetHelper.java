/*
 * Keeps a View shifted away from its laid-out position by separate vertical and horizontal
 * offsets. captureLayoutPosition records the laid-out top and left. Each offset setter stores its
 * value and calls updateOffsets, which moves the view to that captured position plus the offsets.
 * Disabling an axis turns its setter into a no-op that returns false.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public boolean horizontalOffsetEnabled;
    public int leftAndRightOffset;
    public boolean verticalOffsetEnabled;
    public int topAndBottomOffset;
    public final View view;

    /**
     * Both axes start enabled, and all offsets and captured positions start at zero.
     */
    public ViewOffsetHelper(final View view) {
        super();
        this.verticalOffsetEnabled = true;
        this.horizontalOffsetEnabled = true;
        this.view = view;
    }

    // Moves the view so that it sits at its captured layout position plus the current offsets.
    public void updateOffsets() {
        // The view moves by the wanted offset minus its current displacement. Example: with
        // layoutTop 100, getTop 110 and an offset of 25, it moves 25 - 10 = 15 to a top of 125,
        // and calling again moves it by 0.
        ViewCompat.offsetTopAndBottom(this.view, this.topAndBottomOffset - (this.view.getTop() - this.layoutTop));
        ViewCompat.offsetLeftAndRight(this.view, this.leftAndRightOffset - (this.view.getLeft() - this.layoutLeft));
    }

    public int getLayoutTop() {
        return this.layoutTop;
    }

    public int getLeftAndRightOffset() {
        return this.leftAndRightOffset;
    }

    public int getTopAndBottomOffset() {
        return this.topAndBottomOffset;
    }

    public boolean isHorizontalOffsetEnabled() {
        return this.horizontalOffsetEnabled;
    }

    public boolean isVerticalOffsetEnabled() {
        return this.verticalOffsetEnabled;
    }

    /**
     * Call this once the view is laid out; until then layoutTop and layoutLeft are zero, and
     * updateOffsets measures displacement from them.
     */
    public void captureLayoutPosition() {
        this.layoutTop = this.view.getTop();
        this.layoutLeft = this.view.getLeft();
    }

    public void setHorizontalOffsetEnabled(final boolean horizontalOffsetEnabled) {
        this.horizontalOffsetEnabled = horizontalOffsetEnabled;
    }

    public boolean setLeftAndRightOffset(final int leftAndRightOffset) {
        // Returns false without moving the view when the horizontal axis is disabled or the offset
        // is unchanged; true means the view was repositioned.
        if (!this.horizontalOffsetEnabled || this.leftAndRightOffset == leftAndRightOffset) {
            return false;
        }
        this.leftAndRightOffset = leftAndRightOffset;
        this.updateOffsets();
        return true;
    }

    public boolean setTopAndBottomOffset(final int topAndBottomOffset) {
        // The vertical setter follows the same rule: it returns false when the axis is off or the
        // value is the same.
        if (!this.verticalOffsetEnabled || this.topAndBottomOffset == topAndBottomOffset) {
            return false;
        }
        this.topAndBottomOffset = topAndBottomOffset;
        this.updateOffsets();
        return true;
    }

    public void setVerticalOffsetEnabled(final boolean verticalOffsetEnabled) {
        this.verticalOffsetEnabled = verticalOffsetEnabled;
    }
}
