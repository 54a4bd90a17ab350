/*
 * Reserves and paints a single full-width bar of one colour above the first list item in a
 * vertical linear list. getItemOffsets stores the first list item's adapter position in
 * firstItemPosition and gives only that item a top gap of dividerHeight. onDraw paints the bar
 * once that position is known.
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
public class FirstAttachmentDividerItemDecoration extends RecyclerView.ItemDecoration {

    public final Paint paint;

    public int dividerHeight;
    public int firstItemPosition = -1;
    public int orientation;

    public FirstAttachmentDividerItemDecoration(@Px int height, @ColorInt int color) {
        super();
        this.dividerHeight = height;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
    }

    public final void drawDivider(Canvas c, RecyclerView parent) {
        int bottom = 0;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // With firstItemPosition at 1 or more, the bar starts at the bottom of the attached child
        // at index firstItemPosition - 1. Otherwise it starts at the list's top padding, so
        // padding 8 and height 2 give a bar from 8 to 10.
        if (firstItemPosition >= 1) {
            View nextView = parent.getChildAt(firstItemPosition - 1);
            if (nextView != null) {
                RecyclerView.LayoutParams params =
                        (RecyclerView.LayoutParams) nextView.getLayoutParams();
                bottom = nextView.getBottom() + params.bottomMargin;
            }
        } else {
            bottom = parent.getPaddingTop();
        }
        int top = bottom + dividerHeight;
        c.drawRect(left, bottom, right, top, paint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int dataPosition = parent.getChildAdapterPosition(view);
        // Only runs while no first item is recorded or for the recorded one, so later items get no
        // offset.
        if (dividerHeight > 0 && (firstItemPosition <= -1 || dataPosition == firstItemPosition)) {

            // Assumes a LinearLayoutManager; any other layout manager makes this cast fail.
            orientation = (((LinearLayoutManager) parent.getLayoutManager())).getOrientation();
            if (orientation != RecyclerView.VERTICAL) {
                return;
            }


            if (view instanceof BbKitListItemView) {
                firstItemPosition = dataPosition;
                outRect.top = dividerHeight;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The unset orientation is 0, which equals HORIZONTAL, so drawing waits until
        // getItemOffsets has recorded a vertical list and a first position.
        if (dividerHeight <= 0 || firstItemPosition < 0 || orientation == RecyclerView.HORIZONTAL) {
            return;
        }
        drawDivider(c, parent);
    }
}
