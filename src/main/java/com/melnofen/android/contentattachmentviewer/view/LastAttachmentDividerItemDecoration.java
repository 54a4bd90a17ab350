/*
 * Adds a full-width bar of one colour below the last item of a vertical linear list.
 * getItemOffsets gives only the adapter's final position a bottom gap of dividerHeight and records
 * the orientation. onDraw then paints the bar under the last attached child when that orientation
 * is vertical.
 */
package com.melnofen.android.contentattachmentviewer.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;
import androidx.annotation.RestrictTo;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LastAttachmentDividerItemDecoration extends RecyclerView.ItemDecoration {

    public int orientation;
    public final Paint paint;
    @Px
    public int dividerHeight;

    public LastAttachmentDividerItemDecoration(@Px int height, @ColorInt int color) {
        super();
        this.dividerHeight = height;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
    }

    public final void drawDivider(Canvas c, RecyclerView parent) {
        int totalChildCount = parent.getChildCount();

        // With no attached children nothing is drawn. The bar goes under the last attached child
        // only if it is a list item view, and spans the parent's width inside its start and end
        // padding.
        if (totalChildCount >= 1) {
            View lastChild = parent.getChildAt(totalChildCount - 1);
            if (lastChild instanceof BbKitListItemView) {
                RecyclerView.LayoutParams params =
                        (RecyclerView.LayoutParams) lastChild.getLayoutParams();

                int left = parent.getPaddingStart();
                int top = lastChild.getBottom() + params.bottomMargin;
                int right = parent.getWidth() - parent.getPaddingEnd();
                int bottom = top + dividerHeight;
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int totalChildCount = state.getItemCount();
        int dataPosition = parent.getChildAdapterPosition(view);

        // Compares against the adapter's item count, not the attached child count: with 5 items
        // only position 4 gets the gap.
        if (dataPosition != totalChildCount - 1) {
            return;
        }

        // Assumes a LinearLayoutManager; any other layout manager makes this cast fail.
        orientation = (((LinearLayoutManager) parent.getLayoutManager())).getOrientation();
        if (orientation != RecyclerView.VERTICAL) {
            return;
        }


        if (view instanceof BbKitListItemView) {
            outRect.bottom = dividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // orientation stays 0 (HORIZONTAL) until the last position passes through getItemOffsets,
        // so nothing is drawn before then.
        if (orientation == RecyclerView.VERTICAL) {
            drawDivider(c, parent);
        }
    }
}
