/*
 * Binds a list of settings entries to selectable rows; each row is created with the viewer so it
 * can report taps.
 */
package com.melnofen.android.bbsettings.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbsettings.SettingsViewer;

import java.util.List;

import unnamed.SelectableViewHolder;

public class SettingsListAdapter extends RecyclerView.Adapter<SelectableViewHolder> {
    public List<SettingsEntry> entries;
    public SettingsViewer viewer;

    public SettingsListAdapter() {

    }

    /**
     * Returns null while no list has been set, rather than throwing.
     */
    public final SettingsEntry getEntry(int position) {
        return entries != null ? entries.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return entries != null ? entries.size() : 0;
    }

    /**
     * Replaces the whole list and redraws every row. The viewer is read only when new holders are
     * created. None exist before this call, because getItemCount reports 0 until entries are set.
     */
    public void setSettingsMenus(List<SettingsEntry> menuEntries, SettingsViewer viewer) {
        this.entries = menuEntries;
        this.viewer = viewer;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SelectableViewHolder holder, int position) {
        holder.bind(getEntry(position));
    }

    @NonNull
    @Override
    public SelectableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectableViewHolder(parent, viewer);
    }
}
