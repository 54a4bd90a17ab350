/*
 * Row that keeps the full list of course cards it was built with and hands that list to its view
 * holder on every bind, so the view holder can fill the footer container layout.
 */
package com.melnofen.android.bbgrades.instructor.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.instructor.viewholder.InstGradeFooterContainerViewHolder;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.xwray.groupie.Item;

import java.util.List;

public class InstGradeFooterContainer extends Item<InstGradeFooterContainerViewHolder> {

    /**
     * Stored as passed in, with no copy, and the field is public and non-final, so changes to the
     * list or a reassignment show up at the next bind.
     */
    @NonNull
    public List<CourseCard> courseCards;

    public InstGradeFooterContainer(@NonNull List<CourseCard> courseCards)
    {
        this.courseCards = courseCards;
    }

    @Override
    public int getLayout() {
        return R.layout.bb_fragment_instructor_grades_footer_container;
    }

    @Override
    public void bind(@NonNull InstGradeFooterContainerViewHolder viewHolder, int position)
    {
        viewHolder.setFooterContainer(courseCards);
    }

    @NonNull
    @Override
    public InstGradeFooterContainerViewHolder createViewHolder(@NonNull View view) {
        return new InstGradeFooterContainerViewHolder(view);
    }
}
