/*
 * Gives empty refresh and load-more callbacks so subclasses override only the one they need.
 */
package com.melnofen.mobile.android.bbkit.view.refreshview;

public abstract class RefreshingListenerAdapter implements SmoothRefreshLayout.OnRefreshListener {

    @Override
    public void onRefreshing() {
    }

    @Override
    public void onLoadingMore() {
    }
}
