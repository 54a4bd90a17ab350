/*
 * ArrayAdapter that also stores a total height for its list, exposed through the vertical list
 * interface. Callers store a measured height with setTotalHeight. Each notifyDataSetChanged call
 * resets it to -1, so a height stored before the items changed is not reported afterwards.
 */
package com.melnofen.android.feature.vertical.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Define adapter for the list view base in the vertical scenario
 * 
 */
public class VerticalListViewBaseAdapter<T> extends ArrayAdapter<T> implements VerticalListViewAdapter {
    /**
     * -1 means no height has been stored since the adapter was created or since the last
     * notifyDataSetChanged call.
     */
    public float mTotalHeight = -1.0F;

    public VerticalListViewBaseAdapter(Context context, int resource) {
        super(context, resource);
    }

    public VerticalListViewBaseAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public VerticalListViewBaseAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }

    public VerticalListViewBaseAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public float getTotalHeight() {
        return mTotalHeight;
    }

    @Override
    public View getView(int position, ViewGroup parent) {
        // Passes null as convertView, so ArrayAdapter inflates a new row view on each call instead
        // of reusing one.
        return getView(position, null, parent);
    }

    @Override
    public void notifyDataSetChanged() {
        // The height is reset before the observers are notified, so any observer that reads
        // getTotalHeight during the callback already sees -1.
        mTotalHeight = -1.0F;
        super.notifyDataSetChanged();
    }

    @Override
    public void setTotalHeight(float totalHeight) {
        this.mTotalHeight = totalHeight;
    }
}
