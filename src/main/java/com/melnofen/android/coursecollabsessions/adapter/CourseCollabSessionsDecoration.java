/*
 * Puts a divider under every RecyclerView row. The divider's height and drawable depend on the
 * row's view type and on whether it is the adapter's last item. getItemOffsets reserves that
 * height below each row, and onDrawOver paints the drawable into the same band across the padded
 * width. Both paths use the same helpers, so the painted area matches the reserved space.
 */
package com.melnofen.android.coursecollabsessions.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursecollabsessions.R;
import com.melnofen.android.coursecollabsessions.viewdata.ItemViewType;

import org.jetbrains.annotations.NotNull;

public class CourseCollabSessionsDecoration extends RecyclerView.ItemDecoration {


	/**
	 * Starts from the other-session height. Only a course room row that is not last switches to
	 * the course-room height; headers, other sessions and the last row keep the default.
	 */
	public final int getDividerHeight(View parent, int itemViewType, boolean isLastItem) {
		int dividerHeight = parent.getResources().getDimensionPixelSize(R.dimen.course_collab_sessions_other_session_divider_height);
		if (isLastItem) {
			dividerHeight = parent.getResources().getDimensionPixelSize(R.dimen.course_collab_sessions_other_session_divider_height);
		} else if (itemViewType == ItemViewType.COURSE_ROOM_ITEM.ordinal()) {
			dividerHeight = parent.getResources().getDimensionPixelSize(R.dimen.course_collab_sessions_course_room_divider_height);
		}
		return dividerHeight;
	}

	/**
	 * The last row always gets the full-width divider whatever its type. Other rows get a drawable
	 * for course room, section header, or everything else.
	 */
	public final Drawable getDividerDrawable(View parent, int itemViewType, boolean isLastItem) {
		Drawable drawable;
		if (isLastItem) {
			drawable = parent.getResources().getDrawable(R.drawable.course_collab_sessions_other_session_full_divider);
		} else {
			if (itemViewType == ItemViewType.COURSE_ROOM_ITEM.ordinal()) {
				drawable = parent.getResources().getDrawable(R.drawable.course_collab_sessions_course_room_item_divider);
			} else if (itemViewType == ItemViewType.SECTION_HEADER_ITEM.ordinal()){
				drawable = parent.getResources().getDrawable(R.drawable.course_collab_sessions_section_header_divider);
			} else {
				drawable = parent.getResources().getDrawable(R.drawable.course_collab_sessions_other_session_divider);
			}
		}
		return drawable;
	}

	public final boolean isLastItem(RecyclerView parent, int position) {
		// With 5 items, only position 4 counts as last.
		return position == parent.getAdapter().getItemCount() - 1;
	}

	@Override
	public void getItemOffsets(Rect outRect, @NotNull View view, RecyclerView parent,
							   @NotNull RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);

		int itemType = parent.getAdapter().getItemViewType(position);
		int dividerHeight = getDividerHeight(parent, itemType, isLastItem(parent, position));

		// Only the bottom inset is set, so the divider sits below the row and the other edges are
		// left unchanged.
		outRect.bottom = dividerHeight;
	}

	@Override
	public void onDrawOver(@NotNull Canvas c, RecyclerView parent, @NotNull RecyclerView.State state) {
		int childCount = parent.getChildCount();
		int dividerPaddingLeft = parent.getPaddingLeft();
		// This is an x coordinate, not a padding amount: width 1080 with 16 right padding gives
		// 1064, so the divider spans from the left padding to there.
		int dividerPaddingRight = parent.getWidth() - parent.getPaddingRight();

		for (int i = 0; i < childCount; ++i) {
			View child = parent.getChildAt(i);

			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child
					.getLayoutParams();

			// The band starts below the child's bottom margin, where the space from getItemOffsets
			// begins.
			int dividerTailTop = child.getBottom() + params.bottomMargin;

			int position = parent.getChildAdapterPosition(child);

			int itemType = parent.getAdapter().getItemViewType(position);
			int dividerHeight = getDividerHeight(parent, itemType, isLastItem(parent, position));

			// For a child bottom of 300, no margin and a height of 2, the drawable covers y 300 to
			// 302.
			int dividerTailBottom = dividerTailTop + dividerHeight;

			Drawable drawable = getDividerDrawable(parent, itemType, isLastItem(parent, position));

			drawable.setBounds(dividerPaddingLeft, dividerTailTop,
					dividerPaddingRight, dividerTailBottom);
			drawable.draw(c);
		}
	}
}
