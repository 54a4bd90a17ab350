/*
 * Header row for one course card. It inflates the header layout and sets the title, subtitle,
 * clickability and enabled look from the card. Groupie calls the two-argument bind, which applies
 * the normal rules; the three-argument form lets a caller switch to visibility mode.
 */
package com.melnofen.android.bbgrades.instructor.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.instructor.viewholder.InstGradeHeaderItemViewHolder;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.xwray.groupie.Item;

public class InstGradeHeaderItem extends Item<InstGradeHeaderItemViewHolder>{

    @NonNull
    public CourseCard courseCard;

    public InstGradeHeaderItem(@NonNull CourseCard courseCard)
    {
        this.courseCard = courseCard;
    }

    @NonNull
    public CourseCard getCourseCard() {
        return courseCard;
    }

    @Override
    public int getLayout() {
        return R.layout.bb_fragment_instructor_grades_item_header;
    }

    @Override
    public void bind(@NonNull InstGradeHeaderItemViewHolder viewHolder, int position)
    {
        bind(viewHolder, position, false);
    }

    /**
     * With visibility mode on, every header is clickable and looks enabled unless its card is
     * hidden. Otherwise both follow isAvailable, so an unavailable course can't be tapped. The
     * title and subtitle are set in either case.
     */
    public void bind(@NonNull InstGradeHeaderItemViewHolder viewHolder, int position, boolean isVisModeOn)
    {
        if (isVisModeOn) {
            viewHolder.itemView.setClickable(true);
            viewHolder.setEnabled(courseCard, !courseCard.isHidden());
        } else {
            viewHolder.itemView.setClickable(courseCard.isAvailable());
            viewHolder.setEnabled(courseCard, courseCard.isAvailable());
        }
        viewHolder.setHeaderTitle(courseCard);
        viewHolder.setHeaderSubtitle(courseCard);
    }

    @NonNull
    @Override
    public InstGradeHeaderItemViewHolder createViewHolder(@NonNull View view) {
        return new InstGradeHeaderItemViewHolder(view);
    }
}
