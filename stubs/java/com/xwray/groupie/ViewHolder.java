// Stand-in for the Groupie library's ViewHolder (com.xwray:groupie, not served here): the
// RecyclerView holder of an Item, which reports clicks on its row.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    public Item item;

    public ViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    public void bind(@NonNull final Item item, final OnItemClickListener onItemClickListener) {
        this.item = item;
        if (onItemClickListener == null) {
            itemView.setOnClickListener(null);
        } else {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(item, v);
                }
            });
        }
    }

    public Item getItem() {
        return item;
    }
}
