/*
 * Footer row placed after each visible course's block in the grades list. It inflates the
 * additional footer layout and binds nothing, so its course card only lets callers find which
 * course the footer belongs to.
 */
package com.melnofen.android.bbgrades.instructor.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.instructor.viewholder.InstGradeFooterItemViewHolder;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.xwray.groupie.Item;

public class InstGradeFooterItem extends Item<InstGradeFooterItemViewHolder>{

    public CourseCard courseCard;

    public InstGradeFooterItem(CourseCard courseCard)
    {
        this.courseCard = courseCard;
    }

    @Override
    public int getLayout() {
        return R.layout.bb_fragment_instructor_grades_item_footer_additional;
    }

    @Override
    public void bind(@NonNull InstGradeFooterItemViewHolder viewHolder, int position)
    {
    }

    @NonNull
    @Override
    public InstGradeFooterItemViewHolder createViewHolder(@NonNull View view) {
        return new InstGradeFooterItemViewHolder(view);
    }

    /**
     * Returns the card given to the constructor, which may be null because the constructor does
     * not check it.
     */
    public CourseCard getCourseCard() {
        return courseCard;
    }
}
