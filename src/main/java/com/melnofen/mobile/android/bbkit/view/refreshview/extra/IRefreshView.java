/*
 * Lets a header view follow the refresh layout. The layout picks an IRefreshView child as its
 * header by getType and sizes it by getCustomHeight, then calls the on* methods as the pull moves,
 * is released, refreshes, completes and resets.
 */
package com.melnofen.mobile.android.bbkit.view.refreshview.extra;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbkit.view.refreshview.SmoothRefreshLayout;
import com.melnofen.mobile.android.bbkit.view.refreshview.indicator.IIndicator;

/**
 * A header view of a SmoothRefreshLayout, told of every step of a pull and refresh.
 */
public interface IRefreshView<T extends IIndicator> {
    /**
     * The only type value the layout takes as its header.
     */
    int TYPE_HEADER = 0;

    int getType();

    int getStyle();

    /**
     * The height of the view in pixels, or 0 to use its measured height.
     */
    int getCustomHeight();

    @NonNull
    View getView();

    /**
     * Called before the layout decides whether the release starts a refresh.
     */
    void onFingerUp(SmoothRefreshLayout layout, T indicator);

    void onReset(SmoothRefreshLayout layout);

    void onRefreshPrepare(SmoothRefreshLayout layout);

    void onRefreshBegin(SmoothRefreshLayout layout, T indicator);

    void onRefreshComplete(SmoothRefreshLayout layout, boolean isSuccessful);

    void onRefreshPositionChanged(SmoothRefreshLayout layout, byte status, T indicator);

    void onPureScrollPositionChanged(SmoothRefreshLayout layout, byte status, T indicator);
}
