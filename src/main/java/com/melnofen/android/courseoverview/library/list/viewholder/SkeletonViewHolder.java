/*
 * Inflates the skeleton header layout into a holder that takes no data, hiding its grades section
 * when CommonUtil.isInstructor() returns true.
 */
package com.melnofen.android.courseoverview.library.list.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.courseoverview.library.R;

public class SkeletonViewHolder extends ViewHolderBase {

    public SkeletonViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself; the
        // parent supplies context and layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.bb_course_overview_skeleton_header, parent, false));
        if (CommonUtil.isInstructor()) {
            View grades = itemView.findViewById(R.id.grades_layout);
            // GONE rather than INVISIBLE, so the grades layout also takes no space.
            grades.setVisibility(View.GONE);
        }
    }
}
