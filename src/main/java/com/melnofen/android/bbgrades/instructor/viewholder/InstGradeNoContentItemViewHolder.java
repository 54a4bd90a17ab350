/*
 * Holds an item view as a DividerViewHolder, with no fields or binding logic beyond the
 * constructor.
 */
package com.melnofen.android.bbgrades.instructor.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

public class InstGradeNoContentItemViewHolder extends DividerViewHolder{

    public InstGradeNoContentItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
