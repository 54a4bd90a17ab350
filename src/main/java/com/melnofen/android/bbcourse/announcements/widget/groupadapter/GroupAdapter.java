/*
 * Adapter for the announcements list that adds a batch of groups with one refresh. On every bind
 * it attaches a click listener to the row that reports the row's item and view.
 */
package com.melnofen.android.bbcourse.announcements.widget.groupadapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcourse.announcements.widget.OnItemClickListener;

import java.util.Collection;
import java.util.List;

/**
 * The course detail list's adapter; a click on a row is passed to the item click listener with
 * the row's item.
 */
public class GroupAdapter extends com.melnofen.android.bbcourse.detail.widget.groupadapter.GroupAdapter {

    public OnItemClickListener onItemClickListener;

    public GroupAdapter(ViewHolderManager manager) {
        super(manager);
    }

    public void addAll(Collection<? extends Group> newGroups) {
        // The new groups go onto the shared root list in their given order, and the whole list is
        // redrawn once.
        groups.addAll(newGroups);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Both bind paths reach this override, because the base two-argument bind forwards here
        // with an empty payload list.
        super.onBindViewHolder(holder, position, payloads);
        // The item is captured at bind time, and the cast requires every row's item to be this
        // package's Item.
        final Item item = (Item) getItem(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still applies; with
                // none set, a click does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, v);
                }
            }
        });
    }
}
