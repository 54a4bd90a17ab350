/*
 * Reserves a gap of divider height under every row and draws the divider drawable into that gap
 * across the list's padded width.
 */
package com.melnofen.android.offlinecontentselect.adapter;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.offlinecontentselect.R;

public class OfflineContentSelectDecoration extends RecyclerView.ItemDecoration
{
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        outRect.bottom = getDividerHeight(view);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        final int childCount = parent.getChildCount();
        final int parentLeft = parent.getPaddingLeft();
        final int parentRight = parent.getWidth() - parent.getPaddingRight();

        for(int index = 0; index < childCount; ++index) {
            final View childView = parent.getChildAt(index);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) childView.getLayoutParams();

            // The divider starts at the child's bottom plus its bottom margin, inside the space
            // getItemOffsets added, and spans from the left padding edge to the right one.
            final int top = childView.getBottom() + params.bottomMargin;
            final int bottom = top + getDividerHeight(parent);
            final Drawable divider = getDivider(parent);

            divider.setBounds(parentLeft, top, parentRight, bottom);
            divider.draw(c);
        }
    }

    /**
     * Read from a dimension resource on each call, for offsets and for drawing alike.
     */
    public final int getDividerHeight(View view)
    {
        Resources resources = view.getResources();

        return resources.getDimensionPixelSize(R.dimen.offline_content_select_divider_height);
    }

    public final Drawable getDivider(View view)
    {
        Resources resources = view.getResources();

        return resources.getDrawable(R.drawable.offline_content_select_divider);
    }
}
