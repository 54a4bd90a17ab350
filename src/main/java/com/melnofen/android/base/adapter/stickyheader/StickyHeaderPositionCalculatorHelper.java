package com.melnofen.android.base.adapter.stickyheader;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.util.UiUtil;

/**
 * Helper methods for the calculations of StickyHeaderDecoration
 * Decide the top position of header
 */
public class StickyHeaderPositionCalculatorHelper {

    public final StickyHeaderBaseAdapter adapter;

    public StickyHeaderPositionCalculatorHelper(StickyHeaderBaseAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Return header bounds without margins
     */
    public final Rect computeHeaderRect(RecyclerView recyclerView, View header, View itemView) {
        final Rect headerMargins = UiUtil.getMargins(header);
        final int leftMargin = headerMargins.left;
        // The header sits just above its item but never above the clipped top padding, which makes
        // it stick. For example, with item top 40, header 60, bottom margin 4, padding 8 and top
        // margin 2, max(-24, 10) = 10.
        final int topMargin = Math.max(itemView.getTop() - header.getHeight() - headerMargins.bottom,
                getClipTopPadding(recyclerView) + headerMargins.top);
        return new Rect(leftMargin, topMargin,
                leftMargin + header.getWidth(), topMargin + header.getHeight());
    }

    public final View findFirstUnobscuredChild(RecyclerView recyclerView, View topVisibleHeader) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // Only children whose header is this same view instance count as overlapping.
            if (!isOverlappingHeader(recyclerView, child, topVisibleHeader)) {
                return child;
            }
        }

        return null;
    }

    public final int getClipTopPadding(RecyclerView recyclerView) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Without clipToPadding, headers stick at 0 inside the padding.
        return layoutManager.getClipToPadding()
                ? recyclerView.getPaddingTop()
                : 0;
    }

    public final boolean isInvalidPosition(int position) {
        return position < 0 || position >= adapter.getItemCount();
    }

    public final boolean isHeaderBeingPushed(RecyclerView recyclerView, View topVisibleHeader) {
        // Find out if this child is being pushed out of view. If so, we'll adjust header translationY accordingly
        View firstUnobscuredChild = findFirstUnobscuredChild(recyclerView, topVisibleHeader);
        int firstUnobscuredChildPosition = recyclerView.getChildAdapterPosition(firstUnobscuredChild);
        // The header is never pushed when the first unobscured child is position 0 or has no
        // adapter position.
        if (firstUnobscuredChildPosition == RecyclerView.NO_POSITION || firstUnobscuredChildPosition <= 0) {
            return false;
        }
        if (hasNewHeader(firstUnobscuredChildPosition)) {
            View nextHeader = adapter.getHeader(recyclerView, firstUnobscuredChildPosition).mItemView;
            //need to consider item margins for correct distance
            Rect nextHeaderMargin = UiUtil.getMargins(nextHeader);
            Rect headerMargin = UiUtil.getMargins(topVisibleHeader);
            //top edge of the next header, including its margins
            int topOfFirstObscureChild = firstUnobscuredChild.getTop() - nextHeaderMargin.bottom
                    - nextHeader.getHeight() - nextHeaderMargin.top;
            //bottom edge of the current header, including its margins
            int bottomOfCategoryHeader = (recyclerView.getPaddingTop()
                    + topVisibleHeader.getBottom()) + headerMargin.top + headerMargin.bottom;
            return topOfFirstObscureChild < bottomOfCategoryHeader;
        }
        return false;
    }

    public final boolean isOverlappingHeader(RecyclerView recyclerView, View child, View topVisibleHeader) {
        RecyclerView.LayoutParams childParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        Rect headerMargin = UiUtil.getMargins(topVisibleHeader);
        int position = recyclerView.getChildAdapterPosition(child);
        if (position != RecyclerView.NO_POSITION &&
                adapter.getHeader(recyclerView, position).mItemView == topVisibleHeader) {
            return child.getTop() - childParams.topMargin <= topVisibleHeader.getBottom() + headerMargin.bottom + headerMargin.top;
        }
        return false;
    }

    public final void adjustHeaderTop(RecyclerView recyclerView, Rect headerBounds, View topVisibleHeader,
                                 View firstUnobscuredChild, View obscuringHeader) {
        Rect obscuringHeaderMargin = UiUtil.getMargins(obscuringHeader);
        Rect headerMargin = UiUtil.getMargins(topVisibleHeader);
        int controlledHeaderTotalHeightExtra = getClipTopPadding(recyclerView) + headerMargin.top + headerMargin.bottom;
        int rectToTopEdge = firstUnobscuredChild.getTop() - obscuringHeader.getHeight() - obscuringHeaderMargin.top
                - obscuringHeaderMargin.bottom - topVisibleHeader.getHeight() - controlledHeaderTotalHeightExtra;
        // Only the top moves, and the right-hand side is typically negative, so the header is
        // shifted up. For example, with child top 100, next header 40, current header 50 and extra
        // 8, the value is 2, which is less than 8, so top grows by 2.
        if (rectToTopEdge < controlledHeaderTotalHeightExtra) {
            int translationY = rectToTopEdge;
            headerBounds.top += translationY;
        }
    }

    /**
     * Return a Rect of bounds for header
     */
    public Rect getHeaderBounds(RecyclerView recyclerView, View header, View firstView, boolean stick) {
        Rect headerRect = computeHeaderRect(recyclerView, header, firstView);
        // Only a sticking header can be pushed up by the next group.
        if (stick && isHeaderBeingPushed(recyclerView, header)) {
            //react with view that shouldn't stick to top
            View firstUnobscuredChild = findFirstUnobscuredChild(recyclerView, header);
            int position = recyclerView.getChildAdapterPosition(firstUnobscuredChild);
            View obscuringHeader = adapter.getHeader(recyclerView, position).mItemView;
            adjustHeaderTop(recyclerView, headerRect, header, firstUnobscuredChild, obscuringHeader);
        }
        return headerRect;
    }


    //======================================================
    //for StickyHeaderDecoration logic
    //======================================================


    /**
     * Validate if you have to draw a header in the given child position
     *
     * @param childAdapterPosition the position from adapter for a view.
     * @return true if the childAdapterPosition has a new header.
     */
    public boolean hasNewHeader(int childAdapterPosition) {
        if (isInvalidPosition(childAdapterPosition)) {
            return false;
        }
        final long headerId = adapter.getStickyHeaderTag(childAdapterPosition);
        // Position 0 always starts a group.
        if (childAdapterPosition == 0) {
            return true;
        } else {
            // Later positions start a group when their tag differs from the previous item's.
            return headerId != adapter.getStickyHeaderTag(childAdapterPosition - 1);
        }
    }

}
