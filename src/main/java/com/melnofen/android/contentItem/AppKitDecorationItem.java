/*
 * Groupie list item that shows the fixed appkit_decoration_item layout through a
 * DividerViewHolder. bind is empty because the item carries no data; the layout alone draws it.
 */
package com.melnofen.android.contentItem;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;
import com.xwray.groupie.Item;

public class AppKitDecorationItem extends Item<DividerViewHolder> {

    @Override
    public void bind(@NonNull DividerViewHolder viewHolder, int position) {
    }

    @Override
    public int getLayout() {
        return R.layout.appkit_decoration_item;
    }

    @NonNull
    @Override
    public DividerViewHolder createViewHolder(@NonNull View itemView) {
        return new DividerViewHolder(itemView);
    }
}
