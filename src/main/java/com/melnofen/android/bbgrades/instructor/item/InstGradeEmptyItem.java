/*
 * Row for the grades screen's empty page. Groupie inflates the layout that getLayout names and
 * wraps it through createViewHolder.
 */
package com.melnofen.android.bbgrades.instructor.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.instructor.viewholder.InstGradeEmptyViewHolder;
import com.xwray.groupie.Item;

public class InstGradeEmptyItem extends Item<InstGradeEmptyViewHolder>
{
    @Override
    public int getLayout()
    {
        return R.layout.bb_fragment_common_grades_empty_page;
    }

    /**
     * Nothing is bound here because the row carries no per-item data, so the inflated layout is
     * shown as it is.
     */
    @Override
    public void bind(@NonNull InstGradeEmptyViewHolder viewHolder, int position)
    {

    }

    @NonNull
    @Override
    public InstGradeEmptyViewHolder createViewHolder(@NonNull View view)
    {
        return new InstGradeEmptyViewHolder(view);
    }


}
