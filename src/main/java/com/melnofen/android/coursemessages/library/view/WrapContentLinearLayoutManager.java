/*
 * Wraps LinearLayoutManager's layout pass in a catch for IndexOutOfBoundsException only; all other
 * layout behavior is inherited unchanged.
 */
package com.melnofen.android.coursemessages.library.view;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical layout manager of the message list. The list's rows are removed (swipe delete) and
 * replaced (paging, skeleton rows) from other threads' results; a layout pass that meets a
 * position the adapter no longer has is logged and skipped instead of crashing the screen.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("WrapContentLinearLayoutManager", "Inconsistent adapter data", e);
        }
    }
}
