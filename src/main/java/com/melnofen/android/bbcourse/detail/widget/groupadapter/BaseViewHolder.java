/*
 * Holder base that adds a one-time setup hook and drag and swipe direction getters to the
 * RecyclerView holder.
 */
package com.melnofen.android.bbcourse.detail.widget.groupadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one row. The adapter calls initialize once after creating it, so subclasses look up
 * their views there.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Runs once per created holder, not on each bind, so it must not depend on a row's data.
     */
    public abstract void initialize();

    /**
     * No drag by default; TouchCallback asks each holder.
     */
    public int getDragDirs() {
        return 0;
    }

    /**
     * No swipe by default; TouchCallback asks each holder.
     */
    public int getSwipeDirs() {
        return 0;
    }
}
