/*
 * Draws a two-colour divider beneath each list item in a vertical linear list, except under the
 * last attached child. getItemOffsets reserves dividerHeight above every list item except the
 * first one it sees and records the layout orientation, which onDraw checks before drawDividers
 * paints each bar into that reserved gap. Each bar is split at the horizontal offset of the item's
 * primary text: primaryColor covers the inset before the text and secondaryColor the rest,
 * mirrored for right-to-left layouts.
 */
package com.melnofen.android.contentattachmentviewer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.annotation.RestrictTo;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AttachmentDividerItemDecoration extends RecyclerView.ItemDecoration {
    public Context context;
    public final Paint paint;
    @Px
    public int dividerHeight;
    @ColorInt
    public final int primaryColor;
    @ColorInt
    public final int secondaryColor;
    /**
     * Adapter position of the first list item seen by getItemOffsets, and -1 until then; only that
     * position gets no top gap.
     */
    public int firstPosition = -1;
    public int orientation;

    /**
     * Reused buffers for on-screen coordinates, overwritten on every getTextOffset call.
     */
    public final int[] viewLocation = new int[2];
    public final int[] textLocation = new int[2];

    public AttachmentDividerItemDecoration(@NonNull Context context, @Px int dividerHeight, @ColorInt int primaryColor, @ColorInt int secondaryColor) {
        this.context = context;
        this.dividerHeight = dividerHeight;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
    }

    public final void drawDividers(Canvas canvas, RecyclerView parent) {
        int left = isRtl() ? parent.getPaddingEnd() : parent.getPaddingStart();
        int right = parent.getWidth() - (isRtl() ? parent.getPaddingStart() : parent.getPaddingEnd());

        int childCount = parent.getChildCount();
        // Stops before the last child, so no bar is drawn under the final attached view; each bar
        // lands in the top gap reserved for the following item.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            if (child instanceof BbKitListItemView) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + dividerHeight;

                int xDiff = getTextOffset((BbKitListItemView) child);

                if (isRtl()) {
                    paint.setColor(secondaryColor);
                    canvas.drawRect(left, top, right - xDiff, bottom, paint);
                    paint.setColor(primaryColor);
                    canvas.drawRect(right - xDiff, top, right, bottom, paint);
                } else {
                    paint.setColor(primaryColor);
                    canvas.drawRect(left, top, left + xDiff, bottom, paint);
                    paint.setColor(secondaryColor);
                    canvas.drawRect(left + xDiff, top, right, bottom, paint);
                }

            }
        }
    }

    /**
     * Returns the distance from the item's leading edge to the primary text's leading edge in
     * screen coordinates, or 0 when the child or its text view is null. LTR example: item at x=0
     * and text at x=72 give 72. RTL example: item at x=0 with width 1080 and text at x=200 with
     * width 808, so the text ends at 1008, give 1080 - 1008 = 72.
     */
    public final int getTextOffset(BbKitListItemView child) {
        int offset = 0;
        if (child != null) {
            TextView primaryTextView = child.getPrimaryTextView();
            if (primaryTextView != null) {
                child.getLocationOnScreen(viewLocation);
                primaryTextView.getLocationOnScreen(textLocation);

                if (isRtl()) {
                    int rightPos = textLocation[0] + primaryTextView.getWidth();
                    int rightDif = viewLocation[0] + child.getWidth() - rightPos;
                    offset = rightDif;
                } else {
                    int leftDiff = (textLocation[0]) - (viewLocation[0]);
                    offset = leftDiff;
                }
            }
        }

        return offset;
    }

    /**
     * Treats either a right-to-left locale or the forced right-to-left flag as RTL.
     */
    public final boolean isRtl() {
        return BbRtlUtil.isRtl(context) || BbRtlUtil.isForceRtl(context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (dividerHeight <= 0) {
            return;
        }

        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // Stored for onDraw, which has no layout manager check of its own.
        orientation = (((LinearLayoutManager) parent.getLayoutManager())).getOrientation();
        if (orientation != RecyclerView.VERTICAL) {
            return;
        }

        if (view instanceof BbKitListItemView) {
            int dataPosition = parent.getChildAdapterPosition(view);
            if (firstPosition < 0 || dataPosition == firstPosition) {
                firstPosition = dataPosition;
                outRect.top = 0;
            } else {
                outRect.top = dividerHeight;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // orientation starts at 0, which equals RecyclerView.HORIZONTAL, so nothing is drawn until
        // getItemOffsets has recorded a vertical layout.
        if (dividerHeight <= 0 || orientation != RecyclerView.VERTICAL) {
            return;
        }
        drawDividers(c, parent);
    }
}
