/*
 * Draws a bottom divider over each visible child whose view holder is a DividerViewHolder with a
 * divider resource set. The bounds come from the holder's adjustDividerRect when it returns a
 * rectangle. Otherwise the divider spans the parent's width inside its padding, just below the
 * child's bottom margin.
 */
package com.melnofen.mobile.android.bbkit.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SectionDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // These are computed once, before the loop, since every fallback divider shares the same
        // horizontal span.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(child);
            if (viewHolder instanceof DividerViewHolder) {
                DividerViewHolder dividerViewHolder = (DividerViewHolder) viewHolder;
                if (dividerViewHolder.isDividerAvailable()) {
                    int dividerRes = dividerViewHolder.getBottomDividerRes();
                    final Drawable divider = parent.getContext().getResources().getDrawable(dividerRes);
                    // A null result from the holder selects the fallback bounds below.
                    Rect dividerRect = dividerViewHolder.adjustDividerRect(child, parent);
                    if (divider != null) {
                        if (dividerRect != null) {
                            divider.setBounds(dividerRect);
                            divider.draw(c);
                        }
                        else {
                            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                                .getLayoutParams();
                            // Adding the rounded translationY keeps the divider with the row while
                            // it animates; for example, bottom 200, margin 8 and translationY
                            // -10.4 give a top of 198.
                            final int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                            final int bottom = top + divider.getIntrinsicHeight();
                            divider.setBounds(left, top, right, bottom);
                            divider.draw(c);
                        }
                    }
                }
            }
        }
    }
}
