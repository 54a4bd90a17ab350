/*
 * Draws section headers and dividers over a RecyclerView and reserves room for them, with the
 * header of the first laid-out child pinned at the top. During layout, getItemOffsets adds top
 * space above each item that starts a new header group (its tag differs from the previous item's)
 * and bottom space for a divider under other items. Each onDrawOver clears every header's bounds,
 * then draws and records the bounds of the headers it places. An ExploreByTouchHelper on an
 * overlay view reads those bounds to expose headers as accessibility virtual views, keyed by each
 * header's randomSeed.
 */
package com.melnofen.android.base.adapter.stickyheader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.UiUtil;

import java.util.List;

/**
 * Draw header above corresponding items
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public final StickyHeaderBaseAdapter adapter;
    /**
     * Shares the same adapter so group starts and header bounds are computed from the same tags
     * that getItemOffsets and onDrawOver use.
     */
    public final StickyHeaderPositionCalculatorHelper positionCalculator;
    /**
     * Orientation last seen; getHeader compares it with the current context to detect a rotation.
     */
    public boolean portrait;

    public StickyHeaderDecoration(RecyclerView recyclerView, StickyHeaderBaseAdapter adapter, Context context) {
        this.adapter = adapter;
        //need the adapter to calculate position, draw divider, etc
        positionCalculator = new StickyHeaderPositionCalculatorHelper(adapter);

        portrait = DeviceUtil.isPortrait(context);

        //Add accessibility virtual view
        if (recyclerView != null && recyclerView.getParent() != null &&
                (recyclerView.getParent() instanceof RelativeLayout)) {
            // The overlay is only added when the list sits directly in a RelativeLayout; otherwise
            // headers get no accessibility virtual views.
            final StickyHeaderAccessibilityVirtualView virtualView = new StickyHeaderAccessibilityVirtualView(context);
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.MATCH_PARENT);
            virtualView.setLayoutParams(layoutParams);
            ((RelativeLayout)recyclerView.getParent()).addView(virtualView);
            // The helper uses the overlay as its host, so virtual view bounds are reported
            // relative to the overlay.
            StickyHeaderAccessibilityHelper helper = new StickyHeaderAccessibilityHelper(virtualView);
            virtualView.setExploreByTouchHelper(helper);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDrawOver(c, recyclerView, state);
        // On an empty list this returns before the reset below, so headers keep the bounds from
        // the previous draw.
        if (recyclerView.getChildCount() <= 0 || adapter.getItemCount() <= 0) {
            return;
        }

        //reset all header items
        for (StickyHeaderBaseAdapter.StickyHeader header : adapter.mStickyHeaders.values()) {
            //reset bounds
            header.bounds.set(0, 0, 0, 0);
        }

        // Clearing the bounds first means headers not drawn in this pass have empty bounds, so hit
        // testing in the helper cannot match them.
        for (int layoutPos = 0; layoutPos < recyclerView.getChildCount(); layoutPos++) {
            View child = recyclerView.getChildAt(layoutPos);
            final int adapterPos = recyclerView.getChildAdapterPosition(child);
            // Children that are being removed have no adapter position and get neither a header
            // nor a divider.
            if (adapterPos == RecyclerView.NO_POSITION) {
                continue;
            }
            // Example: the first child at adapter position 5, partway through a group tagged 2,
            // sticks and gets a pinned header; a child at index 3 whose position 8 has a different
            // tag from position 7 gets a header above it that scrolls normally.
            if (!shouldStick(layoutPos, adapterPos)
                    && !positionCalculator.hasNewHeader(adapterPos)) {
                //no header to draw for this item, only the divider
                drawDivider(adapterPos, recyclerView, child, c);
                continue;
            }
            StickyHeaderBaseAdapter.StickyHeader header = getHeader(recyclerView, adapterPos);

            View headerView = header.mItemView;
            //get the headerView bounds
            Rect headerBounds = positionCalculator.getHeaderBounds(recyclerView, headerView, child,
                    shouldStick(layoutPos, adapterPos));

            // Copying the computed rect into the shared header lets the accessibility helper find
            // and report it.
            header.bounds.set(headerBounds);
            drawHeader(recyclerView, c, headerView, headerBounds);
            drawDivider(adapterPos, recyclerView, child, c);
        }
    }

    /**
     * Draw the divider with new style: left and right will always be in edge and adapt header position
     */
    public final void drawDivider(int pos, RecyclerView parent, View view, Canvas c) {
        Drawable mDivider = parent.getResources().getDrawable(R.drawable.appkit_sticky_header_list_divider_line);
        if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
            return;
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        int top = view.getBottom() + lp.bottomMargin;
        int bottom = top + getDividerHeight(parent);

        int left = 0;
        int right = 0;
        View contentContainer = view.findViewById(R.id.bbkit_list_item_content_container);
        // The divider is inset to the content only when the next item stays in the same group;
        // before a new header it spans the padded width. For the last item, pos + 1 is an invalid
        // position, so hasNewHeader returns false and the divider is inset.
        if (contentContainer != null && !positionCalculator.hasNewHeader(pos + 1)) {
            if (DeviceUtil.isRtl(view.getContext())) {
                left = 0;
                // In right-to-left layouts the divider starts at the left edge and ends at the
                // container parent's right edge, moved by the container's translation.
                right = (int) (((View) contentContainer.getParent()).getRight() + contentContainer.getTranslationX());
            } else {
                // Example: parent left 16, container padding 56, translation 0 gives left 72; the
                // translation makes the divider follow content that has been shifted sideways.
                left = ((View) contentContainer.getParent()).getLeft() + (int) (contentContainer.getPaddingLeft() + contentContainer.getTranslationX());
                right = (int) (parent.getWidth() - parent.getPaddingRight() + contentContainer.getTranslationX());
            }
        } else {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
        }
        mDivider.setBounds(left, top, right, bottom);
        mDivider.draw(c);
    }

    public final int getDividerHeight(@NonNull View view) {
        return view.getResources().getDimensionPixelSize(R.dimen.appkit_sticky_header_list_divider_line_height);
    }

    /**
     * Returns clip bounds that respect the padding and margins of the header.
     *
     * @param header the header to get bounds for
     */
    public final Rect getClipBounds(RecyclerView parent, View header) {
        Rect headerMargin = UiUtil.getMargins(header);

        // The right edge also removes the header's right margin, so a clipped header never draws
        // into that margin.
        return new Rect(
                parent.getPaddingLeft(),
                parent.getPaddingTop(),
                parent.getWidth() - parent.getPaddingRight() - headerMargin.right,
                parent.getHeight() - parent.getPaddingBottom());
    }


    public void drawHeader(RecyclerView parent, Canvas c, View header, Rect offset) {
        // Saving and restoring keeps the clip and translation from affecting later drawing on the
        // same canvas.
        c.save();
        if (parent.getLayoutManager().getClipToPadding()) {
            c.clipRect(getClipBounds(parent, header));
        }
        // View.draw paints from the view's own origin, so the canvas is moved to the computed
        // top-left first.
        c.translate(offset.left, offset.top);
        header.draw(c);
        c.restore();
    }

    /**
     * Gets the header for the associated position, asking the adapter to re-create it when the
     * orientation has changed.
     */
    public StickyHeaderBaseAdapter.StickyHeader getHeader(RecyclerView parent, int position) {
        StickyHeaderBaseAdapter.StickyHeader header;
        // Both getItemOffsets and onDrawOver call this, so only the first call after a rotation
        // passes true to the adapter; later calls use the two-argument overload.
        if (portrait != DeviceUtil.isPortrait(parent.getContext())) {
            portrait = DeviceUtil.isPortrait(parent.getContext());
            header = adapter.getHeader(parent, position, true);
        } else {
            header = adapter.getHeader(parent, position);
        }

        return header;
    }

    /**
     * From the provided item position, determine whether to have the item stick to top or not.
     *
     * @param layoutPos
     * @param adapterPos
     * @return true if the item view should stick to the top of screen
     */
    public final boolean shouldStick(int layoutPos, int adapterPos) {
        // Only the child at layout index 0 can pin its header, and only when its tag is zero or
        // more; a negative tag means no pinned header.
        if (layoutPos <= 0) {
            return adapter.getStickyHeaderTag(adapterPos) >= 0;
        }
        return false;
    }

    /**
     * offset the top for the item with the sticky header above it. With this, the divider will be
     * drawn between header and item
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        // Example: a header 48 px tall with top margin 8 and bottom margin 0 gives the group's
        // first item a top offset of 56.
        if (positionCalculator.hasNewHeader(pos)) {
            View header = getHeader(parent, pos).mItemView;
            applyHeaderOffset(outRect, header);
        } else {
            // Items inside a group get space below them instead, matching the height drawDivider
            // uses.
            applyDividerOffset(outRect, view, parent);
        }
    }

    public final void applyHeaderOffset(@NonNull Rect outRect, @NonNull View headerView) {
        Rect headerMargin = UiUtil.getMargins(headerView);
        outRect.top = headerView.getHeight() + headerMargin.top + headerMargin.bottom;
    }

    public final void applyDividerOffset(@NonNull Rect outRect, View view, RecyclerView parent) {
        // Adapter position 0 reserves no divider space.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.bottom = getDividerHeight(parent);
        }
    }


    public class StickyHeaderAccessibilityHelper extends ExploreByTouchHelper {

        public StickyHeaderAccessibilityHelper(View host) {
            super(host);
        }

        @Override
        public int getVirtualViewAt(float x, float y) {
            // Stays INVALID_ID when no recorded header bounds contain the touch point.
            int resultId = ExploreByTouchHelper.INVALID_ID;

            for (StickyHeaderBaseAdapter.StickyHeader header : adapter.mStickyHeaders.values()) {
                if (StickyHeaderDecoration.this.isPointInHeader(header, x, y)) {
                    // The first matching header in the map's iteration order wins if bounds
                    // overlap.
                    resultId = header.randomSeed;
                    break;
                }
            }
            return resultId;
        }

        @Override
        public void getVisibleVirtualViews(List<Integer> virtualViewIds) {
            for (StickyHeaderBaseAdapter.StickyHeader header : adapter.mStickyHeaders.values()) {
                // Every header in the map is reported, including ones whose bounds were cleared
                // because they were not drawn.
                virtualViewIds.add(header.randomSeed);
            }
        }

        @Override
        public void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
            StickyHeaderBaseAdapter.StickyHeader header = getHeader(virtualViewId);
            // An unknown id gets an empty description rather than a missing one.
            if (header != null) {
                event.setContentDescription(header.mContentDescription);
            } else
                event.setContentDescription("");
        }

        @Override
        public void onPopulateNodeForVirtualView(int virtualViewId, final AccessibilityNodeInfoCompat node) {
            StickyHeaderBaseAdapter.StickyHeader header = getHeader(virtualViewId);

            if (header != null) {
                node.setContentDescription(header.mContentDescription);
                // A copy is given so the node does not hold the Rect that the next onDrawOver
                // resets.
                node.setBoundsInParent(new Rect(header.bounds));
                node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
            } else
                node.setContentDescription("");
        }

        @Override
        public boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
            return true;
        }
    }

    public final boolean isPointInHeader(StickyHeaderBaseAdapter.StickyHeader header, float x, float y) {
        // Touch coordinates are truncated to whole pixels before the containment test.
        return (header != null && header.bounds != null && header.bounds.contains((int) x, (int) y));
    }

    /**
     * Linear scan for the first header whose seed matches; returns null when none does.
     */
    public StickyHeaderBaseAdapter.StickyHeader getHeader(int seed) {
        for (StickyHeaderBaseAdapter.StickyHeader header : adapter.mStickyHeaders.values()) {
            if (seed == header.randomSeed) {
                return header;
            }
        }
        return null;
    }
}
