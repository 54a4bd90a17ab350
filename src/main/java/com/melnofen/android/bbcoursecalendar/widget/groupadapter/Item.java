package com.melnofen.android.bbcoursecalendar.widget.groupadapter;

import androidx.annotation.LayoutRes;

/**
 * One row of the group list. Its layout id is also its view type, so the holder registered for
 * that layout in the ViewHolderManager is the one handed to bind.
 */
public abstract class Item<VH extends BaseViewHolder> implements Group {

    @LayoutRes
    public abstract int getLayout();

    public abstract void bind(VH viewHolder, int position);

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Item getItem(int position) {
        if (position != 0) {
            throw new IndexOutOfBoundsException("Wanted item at position " + position + " but an Item is a Group of size 1");
        }
        return this;
    }
}
