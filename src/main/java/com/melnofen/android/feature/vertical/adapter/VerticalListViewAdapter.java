package com.melnofen.android.feature.vertical.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Define the behaviour of VerticalListViewAdapter
 *
 * 1. get the view
 * 2. get the count
 * 3. set/get the total height
 */
public interface VerticalListViewAdapter {
    /**
     * Builds the view without a recycled view, for measuring rather than display.
     */
    View getView(int position, ViewGroup parent);
    int getCount();

    /**
     * A negative height means not measured yet.
     */
    void setTotalHeight(float height);
    float getTotalHeight();
}
