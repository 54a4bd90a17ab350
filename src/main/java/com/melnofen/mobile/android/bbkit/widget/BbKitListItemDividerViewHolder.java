/*
 * Works out where a list item's bottom divider is drawn: indented to start at the primary text's
 * leading edge, or across the parent when showFullDivider has cleared adjustWidth.
 * SectionDecoration calls adjustDividerRect at draw time, and it uses getPrimaryTextOffset, which
 * measures the text's distance from the item's start edge on screen and mirrors that measure for
 * right-to-left layouts. A null result leaves the caller to draw a full-width divider.
 */
package com.melnofen.mobile.android.bbkit.widget;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

public class BbKitListItemDividerViewHolder extends DividerViewHolder<BbKitListItemView> {

    /**
     * Starts as indented; BBKitListItemDataWithDivider.bind overwrites it on every bind.
     */
    public boolean adjustWidth = true;

    public BbKitListItemDividerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public final int getPrimaryTextOffset(BbKitListItemView bbKitListItemView) {
        if (bbKitListItemView == null) {
            return 0;
        }
        final TextView textView = bbKitListItemView.getPrimaryTextView();
        if (textView == null) {
            return 0;
        }
        // Both views are compared in screen coordinates, so the offset holds however deeply the
        // text is nested inside the item.
        final int[] primaryTvLocation = new int[2];
        final int[] listItemLocation = new int[2];
        bbKitListItemView.getLocationOnScreen(listItemLocation);
        textView.getLocationOnScreen(primaryTvLocation);
        if (BbRtlUtil.isRtl(bbKitListItemView.getContext())) {
            // In right-to-left layouts the text's start is its right edge: an item at x=0 with
            // width 1080 and text at x=900 with width 100 gives 1080 - 1000 = 80.
            final int listItemRight = listItemLocation[0] + bbKitListItemView.getWidth();
            final int priTextRight = primaryTvLocation[0] + textView.getWidth();
            return listItemRight - priTextRight;
        }
        else {
            return primaryTvLocation[0] - listItemLocation[0];
        }
    }

    /**
     * if set needAdjustWidth, the divider is indented to start at the primary text's edge;
     * if set showFullDivider, this divider always spans the whole parent width.
     * Choose the state that is most suitable for the adapter ViewHolder usage pattern
     */
    public void needAdjustWidth() {
        this.adjustWidth = true;
    }

    public void showFullDivider() {
        this.adjustWidth = false;
    }

    @Override
    public Rect adjustDividerRect(BbKitListItemView textView, RecyclerView parent) {
        if (isDividerAvailable() && adjustWidth) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) textView.getLayoutParams();
            // The drawable is loaded here only for its intrinsic height.
            final Drawable divider = textView.getResources().getDrawable(getBottomDividerRes());
            final int left = parent.getPaddingStart();
            final int right = parent.getWidth() - parent.getPaddingEnd();
            // The divider sits just below the item's bottom margin; unlike the decoration's
            // fallback path, translationY is not added here.
            final int top = textView.getBottom()
                + param.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            if (BbRtlUtil.isRtl(textView.getContext())) {
                return new Rect(left, top, right - getPrimaryTextOffset(textView), bottom);
            }
            else {
                return new Rect(left + getPrimaryTextOffset(textView), top, right, bottom);
            }
        }
        return null;
    }
}
