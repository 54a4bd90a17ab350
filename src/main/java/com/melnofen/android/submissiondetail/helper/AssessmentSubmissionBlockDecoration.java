/*
 * Paints the adapter's header view as a controller over the bottom edge of each visible block that
 * has one, and records where each was drawn, keyed by adapter position. An item touch listener
 * intercepts single taps inside a recorded rectangle and calls the adapter's
 * onItemControllerClicked; the ExploreByTouchHelper exposes each rectangle as a virtual view with
 * a click action. getItemOffsets adds placeholder space below the block whose add-content sheet is
 * open. controllerBounds is rebuilt on every onDrawOver, so hit tests always use the last drawn
 * frame.
 */
package com.melnofen.android.submissiondetail.helper;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.adapter.AssessmentSubmissionAdapter;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.android.submissiondetail.view.AssessmentVirtualView;

import java.util.List;

/**
 * Draws the add-content controller of the editable submission blocks: the adapter's sticky header
 * view, centred on the bottom edge of each block that has one. The controllers are only drawn, so
 * taps on them are caught here and passed to the adapter, and the ghosting view exposes them to
 * accessibility services.
 */
public class AssessmentSubmissionBlockDecoration extends RecyclerView.ItemDecoration
{
    public final AssessmentSubmissionAdapter adapter;
    public final RecyclerView recyclerView;
    public final AssessmentVirtualView ghostingView;
    /**
     * Where each adapter position's controller was drawn in the last frame.
     */
    public final SparseArray<Rect> controllerBounds = new SparseArray<>();

    public AssessmentSubmissionBlockDecoration(RecyclerView recyclerView, AssessmentSubmissionAdapter adapter, AssessmentVirtualView ghostingView)
    {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.ghostingView = ghostingView;

        // Returns true only for a single tap up, so other events inside a controller rectangle
        // pass through to the list.
        final GestureDetector tapDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener()
        {
            @Override
            public boolean onSingleTapUp(MotionEvent e)
            {
                return true;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener()
        {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e)
            {
                // The hit test comes first, so the detector only sees events that land on a
                // controller.
                int position = findControllerAt(e.getX(), e.getY());
                if (position != RecyclerView.NO_POSITION && tapDetector.onTouchEvent(e))
                {
                    AssessmentSubmissionBlockDecoration.this.adapter.onItemControllerClicked(position);
                    // Returning true intercepts the gesture, so the block under the controller
                    // does not also get the tap.
                    return true;
                }
                return false;
            }
        });

        // With a null ghostingView, no accessibility helper is attached.
        if (ghostingView != null)
        {
            ghostingView.setExploreByTouchHelper(new ControllerAccessibilityHelper(ghostingView));
        }
    }

    /**
     * A linear scan of the last frame's rectangles: the first one containing the point gives its
     * adapter position, otherwise NO_POSITION; the coordinates are truncated to int.
     */
    public final int findControllerAt(float x, float y)
    {
        for (int i = 0; i < controllerBounds.size(); i++)
        {
            if (controllerBounds.valueAt(i).contains((int) x, (int) y))
            {
                return controllerBounds.keyAt(i);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * A block whose controller is expanded keeps room below it for the placeholder.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
    {
        // The base method sets all offsets to zero, so only the open row gets extra bottom space.
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !adapter.hasSubmissionController(position))
        {
            return;
        }
        // Only the row the sheet was opened for, and only while the sheet is showing, gets the
        // placeholder height.
        if (adapter.getHelper().isAddContentDialogShowing() && adapter.getHelper().getPositionToAdd() == position)
        {
            outRect.bottom = adapter.getControllerPlaceholderHeight();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
    {
        super.onDrawOver(c, parent, state);
        // Cleared first, so rows that have scrolled away lose their hit areas even when nothing is
        // drawn.
        controllerBounds.clear();
        if (parent.getChildCount() <= 0 || adapter.getItemCount() <= 0)
        {
            return;
        }
        // Half the icon size in pixels, read once per frame.
        int iconHalf = AssessmentResUtil.getDimensionPixelOffset(R.dimen.bbassessment_submission_block_controller_icon_size_half);
        for (int layoutPos = 0; layoutPos < parent.getChildCount(); layoutPos++)
        {
            View child = parent.getChildAt(layoutPos);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !adapter.hasSubmissionController(position))
            {
                continue;
            }
            // Only the header's measured size and its draw call are used here; this code does not
            // lay it out.
            View header = adapter.getHeader(parent, position);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The icon's centre sits on the block's bottom edge.
            int top = child.getBottom() + lp.bottomMargin - iconHalf + (int) child.getTranslationY();
            // The rectangle spans the header's measured size from the list's left padding. For
            // example, a block bottom of 500, a margin of 0, a half size of 24 and no translation
            // give a top of 476.
            Rect bounds = new Rect(parent.getPaddingLeft(), top, parent.getPaddingLeft() + header.getMeasuredWidth(),
                    top + header.getMeasuredHeight());
            controllerBounds.put(position, bounds);

            // Save and restore undo the translate, so later children draw in list coordinates
            // again.
            c.save();
            c.translate(bounds.left, bounds.top);
            header.draw(c);
            c.restore();
        }
    }

    public class ControllerAccessibilityHelper extends ExploreByTouchHelper
    {
        public ControllerAccessibilityHelper(View host)
        {
            super(host);
        }

        @Override
        protected int getVirtualViewAt(float x, float y)
        {
            int position = findControllerAt(x, y);
            // The adapter position doubles as the virtual view id; a point with no controller maps
            // to INVALID_ID.
            return position == RecyclerView.NO_POSITION ? ExploreByTouchHelper.INVALID_ID : position;
        }

        @Override
        protected void getVisibleVirtualViews(List<Integer> virtualViewIds)
        {
            // Every controller drawn in the last frame becomes a virtual view, in ascending
            // adapter position because SparseArray keeps its keys sorted.
            for (int i = 0; i < controllerBounds.size(); i++)
            {
                virtualViewIds.add(controllerBounds.keyAt(i));
            }
        }

        @Override
        protected void onPopulateEventForVirtualView(int virtualViewId, @NonNull AccessibilityEvent event)
        {
            event.setContentDescription(AssessmentResUtil.getString(R.string.bbassessment_submission_block_expand_ax));
        }

        @Override
        protected void onPopulateNodeForVirtualView(int virtualViewId, @NonNull AccessibilityNodeInfoCompat node)
        {
            node.setContentDescription(AssessmentResUtil.getString(R.string.bbassessment_submission_block_expand_ax));
            Rect bounds = controllerBounds.get(virtualViewId);
            // A controller that is no longer drawn gets empty bounds; the rectangle is copied so
            // the node cannot change controllerBounds.
            node.setBoundsInParent(bounds == null ? new Rect() : new Rect(bounds));
            node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
        }

        @Override
        protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments)
        {
            // Only the click action is handled, and it goes to the same adapter call as a touch
            // tap.
            if (action == AccessibilityNodeInfoCompat.ACTION_CLICK)
            {
                adapter.onItemControllerClicked(virtualViewId);
                return true;
            }
            return false;
        }
    }
}
