package com.melnofen.android.appkit.navigation.controls;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;

/**
 * Base holder for drawer menu rows; subclasses fill the row view from one DrawerMenu in bind.
 */
public abstract class AbsDrawerMenuViewHolder extends RecyclerView.ViewHolder{

    /**
     * Create a viewHolder to manage DrawerMenu
     *
     * @param itemView
     */
    public AbsDrawerMenuViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * bind data to itemView
     * @param menu
     */
    public abstract void bind(DrawerMenu menu);
}
