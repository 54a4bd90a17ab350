/*
 * Wraps an item view as a DividerViewHolder, with no fields or behavior beyond passing the view
 * up.
 */
package com.melnofen.android.bbgrades.instructor.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

public class InstGradeEmptyViewHolder extends DividerViewHolder {
    public InstGradeEmptyViewHolder(@NonNull View view) {
        super(view);
    }
}
