/*
 * Binds an item view as a BbKitListItemDividerViewHolder and adds no fields or behavior of its
 * own.
 */
package com.melnofen.android.bbgrades.instructor.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbkit.widget.BbKitListItemDividerViewHolder;

public class InstGradeFooterItemViewHolder extends BbKitListItemDividerViewHolder {

    public InstGradeFooterItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
