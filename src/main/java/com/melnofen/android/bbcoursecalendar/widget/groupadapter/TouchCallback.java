/*
 * Hands drag and swipe directions to each row's view holder for an ItemTouchHelper, while
 * subclasses supply the move and swipe handling.
 */
package com.melnofen.android.bbcoursecalendar.widget.groupadapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TouchCallback extends ItemTouchHelper.SimpleCallback {
    public TouchCallback() {
        super(0, 0);
    }

    @Override
    public int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Every holder given to this callback must extend BaseViewHolder, or this cast throws
        // ClassCastException.
        return ((BaseViewHolder)viewHolder).getDragDirs();
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return ((BaseViewHolder)viewHolder).getSwipeDirs();
    }

}
