/*
 * Keeps all groups under one headerless Section and answers every count and position query through
 * it, so rows follow the order in which groups were added. Creating a holder inflates the
 * view-type layout and asks the manager for the class registered under it. Binding then hands that
 * holder to the row's item.
 */
package com.melnofen.android.bbcourse.detail.widget.groupadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of groups as one flat list of rows. The view type of a row is its item's layout id;
 * the ViewHolderManager builds the holder registered for that layout.
 */
public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ViewHolderManager viewHolderManager;
    /** The groups, flattened into rows as one section without a header. */
    public final Section root = new Section();
    /**
     * This is the root's own children list, not a copy, so adding to either one changes the rows.
     */
    public final List<Group> groups = root.children;

    public GroupAdapter(ViewHolderManager manager) {
        this.viewHolderManager = manager;
    }

    public void add(Group group) {
        groups.add(group);
        // Every add redraws the whole list; no finer change notification is sent.
        notifyDataSetChanged();
    }

    public Item getItem(int position) {
        return root.getItem(position);
    }

    @Override
    public int getItemCount() {
        return root.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's layout id becomes the view type, and onCreateViewHolder receives that id as
        // viewType to inflate it.
        return getItem(position).getLayout();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        BaseViewHolder holder = viewHolderManager.getViewHolder(viewType, view);
        if (holder == null) {
            // A layout with no registered holder fails at once, and the message names the layout's
            // resource.
            throw new IllegalStateException("No view holder is registered for layout " + parent.getResources().getResourceName(viewType));
        }
        // initialize runs here, once per holder, before its first bind.
        holder.initialize();
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<Object>());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payloads are ignored, so every bind is a full bind. The unchecked call relies on the
        // holder being the one registered for this item's layout.
        getItem(position).bind((BaseViewHolder) holder, position);
    }
}
