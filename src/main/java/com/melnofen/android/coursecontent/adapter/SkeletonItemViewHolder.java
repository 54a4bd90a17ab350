/*
 * Inflates the placeholder row layout into a holder with no binding. CourseContentAdapter creates
 * it in skeleton mode and skips it in onBindViewHolder.
 */
package com.melnofen.android.coursecontent.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecontent.R;

public class SkeletonItemViewHolder extends RecyclerView.ViewHolder {
    public SkeletonItemViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.bb_course_overview_skeleton_item, parent, false));
    }
}
