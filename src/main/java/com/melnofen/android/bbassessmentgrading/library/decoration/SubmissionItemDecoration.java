/*
 * Draws separator drawables around title rows in the submission list, other than the row treated
 * as the first title, and reserves space for them. isNonFirstTitleItem is the shared test:
 * getItemOffsets uses it to add insets sized by the two drawables' intrinsic heights, and onDraw
 * uses it to choose which attached children get bands painted into those insets.
 * getFirstTitleIndex looks only at currently attached children, so the result depends on what is
 * laid out.
 */
package com.melnofen.android.bbassessmentgrading.library.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.android.bbassessmentgrading.library.adapter.AssessmentGradingRecycleAdapter;

/**
 * Item Decoration for distinguish the item Title.
 */
public class SubmissionItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Drawn above qualifying titles; its intrinsic height is also the top inset from
     * getItemOffsets, so the two stay in step.
     */
    public Drawable topDecoration;
    public Drawable bottomDecoration;
    /**
     * Reused by onDraw for each child's decorated bounds instead of allocating a Rect per child
     * per frame.
     */
    public Rect decorationBounds;

    public SubmissionItemDecoration(Context context) {
        topDecoration = context.getResources().getDrawable(R.drawable.bbassessment_grading_list_item_title_top_decoration);
        bottomDecoration = context.getResources().getDrawable(R.drawable.bbassessment_grading_list_item_title_bottom_decoration);
        decorationBounds = new Rect();
    }

    /**
     * Walks attached children in child order and returns the child index of the first whose view
     * type equals ITEM_TITLE's ordinal, or -1 when none is attached or the list is empty; e.g.
     * children typed [other, title, title] give 1.
     */
    public static int getFirstTitleIndex(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        int index = 0;
        while (index < childCount) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(index));
            if (viewHolder.getItemViewType() == AssessmentGradingRecycleAdapter.AssessmentGradingViewType.ITEM_TITLE.ordinal()) {
                break;
            }
            index++;
        }
        return index >= childCount ? -1 : index;
    }

    /**
     * True only when the view type is a valid AssessmentGradingViewType ordinal, that type is
     * ITEM_TITLE, some title is attached, and the view's adapter position differs from the child
     * index returned by getFirstTitleIndex; out-of-range types, including negative ones, give
     * false.
     */
    public final boolean isNonFirstTitleItem(View view, RecyclerView parent) {
        boolean isNonFirstTitle = false;
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        int viewType = viewHolder.getItemViewType();
        AssessmentGradingRecycleAdapter.AssessmentGradingViewType[] types = AssessmentGradingRecycleAdapter.AssessmentGradingViewType.values();
        if (viewType >= 0 && viewType < types.length) {
            int position = parent.getChildAdapterPosition(view);
            if (types[viewType] == AssessmentGradingRecycleAdapter.AssessmentGradingViewType.ITEM_TITLE) {
                int firstTitleIndex = getFirstTitleIndex(parent);
                if (firstTitleIndex != -1 && firstTitleIndex != position) {
                    isNonFirstTitle = true;
                }
            }
        }
        return isNonFirstTitle;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Qualifying titles get insets equal to the drawables' intrinsic heights, and onDraw
        // paints into these bands, so changing one side means changing the other.
        if (isNonFirstTitleItem(view, parent)) {
            outRect.set(0, topDecoration.getIntrinsicHeight(), 0, bottomDecoration.getIntrinsicHeight());
        } else {
            // Every other view keeps the default offsets.
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Paired with restore at the end so the clip set below does not affect later drawing on
        // the canvas.
        c.save();
        final int left;
        final int right;
        // With clipToPadding the bands span only the padded width and are clipped to the padded
        // area; otherwise they run the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (!isNonFirstTitleItem(child, parent)) {
                continue;
            }

            parent.getDecoratedBoundsWithMargins(child, decorationBounds);
            // Includes translationY so the top band follows item animations; the bottom band below
            // uses the untranslated bottom.
            final int bottom = decorationBounds.bottom + Math.round(child.getTranslationY());

            //draw the bottom decoration for previous item
            int currentBottom = decorationBounds.bottom;
            // The bottom band is the last bottomDecoration-height pixels of the decorated bounds;
            // e.g. bottom 500 and height 8 give 492 to 500.
            int currentTop = currentBottom - bottomDecoration.getIntrinsicHeight();
            bottomDecoration.setBounds(left, currentTop, right, currentBottom);
            bottomDecoration.draw(c);

            //draw the top decoration for current item
            int currentGraTop = bottom - child.getMeasuredHeight();
            // The top band ends at the translated bottom minus the measured height and extends
            // upward by topDecoration's height; e.g. bottom 500, measured height 100 and drawable
            // height 8 give 392 to 400.
            int currentGraBottom = currentGraTop - topDecoration.getIntrinsicHeight();
            topDecoration.setBounds(left, currentGraBottom, right, currentGraTop);
            topDecoration.draw(c);
        }

        c.restore();
    }
}
