/*
 * Placeholder row that InstGradeUtil.createGroupList puts between a course's header and footer
 * when the card has no assessment items. It inflates the no-content layout and binds no data.
 */
package com.melnofen.android.bbgrades.instructor.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.instructor.viewholder.InstGradeNoContentItemViewHolder;
import com.xwray.groupie.Item;

public class InstGradeNoContentItem extends Item<InstGradeNoContentItemViewHolder>  {
    @Override
    public int getLayout() {
        return R.layout.bb_fragment_instructor_grades_item_content_no;
    }

    @Override
    public void bind(@NonNull InstGradeNoContentItemViewHolder viewHolder, int position)
    {
        
    }

    @NonNull
    @Override
    public InstGradeNoContentItemViewHolder createViewHolder(@NonNull View view) {
        return new InstGradeNoContentItemViewHolder(view);
    }
}
