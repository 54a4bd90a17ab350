/*
 * Placeholder row shown while the detail list loads. It inflates the skeleton layout against the
 * parent without attaching it, and it has no data to bind.
 */
package com.melnofen.android.coursemessages.library.coursemessageultra;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursemessages.library.R;

/**
 * SkeletonItemViewHolder
 */

public class SkeletonItemViewHolder extends RecyclerView.ViewHolder {

    public SkeletonItemViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.bb_skeleton_course_message_details_list_item, parent, false));
    }
}
