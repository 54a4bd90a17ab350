/*
 * Reserves and draws vertical space around post list rows. getItemOffsets adds a shadow-height gap
 * above the first row and below the last, and gives the row extra bottom space when getDividerFor
 * finds a divider for it. onDrawOver then paints that divider's drawable into the space just below
 * each visible row. The choice depends only on the adapter's view type ordinals and the row
 * position.
 */
package com.melnofen.android.coursediscussionthread.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursediscussionthread.R;
import com.melnofen.android.coursediscussionthread.viewdata.PostListItemType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Description: decoration for the items, add shadow
 */

public class PostListDecoration extends RecyclerView.ItemDecoration {



    /**
     * The only key of the dividers map.
     */
    public enum DividerKind {
        DIVIDER_SHADOW_UNDER_SHOW_MORE
    }

    public static class VerticalDivider {
        public Drawable drawable;
        public int height;

        public VerticalDivider(Drawable drawable, int height) {
            this.drawable = drawable;
            this.height = height;
        }
    }

    /**
     * Filled once in the constructor and only read after that.
     */
    public HashMap<DividerKind, VerticalDivider> dividers;

    public PostListDecoration(Context context) {
        dividers = new HashMap<>();
        // The height is read from a dimension resource and truncated to whole pixels.
        dividers.put(DividerKind.DIVIDER_SHADOW_UNDER_SHOW_MORE,
                new VerticalDivider(context.getResources().getDrawable(R.drawable.bbcourse_discussion_thread_list_divider_shadow),
                        (int) context.getResources().getDimension(R.dimen.bbcourse_discussion_thread_divider_shadow_height)));
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, View view, RecyclerView parent, @NotNull RecyclerView.State state) {
        int shadowHeight = (int) view.getResources().getDimension(R.dimen.bbcourse_discussion_thread_top_bottom_shadow_height);

        int top = 0;
        int bottom = 0;

        int position = parent.getChildAdapterPosition(view);
        // The else-if means a list with one item gets only the top shadow, since position 0 is
        // also the last position.
        if (position == 0)
        {
            top = shadowHeight;
        } else if (position == parent.getAdapter().getItemCount() - 1)
        {
            bottom = shadowHeight;
        }

        // The divider height is added to any shadow, so a bottom shadow and a divider add up.
        VerticalDivider divider = getDividerFor(parent, position);
        if (divider != null) {
            bottom += divider.height;
        }

        outRect.set(0, top, 0, bottom);
    }

    @Override
    public void onDrawOver(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Dividers span the parent's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            VerticalDivider divider = getDividerFor(parent, position);
            if (divider == null)
                continue;
            int height = divider.height;
            // A zero height leaves nothing to draw, so the drawable is skipped.
            if (height == 0){
                continue;
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Draws just below the child and its bottom margin, which is the bottom space that
            // getItemOffsets reserved for this row.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + height;
            divider.drawable.setBounds(left, top, right, bottom);
            divider.drawable.draw(c);
        }
    }

    public final VerticalDivider getDividerFor(RecyclerView parent, int position) {
        // Reply posts get the divider unless they are last; grading criteria and comment rows
        // always get it; other types get null and a debug log entry.
        int adapterItem = parent.getAdapter().getItemViewType(position);
        if (adapterItem == PostListItemType.REPLY_POST.ordinal()) {
            if (position < parent.getAdapter().getItemCount() - 1) { // Skips the last one.
                return dividers.get(DividerKind.DIVIDER_SHADOW_UNDER_SHOW_MORE);
            }
        } else if (adapterItem == PostListItemType.GRADING_CRITERIA.ordinal()
                || adapterItem == PostListItemType.COMMENT.ordinal()) {
            return dividers.get(DividerKind.DIVIDER_SHADOW_UNDER_SHOW_MORE);
        } else {
            Logr.debug("No deivder for view type: " + adapterItem + ", at position:" + position);
        }

        return null;
    }
}
