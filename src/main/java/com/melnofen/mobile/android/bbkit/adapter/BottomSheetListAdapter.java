/*
 * Shows a list of strings, one text row per item, and reports a tap on a row to a single listener
 * with that row's text and position.
 */
package com.melnofen.mobile.android.bbkit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.List;

/**
 * Bottom sheet list adapter.
 *
 */
public class BottomSheetListAdapter extends ArrayAdapter<String> {

    public List<String> items;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(String text, int position);
    }

    /**
     * Item holder.
     */
    public static class BottomSheetItemHolder {

        /**
         * Text for the action.
         */
        public BbKitTextView textView;

        /**
         * public Constructor.
         * @param view the item view
         */
        public BottomSheetItemHolder(View view) {
            textView = (BbKitTextView) view.findViewById(R.id.bbkit_tv_action_text);
        }
    }

    public BottomSheetListAdapter(Context context, List<String> items, OnItemClickListener listener) {
        // Resource id 0 is passed because getView below inflates its own row layout, so
        // ArrayAdapter's default row inflation is never used.
        super(context, 0, items);
        // The same list is kept here and handed to the superclass, so count and item lookups in
        // this class read it directly.
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View view, @NonNull ViewGroup parent) {
        BottomSheetItemHolder holder;
        // A recycled row already carries its holder as a tag, so inflation and findViewById only
        // happen for new rows.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bbkit_bottom_list_item, parent, false);
            holder = new BottomSheetItemHolder(view);
            view.setTag(holder);
        } else {
            holder = (BottomSheetItemHolder) view.getTag();
        }
        final String item = getItem(position);
        holder.textView.setText(item);
        // The click listener is set again on every bind so a recycled row reports its current item
        // and position, not the ones it was first built for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item, position);
            }
        });
        return view;
    }

}
