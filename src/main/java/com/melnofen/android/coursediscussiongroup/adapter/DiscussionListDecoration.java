/*
 * Adds space under RecyclerView rows and draws a divider in it, choosing a shadow, an inset line
 * or a full-width line from the adapter's ThreadListItemType ordinals. getItemOffsets and
 * onDrawOver both call getDividerForPosition, so the gap reserved under a row always equals the
 * height of the divider drawn there. The first and last rows also get extra shadow space above or
 * below them. The three dividers are loaded once from resources in the constructor.
 */
package com.melnofen.android.coursediscussiongroup.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.HashMap;

public class DiscussionListDecoration extends RecyclerView.ItemDecoration {

    public enum DividerType {
        DIVIDER_SHADOW_UNDER_SHOW_MORE,
        DIVIDER_FOR_NORMAL_THREAD,
        DIVIDER_FOR_THE_LAST_THREAD
    }

    /**
     * Pairs a drawable with the pixel height it is drawn at and reserved for.
     */
    public static class VerticalDivider {
        public Drawable drawable;
        public int height;

        public VerticalDivider(Drawable drawable, int height) {
            this.drawable = drawable;
            this.height = height;
        }

        public static int getHeight(VerticalDivider verticalDivider) {
            return verticalDivider.height;
        }

        public static Drawable getDrawable(VerticalDivider verticalDivider) {
            return verticalDivider.drawable;
        }
    }

    /**
     * The constructor fills it with all three DividerType keys, so lookups from
     * getDividerForPosition never return null.
     */
    public HashMap<DividerType, VerticalDivider> dividersByType = new HashMap<>();

    /**
     * getDimension gives pixels as a float, and the int cast truncates it; for example 1.5px
     * becomes 1.
     */
    public DiscussionListDecoration(Context context) {
        dividersByType.put(DividerType.DIVIDER_SHADOW_UNDER_SHOW_MORE,
                new VerticalDivider(context.getResources().getDrawable(R.drawable.bbcourse_discussion_group_list_divider_shadow),
                        (int)context.getResources().getDimension(R.dimen.bbcourse_discussion_group_divider_shadow_height)));

        dividersByType.put(DividerType.DIVIDER_FOR_NORMAL_THREAD,
                new VerticalDivider(context.getResources().getDrawable(R.drawable.bbcourse_discussion_group_list_divider_line_with_start_padding),
                        (int)context.getResources().getDimension(R.dimen.bbcourse_discussion_group_list_divider_line_height)));

        dividersByType.put(DividerType.DIVIDER_FOR_THE_LAST_THREAD,
                new VerticalDivider(context.getResources().getDrawable(R.drawable.bbcourse_discussion_group_list_divider_line_full_width),
                        (int)context.getResources().getDimension(R.dimen.bbcourse_discussion_group_list_divider_line_height)));
    }

    // Shadow space above the first item and below the last one, plus the divider height
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // Because of else-if, a one-item list gets only the top shadow space: position 0 is also
        // the last position, so the bottom branch is never reached.
        int topMargin = (int)view.getResources().getDimension(R.dimen.bbcourse_discussion_group_top_bottom_shadow_height);
        int itemPosition = parent.getChildAdapterPosition(view);
        int topOffset = 0;
        int bottomOffset = 0;
        if (itemPosition == 0) {
            topOffset = topMargin;
        } else if (itemPosition == parent.getAdapter().getItemCount() - 1) {
            bottomOffset = topMargin;
        }
        // The divider height is added below the row so that onDrawOver has room to paint the
        // divider without covering the next row.
        VerticalDivider divider = getDividerForPosition(parent, itemPosition);
        if (divider != null) {
            int height = VerticalDivider.getHeight(divider);
            bottomOffset += height;
        }
        outRect.set(0, topOffset, 0, bottomOffset);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Dividers span the parent's content width; rightPadding is the right edge's x coordinate,
        // not a padding amount.
        int leftPadding = parent.getPaddingLeft();
        int rightPadding = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View child = parent.getChildAt(childIndex);
            int position = parent.getChildAdapterPosition(child);
            // Children with no adapter position, such as ones being removed, get no divider,
            // because their type can't be looked up.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            VerticalDivider divider = getDividerForPosition(parent, position);
            if (divider != null) {
                int height = VerticalDivider.getHeight(divider);
                if (height != 0) {
                    ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The divider starts just below the child's bottom margin, where the offset
                    // from getItemOffsets begins.
                    int top = child.getBottom() + params.bottomMargin;
                    VerticalDivider.getDrawable(divider).setBounds(leftPadding, top, rightPadding, top + height);
                    VerticalDivider.getDrawable(divider).draw(c);
                }
            }
        }
    }

    /**
     * Picks the divider under a row. A max-score row gets a shadow only when it is not last and
     * the next row is not grading criteria, so a max score followed by criteria has one shadow,
     * under the criteria. Thread rows get the full-width line when last and the inset line
     * otherwise. Illustrations get none, and unknown types throw.
     */
    public final VerticalDivider getDividerForPosition(RecyclerView parent, int position) {
        VerticalDivider divider = null;
        int type = parent.getAdapter().getItemViewType(position);
        if (type == ThreadListItemType.MAX_SCORE.ordinal()) {
            if (position < parent.getAdapter().getItemCount() - 1 &&
                    parent.getAdapter().getItemViewType(position + 1) != ThreadListItemType.GRADING_CRITERIA.ordinal()) {
                divider = dividersByType.get(DividerType.DIVIDER_SHADOW_UNDER_SHOW_MORE);
            }
        } else if (type == ThreadListItemType.GRADING_CRITERIA.ordinal()) {
            divider = dividersByType.get(DividerType.DIVIDER_SHADOW_UNDER_SHOW_MORE);
        } else if (type == ThreadListItemType.COMMENT.ordinal() || type == ThreadListItemType.DESCRIPTION.ordinal()) {
            divider = dividersByType.get(DividerType.DIVIDER_SHADOW_UNDER_SHOW_MORE);
        } else if (type == ThreadListItemType.THREAD.ordinal()) {
            if (position == parent.getAdapter().getItemCount() - 1) {
                divider = dividersByType.get(DividerType.DIVIDER_FOR_THE_LAST_THREAD);
            } else {
                divider = dividersByType.get(DividerType.DIVIDER_FOR_NORMAL_THREAD);
            }
        } else if (type == ThreadListItemType.NO_THREAD_ILLUSTRATION.ordinal() || type == ThreadListItemType.REQUIRES_RESPONSE_FIRST_ILLUSTRATION.ordinal()
                || type == ThreadListItemType.NO_THREAD_ILLUSTRATION_CANNOT_CREATE_THREAD.ordinal()){
            // do nothing for these cases as there are no dividers on these empty state views
        } else {
            Logr.error("Unknown view type: " + type);
            throw new IllegalArgumentException("Unknown view type: " + type);
        }
        return divider;
    }
}
