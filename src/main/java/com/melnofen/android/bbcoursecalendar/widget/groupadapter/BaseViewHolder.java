package com.melnofen.android.bbcoursecalendar.widget.groupadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Holder of one row. The adapter calls initialize once after creating it, so subclasses look up
 * their views there; extras carry values an item hands to its holder while binding.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public final Map<String, Object> extras = new HashMap<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void initialize();

    public Map<String, Object> getExtras() {
        return extras;
    }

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
