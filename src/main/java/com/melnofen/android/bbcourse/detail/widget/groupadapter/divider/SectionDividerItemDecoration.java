/*
 * Reserves and paints a divider under each child whose view holder carries a DividerInfo.
 * getItemOffsets runs during layout: it resolves an unknown height from the drawable's intrinsic
 * height, caches both on the DividerInfo, and adds that many pixels below the child. onDraw then
 * paints the drawable into that gap across the padded width.
 */
package com.melnofen.android.bbcourse.detail.widget.groupadapter.divider;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SectionDividerItemDecoration  extends RecyclerView.ItemDecoration{

    @NonNull
    public Resources resources;

    public SectionDividerItemDecoration(@NonNull Resources resources) {
        this.resources = resources;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The holder must be a BaseDividerViewHolder; a null DividerInfo leaves the zero offsets
        // set by the superclass.
        final BaseDividerViewHolder.DividerInfo dividerInfo = getChildDividerInfo(parent, view);

        if (dividerInfo == null) {
            return;
        }

        int height = 0;

        // in generic adapter, there is only one section, so we don't need to care about the section concept here..
        if (!dividerInfo.isValidHeight()) {
            // Loaded once per DividerInfo; the stored height makes isValidHeight true on later
            // layout passes of the same binding.
            final Drawable drawable = resources.getDrawable(dividerInfo.getDrawableRes());
            dividerInfo.setDrawable(drawable);
            dividerInfo.setHeight(drawable.getIntrinsicHeight());
        }

        height = dividerInfo.getHeight();

        outRect.set(0, 0, 0, height);
    }

    /*
        In generic adapter, there is only one section, so we don't need to care about the section concept here..
     */
    public final BaseDividerViewHolder.DividerInfo getChildDividerInfo(RecyclerView parent, View child) {
        final RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(child);
        return ((BaseDividerViewHolder) childViewHolder).getDividerInfo();
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        final int paddingLeft = parent.getPaddingLeft();
        final int paddingRight = parent.getPaddingRight();

        final int left = paddingLeft;
        final int right = parent.getWidth() - paddingRight;

        final int count = parent.getChildCount();

        Drawable drawable = null;
        for (int i = 0; i < count; i++) {
            final View view = parent.getChildAt(i);

            final BaseDividerViewHolder.DividerInfo dividerInfo = getChildDividerInfo(parent, view);
            if (dividerInfo == null) {
                continue;
            }

            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Starts at the child's bottom edge plus its bottom margin, inside the gap
            // getItemOffsets added. Example: bottom 200, margin 8 and height 2 draw from y 208 to
            // 210.
            final int top = view.getBottom() + layoutParams.bottomMargin;

            // The drawable is fetched again from the parent's resources for each child rather than
            // reusing the one cached on the DividerInfo.
            drawable = parent.getContext().getResources().getDrawable(dividerInfo.getDrawableRes());

            drawable.setBounds(left, top, right, top + dividerInfo.getHeight());
            drawable.draw(c);
        }
    }
}
