/*
 * Reserves and paints a divider strip under each RecyclerView row whose holder carries a
 * DividerInfo. For each child, getItemOffsets may first resolve a deferred height from the
 * drawable's intrinsic height, and it adds that many pixels of bottom offset. onDraw then paints
 * the drawable into that gap across the parent's padded width, using the height resolved in
 * getItemOffsets. Rows whose DividerInfo is null get neither extra space nor a drawing.
 */
package com.melnofen.android.bbcoursecalendar.view.decoration;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.view.holder.CourseCalendarBaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class GroupDividerItemDecoration extends RecyclerView.ItemDecoration {

    @NonNull
    public Resources resources;

    public GroupDividerItemDecoration(@NonNull Resources resources) {
        this.resources = resources;
    }

    /**
     * Every child's holder must be a CourseCalendarBaseViewHolder or the cast throws, and a null
     * result means the row has no divider.
     */
    public final CourseCalendarBaseViewHolder.DividerInfo getChildDividerInfo(RecyclerView parent, View child) {
        return ((CourseCalendarBaseViewHolder) parent.getChildViewHolder(child)).getDividerInfo();
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        CourseCalendarBaseViewHolder.DividerInfo dividerInfo = getChildDividerInfo(parent, view);
        if (dividerInfo != null) {
            // The sentinel height from the one-argument createDividerInfo is replaced by the
            // drawable's intrinsic height and stored, so later layout passes skip the resource
            // load for this DividerInfo.
            if (!dividerInfo.isValidHeight()) {
                Drawable drawable = resources.getDrawable(dividerInfo.getDrawableRes());
                dividerInfo.setDrawable(drawable);
                dividerInfo.setHeight(drawable.getIntrinsicHeight());
            }

            outRect.set(0, 0, 0, dividerInfo.getHeight());
        }
    }

    @Override
    public void onDraw(@NotNull Canvas c, RecyclerView parent, @NotNull RecyclerView.State state) {

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            CourseCalendarBaseViewHolder.DividerInfo dividerInfo = getChildDividerInfo(parent, child);

            if (dividerInfo != null) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The strip starts below the child's bottom margin, for example bottom 200,
                // bottomMargin 8 and height 2 give a strip from 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + dividerInfo.getHeight();

                Drawable drawable = parent.getContext().getResources().getDrawable(dividerInfo.getDrawableRes());
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(c);
            }
        }
    }
}
