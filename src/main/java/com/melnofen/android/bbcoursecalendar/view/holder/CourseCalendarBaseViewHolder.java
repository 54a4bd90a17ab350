/*
 * Base holder for course calendar rows that lets each row carry optional divider settings, a
 * drawable resource and a pixel height, which the group divider decoration reads for spacing and
 * drawing.
 */
package com.melnofen.android.bbcoursecalendar.view.holder;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.melnofen.android.bbcoursecalendar.widget.groupadapter.BaseViewHolder;

public abstract class CourseCalendarBaseViewHolder extends BaseViewHolder {

    /**
     * Null means the row gets no divider space and no divider drawing.
     */
    public DividerInfo dividerInfo;


    public CourseCalendarBaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * A height of Integer.MIN_VALUE + 1 is a sentinel meaning the height is not known yet, and the
     * decoration replaces it with the drawable's intrinsic height during layout.
     */
    public static class DividerInfo {
        public int height;
        @DrawableRes
        public int drawableRes;
        public Drawable drawable;

        public DividerInfo(@DrawableRes int drawableRes, int height) {
            this.height = height;
            this.drawableRes = drawableRes;
        }

        /**
         * This overload gives the height in pixels directly, so the intrinsic-height lookup is
         * skipped.
         */
        public static DividerInfo createDividerInfo(@DrawableRes int drawableRes, int height) {
            return new DividerInfo(drawableRes, height);
        }

        public static DividerInfo createDividerInfo(@DrawableRes int drawableRes) {
            return new DividerInfo(drawableRes, Integer.MIN_VALUE + 1);
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }

        public @DrawableRes
        int getDrawableRes() {
            return drawableRes;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /**
         * Only the sentinel counts as invalid, so 0 and other negative heights are accepted as
         * given.
         */
        public boolean isValidHeight() {
            return height != Integer.MIN_VALUE + 1;
        }
    }

    public DividerInfo getDividerInfo() {
        return dividerInfo;
    }

    public void setDividerInfo(DividerInfo dividerInfo) {
        this.dividerInfo = dividerInfo;
    }
}
