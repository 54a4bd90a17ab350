/*
 * Lets each item choose its own drag and swipe directions: the superclass is built with none, and
 * each query is answered by the bound view holder, which must be a BaseViewHolder or the cast
 * throws a ClassCastException.
 */
package com.melnofen.android.bbcourse.detail.widget.groupadapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TouchCallback extends ItemTouchHelper.SimpleCallback {

    public TouchCallback() {
        super(0, 0);
    }

    @Override
    public int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = 0;
        final BaseViewHolder genericItemBaseViewHolder = (BaseViewHolder) viewHolder;

        dragFlags = genericItemBaseViewHolder.getDragDirs();
        return dragFlags;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int swipeFlags = 0;
        final BaseViewHolder genericItemBaseViewHolder = (BaseViewHolder) viewHolder;

        swipeFlags = genericItemBaseViewHolder.getSwipeDirs();
        return swipeFlags;
    }

}
