package com.melnofen.android.bbcourse.detail.widget.groupadapter.divider;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.melnofen.android.bbcourse.detail.widget.groupadapter.BaseViewHolder;

/**
 * Carries the divider to draw below this item; it stays null when the item gets none.
 */
public abstract class BaseDividerViewHolder extends BaseViewHolder {

    public DividerInfo dividerInfo;

    public BaseDividerViewHolder(View v) {
        super(v);
    }


    /**
     * Returns null when no divider was bound.
     */
    public DividerInfo getDividerInfo() {
        return dividerInfo;
    }

    public void setDividerInfo(DividerInfo dividerInfo) {
        this.dividerInfo = dividerInfo;
    }


    public static class DividerInfo {
        @DrawableRes
        public int drawableRes;
        // Note: the unit is px.
        public int height;

        public Drawable drawable;

        /*
          Create a DividerInfo instance, the height will be read from resource resource id.
         */
        public static DividerInfo createDividerInfo(@DrawableRes int drawableRes) {
            // -2147483647 marks a height that is not known yet.
            return createDividerInfo(drawableRes, -2147483647);
        }

        /*
          Create a DividerInfo instance with all parameters.
          @param drawableRes drawableRes id
          @param height the divider's height. Unit is px;
         */
        public static DividerInfo createDividerInfo(@DrawableRes int drawableRes, int height) {
            return new DividerInfo(drawableRes, height);
        }

        public DividerInfo(@DrawableRes int drawableRes, int height) {
            this.height = height;
            this.drawableRes = drawableRes;
        }

        public int getHeight() {
            return height;
        }

        /* Set the divider's height. The unit is px. */
        public void setHeight(int height) {
            this.height = height;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        @DrawableRes
        public int getDrawableRes() {
            return drawableRes;
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }

        /**
         * False for the sentinel height, meaning the height must still be taken from the drawable.
         */
        public boolean isValidHeight() {
            return height != -2147483647;
        }
    }


}
